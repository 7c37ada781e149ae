/*
 * Keeps one TCP connection to the IM server whose address comes from Constants, and runs on its
 * own thread to read from that connection. The constructor connects, starts this reader thread and
 * the DataParser thread, and schedules a heartbeat timer. Received bytes go to DataParser, which
 * also holds the IMEgineEvent handler. Each request method fills an OutPacket, puts a PacketHead
 * in front of it in a Packet, and writes the bytes to the shared dout. The login and group details
 * are kept so that reconnecting can register and join the group again. Requests return 0 on
 * success and a ConstantDefination error code on failure.
 */
package com.ll.liveengine.model.im;

import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class IMEgine extends Thread {
    /**
     * Replaced by reconnecting; run always reads from whatever socket this holds at the start of
     * each pass.
     */
    private Socket client;
    /**
     * Saved by register, RegisterForce and JoinGroup. Any value above 0 turns on heartbeats and
     * makes reconnecting register again with these four values.
     */
    public int login_user_id;
    public String login_user_name;
    public int login_user_type;
    public String login_user_key;
    /**
     * Saved by JoinGroup so that a successful reconnect can join this group again; 0 means no
     * group to rejoin.
     */
    public int group_id;
    public String group_title;
    public LogFile log;
    public AgencyManager agency_manger;
    public GroupManager group_manager;
    private IMEgineEvent __event;
    /**
     * Every request method and the heartbeat timer write through this one stream; reconnecting
     * replaces it together with client.
     */
    private DataOutputStream dout;
    private String server_ip;
    private int server_port;
    /**
     * Reconnect delay in seconds: 0 after a success, doubled on each failed attempt.
     */
    private int recon_interval;
    private DataParser parserData;
    /**
     * Reused for every read in run.
     */
    private byte[] byteRead;

    // The heartbeat timer and the senders' threads both take ids.
    private static int nextPacketId() {
        // The increment happens under the Packet.class lock, so two callers of this method never
        // get the same id.
        synchronized (Packet.class) {
            return ++Packet.packet_id;
        }
    }

    public IMEgine(IMEgineEvent handler) {
        parserData = null;
        agency_manger = new AgencyManager();
        group_manager = new GroupManager();
        log = new LogFile();
        login_user_id = 0;
        login_user_name = null;
        login_user_type = 0;
        login_user_key = null;
        group_id = 0;
        group_title = null;
        __event = null;
        server_ip = Constants.getIMIP();
        server_port = Constants.getIMPORT();
        recon_interval = 0;
        byteRead = new byte[1024];
        // The handler must be set before init, because init's failure path calls
        // __event.OnConnectionError.
        __event = handler;
        // The parser is created before init because init starts its thread.
        parserData = new DataParser(this, handler);
        // If this connect fails, the handler gets -400 and neither thread is started, so no
        // reconnect loop runs; the heartbeat timer below is still scheduled.
        init();
        StartTimer(this); //定时器
    }

    public String getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(String ip) {
        server_ip = ip;
    }

    public int getServer_port() {
        return server_port;
    }

    public void setServer_port(int port) {
        server_port = port;
    }

    public boolean init() {
        try {
            client = new Socket(server_ip, server_port);
            dout = new DataOutputStream(client.getOutputStream());
            // Runs run() on this object's thread. A Thread can be started only once, so a second
            // successful init would throw inside the try and be reported as -400.
            start();
            parserData.start();
        } catch (Exception e) {
            __event.OnConnectionError(-400);
            return false;
        }
        return true;
    }

    public void reconnecting() {
        try {
            // After a success the interval is 0, so the first attempt following a drop happens at
            // once.
            Thread.sleep(recon_interval * 1000);
            try {
                if (recon_interval == 0) {
                    recon_interval = 1;
                }
                // Trace: 0 becomes 1 and then 2, so the next attempt sleeps 2 s; after that 2
                // becomes 4, then 8, and so on while attempts keep failing.
                recon_interval *= 2;
                client = new Socket(server_ip, server_port);
                dout = new DataOutputStream(client.getOutputStream());
                // Reached only after the socket opens, which restarts the back-off from 0.
                recon_interval = 0;
                if (login_user_id > 0) {
                    // The third JoinGroup argument is read only when login_user_id is 0, and this
                    // branch requires it to be above 0.
                    if (register(login_user_id, login_user_name, login_user_type, login_user_key) == 0 && group_id > 0) {
                        JoinGroup(group_id, group_title, group_id);
                    }
                }
            } catch (Exception e) {
                // client still holds the old closed socket here, so run's next pass fails on it
                // and calls this method again with the doubled delay.
                __event.OnConnectionError(ConstantDefination.ERR_RECONNECTION);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait and skips this attempt; run then loops and tries again.
            ;
        }
    }

    @Override
    public void run() {
        // Each pass of this loop serves one connection; after an IOException it reconnects and
        // reads from the new socket.
        while (true) {
            try {
                DataInputStream din = new DataInputStream(new BufferedInputStream(client.getInputStream()));
                while (true) {
                    int nbytes = din.read(byteRead, 0, 1024);
                    if (nbytes < 0) {
                        // The server closed the connection, as it does after a forced login
                        // elsewhere, so reading stops and no reconnect is made.
                        client.close();
                        return;
                    }
                    if (nbytes > 0) {
                        // Chunks of up to 1024 bytes are handed over as they arrive, with no
                        // regard to packet boundaries.
                        parserData.AddData(byteRead, nbytes);
                    }
                }
            } catch (IOException e) {
                LogUtil.e("IMEngine", "IMProcess receive socket data: " + e.getMessage());
            }

            // The IOException path may leave the socket open, so it is closed before reconnecting
            // opens a new one.
            if (!client.isClosed()) {
                try {
                    client.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            reconnecting();
        }
    }

    public int register(int userid, String user_name, int user_type, String user_key) {
        // 注册聊天
        String msg = "sdk: register(" + Integer.toString(userid) + ","
                + user_name + Integer.toString(user_type) + "," + "***" + ")";
        log.WriteLine(msg);
        // A negative id is rejected before any state changes; 0 is accepted and stored.
        if (userid < 0) return ConstantDefination.ERR_PARAM;
        // The credentials are saved before the send, so they stay in place and reconnecting reuses
        // them even if the write below fails.
        login_user_id = userid;
        login_user_name = user_name;
        login_user_type = user_type;
        login_user_key = user_key;

        try {
            OutPacket out = new OutPacket();
            // Payload order: id, name, type, key, then a fixed client string; strings use
            // OutPacket's length-prefixed form.
            out.push_back(userid);
            out.push_back(user_name);
            out.push_back(user_type);
            out.push_back(user_key);
            out.push_back("Android SDK 1.6");
            // The first header value is the total size, so a 40-byte payload gives headLen + 40.
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                    ConstantDefination.IM_COMMAND_REGISTER, out.nPayloadLen, 0, userid, 0, 0);
            Packet packet = new Packet(head, out);
            dout.write(packet.data, 0, packet.len);
            dout.flush();

        } catch (Exception e) {
            // A failure here returns a code only; no OnError callback is made.
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    /**
     * Same payload as register, with command code IM_COMMAND_REGISTERFORCE. Unlike register, a
     * write failure is also reported through OnError.
     */
    public int RegisterForce(int userid, String user_name, int user_type, String user_key) {
        // 强制注册聊天
        String msg = "sdk: RegisterForce(" + Integer.toString(userid) + ","
                + user_name + Integer.toString(user_type) + "," + "***" + ")";
        log.WriteLine(msg);
        if (userid < 0) return ConstantDefination.ERR_PARAM;
        login_user_id = userid;
        login_user_name = user_name;
        login_user_type = user_type;
        login_user_key = user_key;

        try {
            OutPacket out = new OutPacket();
            out.push_back(userid);
            out.push_back(user_name);
            out.push_back(user_type);
            out.push_back(user_key);
            out.push_back("Android SDK 1.6");
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                    ConstantDefination.IM_COMMAND_REGISTERFORCE, out.nPayloadLen, 0, userid, 0, 0);
            Packet packet = new Packet(head, out);
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            __event.OnError("RegisterForce:" + e.getMessage());
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    public int UnRegister() {
        // 注册签退
        String msg = "sdk: UnRegister()";
        log.WriteLine(msg);

        try {
            OutPacket out = new OutPacket();
            // Empty payload, and the packet id is 0 instead of a new value from nextPacketId. The
            // saved login fields are not cleared, so heartbeats carry on.
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, 0, ConstantDefination.IM_COMMAND_UNREGISTER, 0,
                    0, login_user_id, 0, 0);
            Packet packet = new Packet(head, out);
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            __event.OnError("UnRegister:" + e.getMessage());
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    public int FetchAgInfo() {
        // 请求所有代理信息
        String msg = "sdk: FetchAgInfo()";
        log.WriteLine(msg);

        try {
            OutPacket out = new OutPacket();
            // Same shape as UnRegister: empty payload, packet id 0, sent under the saved login id.
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, 0, ConstantDefination.IM_COMMAND_FETCHAGINFO,
                    0, 0, login_user_id, 0, 0);
            Packet packet = new Packet(head, out);
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            __event.OnError("FetchAgInfo:" + e.getMessage());
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    public int JoinGroup(int groupid, String group_title, int userId) {
        // 加入聊天组
        String msg = "sdk: JoinGroup(" + Integer.toString(groupid) + "," + group_title + ")";
        log.WriteLine(msg);
        // Group ids of 0 or less are rejected before the group fields are changed.
        if (groupid <= 0) return ConstantDefination.ERR_PARAM;
        group_id = groupid;
        // The parameter has the same name as the field, so this. is needed to store it.
        this.group_title = group_title;
        try {
            OutPacket out = new OutPacket();
            out.push_back(groupid); //group id
            out.push_back(group_title); //group title
            // 未登录时使用传入的 userId
            if (login_user_id == 0) {
                System.out.print("userid\u662f\u4e0d\u662f\u4e3a0\uff0c\u5982\u679c\u662f\u5219\u4f7f\u7528\u670d\u52a1\u5668\u8fd4\u56de\u6765\u7684\u65b0userid");
                login_user_id = userId;
            }
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                    ConstantDefination.IM_COMMAND_JOINGROUP, out.nPayloadLen, 0, login_user_id, 0, 0);
            Packet packet = new Packet(head, out);

            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            // Unlike most other senders, no OnError callback is made here.
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    public int LeaveGroup(String title) {
        // 离开聊天组
        String msg = "sdk: LeaveGroup(" + title + ")";
        log.WriteLine(msg);

        try {
            // Any failure, including the title lookup, is caught below and reported through
            // OnError as ERR_NET_RW.
            Integer groupid = group_manager.GetGroupId(title);
            OutPacket out = new OutPacket();
            out.push_back(groupid.intValue());
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                    ConstantDefination.IM_COMMAND_LEAVEGROUP, out.nPayloadLen, 0, login_user_id, 0, 0);
            Packet packet = new Packet(head, out);
            dout.write(packet.data, 0, packet.len);
            dout.flush();

        } catch (Exception e) {
            __event.OnError("LeaveGroup:" + e.getMessage());
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    public int SendMessage(String to_user, String msg) {
        String s = "sdk: SendMessage(" + to_user + "," + msg + ")";
        log.WriteLine(s);
        // The code stays ERR_PARAM while to_user is parsed, so a null value, a missing ':' or a
        // non-numeric prefix returns ERR_PARAM after OnError.
        int result = ConstantDefination.ERR_PARAM;

        try {
            // The id is the text before the first ':'; for example, "42:abc" gives 42. With no
            // ':', indexOf returns -1 and substring throws.
            int to_user_id = Integer.parseInt(to_user.substring(0, to_user.indexOf(':')));
            int agencyid = agency_manger.GetAgencyIdByIdentify(to_user);
            OutPacket out = new OutPacket();
            // The text goes in without a length prefix; its size is carried only in the header's
            // payload length.
            out.push_user_data(msg);
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                    ConstantDefination.IM_COMMAND_MESSAGE, out.nPayloadLen, 0, login_user_id, to_user_id, agencyid);

            Packet packet = new Packet(head, out);
            // From this point any exception comes from the write, so it returns ERR_NET_RW.
            result = ConstantDefination.ERR_NET_RW;
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            __event.OnError("SendMessage:" + e.getMessage());
            return result;
        }
        return 0;
    }

    public int SendGroupMessage(int talk_limit, String group_title, String msg) {
        // 发送组消息
        String s = "sdk: SendGroupMessage(" + group_title + "," + msg + ")";
        log.WriteLine(s);

        try {
            // This local variable hides the group_id field; the field set by JoinGroup is neither
            // read nor changed.
            int group_id = group_manager.GetGroupId(group_title);
            if (group_id <= 0) return ConstantDefination.ERR_PARAM; // unknown group
            // The agency is looked up by the group title, not by the group id.
            int agencyid = agency_manger.GetAgencyIdByIdentify(group_title);
            OutPacket out = new OutPacket();
            out.push_user_data(msg);
            // talk_limit goes in the fifth header slot, the group id in the seventh and the agency
            // id in the eighth.
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                    ConstantDefination.IM_COMMAND_GMESSAGE, out.nPayloadLen, talk_limit,
                    login_user_id, group_id, agencyid);

            Packet packet = new Packet(head, out);
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            __event.OnError("SendGroupMessage:" + e.getMessage());
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    /**
     * Same layout as SendGroupMessage, with command code IM_COMMAND_LOG.
     */
    public int SendGroupLogMessage(int talk_limit, String group_title, String msg) {
        // 发送组日志消息
        String s = "sdk: SendGroupMessage(" + group_title + "," + msg + ")";
        log.WriteLine(s);

        try {
            int group_id = group_manager.GetGroupId(group_title);
            if (group_id <= 0) return ConstantDefination.ERR_PARAM; // unknown group
            int agencyid = agency_manger.GetAgencyIdByIdentify(group_title);
            OutPacket out = new OutPacket();
            out.push_user_data(msg);
            PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                    ConstantDefination.IM_COMMAND_LOG, out.nPayloadLen, talk_limit,
                    login_user_id, group_id, agencyid);

            Packet packet = new Packet(head, out);
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            __event.OnError("SendGroupMessage:" + e.getMessage());
            return ConstantDefination.ERR_NET_RW;
        }
        return 0;
    }

    public int lockUserAccount(int userId, int lockType) {
        String msg = "sdk: lockUserAccount(" + Integer.toString(userId) + ", type:" + Integer.toString(lockType);
        log.WriteLine(msg);
        if (userId < 0) {
            return ConstantDefination.ERR_PARAM;
        }
        // The packet is built outside the try block, so an exception thrown while building it
        // reaches the caller. Only a write failure is turned into ERR_EXCEPTION, not ERR_NET_RW.
        OutPacket out = new OutPacket();
        out.push_back(userId);
        out.push_back(lockType);
        PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                ConstantDefination.IM_COMMAND_LOCKUSER, out.nPayloadLen, 0, userId, 0, 0);
        Packet packet = new Packet(head, out);
        try {
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            return ConstantDefination.ERR_EXCEPTION;
        }
        return 0;
    }

    public int setLimitStatus(int userStatus, boolean limitSpeech, int targetUserId) {
        // Both lookups run before targetUserId is checked, and they use the decimal text of
        // userStatus as the key; for example, 5 is looked up as "5".
        int group_id = group_manager.GetGroupId(userStatus + "");
        int agencyid = agency_manger.GetAgencyIdByIdentify(userStatus + "");
        String msg = "sdk: setLimitStatus(" + Integer.toString(userStatus) +
                ", status:" + limitSpeech + ",userID:" + Integer.toString(targetUserId);
        log.WriteLine(msg);
        if (targetUserId < 0) {
            return ConstantDefination.ERR_PARAM;
        }
        OutPacket out = new OutPacket();
        out.push_back(userStatus);
        // The boolean is sent as a 4-byte int, 1 or 0.
        if (limitSpeech) {
            out.push_back(1);
        } else {
            out.push_back(0);
        }
        out.push_back(targetUserId);
        PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(), 2016113,
                out.nPayloadLen, 0, login_user_id, group_id, agencyid);

        Packet packet = new Packet(head, out);
        try {
            dout.write(packet.data, 0, packet.len);
            dout.flush();
        } catch (Exception e) {
            return ConstantDefination.ERR_EXCEPTION;
        }
        return 0;
    }


    // 定时器
    public void StartTimer(final IMEgine engine) {
        // A daemon timer, so it does not keep the process alive by itself.
        Timer time = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // No heartbeat is sent and no timeout is checked until a user id above 0 has been
                // saved.
                if (engine.login_user_id <= 0) return;
                long cur = System.currentTimeMillis();
                // 超过15秒没有消息返回
                if (cur - parserData.last_msec > 15000) {
                    // On this tick no heartbeat is sent. The callback fires again every 5 s until
                    // the parser updates last_msec.
                    engine.__event.OnLostConnection(ConstantDefination.ERR_ACK_TIMEOUT);
                } else {
                    OutPacket out = new OutPacket();
                    // The heartbeat has an empty payload and gets a new packet id.
                    PacketHead head = new PacketHead(PacketHead.headLen + out.nPayloadLen, nextPacketId(),
                            ConstantDefination.IM_COMMAND_ACK, 0, 0, engine.login_user_id, 0, 0);
                    Packet packet = new Packet(head, out);
                    try {
                        engine.dout.write(packet.data, 0, packet.len);
                        engine.dout.flush();
                    } catch (Exception e) {
                        engine.log.WriteLine("timer: sending heartbeat packet error!");
                        engine.__event.OnError("StartTimer:" + e.getMessage());
                    }
                }
            }
        };

        // The first run is immediate and later runs come every 5000 ms, so the 15000 ms limit
        // allows about three silent ticks.
        time.schedule(task, 0, 5000);
    }


}

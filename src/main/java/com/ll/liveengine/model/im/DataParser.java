/*
 * Runs as a background thread that rebuilds packets from a byte stream and dispatches them.
 * Producers call AddData, which copies the bytes into a DataPool queue. run polls that queue every
 * 10 ms, appends each chunk to store_buffer and cuts out whole packets, whose first four bytes
 * give the total length including the head. Each packet is wrapped in a Packet and passed to
 * Deliver, which picks a parse method by packet type. Those methods read payload fields in a fixed
 * order, call IMEgineEvent, log through the engine and, on success, update engine state such as
 * the agency and group managers.
 */
package com.ll.liveengine.model.im;

import com.google.gson.Gson;
import com.ll.liveengine.bean.MemberInfo;
import com.ll.liveengine.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DataParser extends Thread {
    private static final String TAG = "DataParser";
    private DataPool pool = new DataPool();
    private Queue<Byte> byte_stream = new LinkedList<Byte>();
    /**
     * head, payload, nPayload and inPacket are reused for each packet run cuts out and hold only
     * the latest one.
     */
    PacketHead head = null;
    private byte[] packetHead = new byte[PacketHead.headLen];
    byte[] payload = null;
    boolean HeadMaked = false;
    Integer nPayload = 0;
    InPacket inPacket = null;
    IMEgine __engine = null;
    /**
     * Wall-clock milliseconds of the last register reply or ack; only Deliver writes it, on the
     * parser thread.
     */
    public long last_msec = 0;

    /**
     * Reassembly buffer, 10 KB to start and grown when a chunk does not fit behind the buffered
     * bytes. store_len counts valid bytes from offset 0, and after each pass any
     * partial packet is moved back to offset 0, using temp_buffer as scratch.
     */
    private byte[] store_buffer = new byte[1024 * 10];
    /**
     * Scratch space that carry-over bytes pass through on their way back to offset 0. When the
     * carry-over is a partial packet, it is shorter than a length already checked against max_len,
     * so it fits in these 10 KB.
     */
    private byte[] temp_buffer = new byte[1024 * 10];
    /**
     * Upper bound on any single packet's declared length. store_buffer may grow past this, but no
     * packet longer than it is accepted.
     */
    private int max_len = 1024 * 10;
    private int store_len = 0;
    /**
     * Holds the four length bytes of the packet at the current position.
     */
    private byte[] byteTemp = new byte[4];

    /**
     * Only stores the engine and callback; nothing is parsed until the thread is started and run
     * begins polling.
     */
    public DataParser(IMEgine engine, IMEgineEvent event) {
        __engine = engine;
        __event = event;
    }

    /**
     * Loops forever. An interrupt during the sleep is only printed, so interrupting the thread
     * does not end the loop.
     */
    @Override
    public void run() {
        while (true) {
            // A null chunk means the pool is empty, so the thread sleeps 10 ms and polls again.
            DataPool.DataBuffer data = pool.pop_front();
            if (data == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            //parse
            if (store_buffer.length - store_len < data.GetLength()) {
                // When the new chunk does not fit behind the buffered bytes, the buffer is grown
                // so those bytes are kept and the chunk is stored right after them.
                byte[] grown = new byte[store_len + data.GetLength()];
                System.arraycopy(store_buffer, 0, grown, 0, store_len);
                store_buffer = grown;
            }
            System.arraycopy(data.GetBuffer(), 0, store_buffer, store_len, data.GetLength());
            store_len += data.GetLength();
            // Fewer bytes than one head cannot be parsed yet; they stay buffered until the next
            // chunk arrives.
            if (store_len < PacketHead.headLen) {
                continue;
            }
            // pos walks packet by packet. Example: store_len 150 holding a 100-byte packet and the
            // first 50 bytes of a 120-byte one. The first packet is delivered and pos becomes 100.
            // With remain 50, one of the carry-over branches moves those 50 bytes to offset 0 and
            // sets store_len to 50.
            for (int pos = 0; ; ) {
                int remain = store_len - pos;
                // Every buffered byte has been consumed, so the buffer is emptied.
                if (remain <= 0) {
                    store_len = 0;
                    break;
                }
                if (remain < PacketHead.headLen) {
                    // keep the incomplete packet head at the start of the buffer
                    System.arraycopy(store_buffer, pos, temp_buffer, 0, remain);
                    System.arraycopy(temp_buffer, 0, store_buffer, 0, remain);
                    store_len = remain;
                    break;
                }
                System.arraycopy(store_buffer, pos, byteTemp, 0, 4);
                // Little-endian length of the whole packet, head included.
                int nPacketLen = Converter.byte2int(byteTemp);
                // A length must cover at least the head and stay within max_len. On a bad length
                // every buffered byte is dropped and parsing resumes with the next chunk.
                if (!(nPacketLen >= PacketHead.headLen && nPacketLen <= max_len)) {
                    new Exception("nPacketLen长度异常").printStackTrace();
                    store_len = 0;
                    break;
                }
                // The declared packet is longer than what has arrived, so its bytes are kept for
                // the next pass.
                if (remain < nPacketLen) {
                    // keep the incomplete packet at the start of the buffer
                    System.arraycopy(store_buffer, pos, temp_buffer, 0, remain);
                    System.arraycopy(temp_buffer, 0, store_buffer, 0, remain);
                    store_len = remain;
                    break;
                }
                System.arraycopy(store_buffer, pos, packetHead, 0, PacketHead.headLen);
                // The head's own length field gives the payload size. The check below keeps that
                // size between zero and this packet's outer length, so the payload copy never
                // reads past the packet.
                head = new PacketHead(packetHead);
                nPayload = head.nPacketLen - PacketHead.headLen;
                // Fails when the head's length is shorter than the head or longer than the
                // four-byte length read above; as with a bad outer length, all buffered bytes are
                // dropped.
                if (!(nPayload >= 0 && nPayload <= nPacketLen - PacketHead.headLen)) {
                    System.out.print("nPayload长度" + nPayload);
                    System.out.print("max_len长度" + max_len);
                    new Exception("nPayload长度异常").printStackTrace();
                    store_len = 0;
                    break;
                }

                payload = new byte[nPayload];
                System.arraycopy(store_buffer, pos + PacketHead.headLen, payload, 0, nPayload);
                // The parse methods read fields from this InPacket one after another, in the order
                // the sender wrote them.
                inPacket = new InPacket(payload, nPayload);
                // Handlers run on this thread, so a slow event callback delays every packet behind
                // it.
                Deliver(new Packet(head, inPacket));

                // Advances by the outer length. Because the check above ties the head's length to
                // it, the next packet starts right after this one's payload.
                pos = pos + nPacketLen;
                if (nPacketLen > PacketHead.headLen) {
                    System.out.println("nPacketLen" + nPacketLen);
                }
            }
        }
    }

    /**
     * May be called from another thread. The pool copies len bytes, so the caller can reuse its
     * array afterwards.
     */
    public void AddData(byte[] data, int len) {
        pool.push_back(data, len);
    }

    /**
     * Dispatches on the head's packet type. An ack only refreshes last_msec. Talk-status and
     * go-out packets match the command ids themselves, not an "ON" id. Unknown types are printed
     * to stderr and dropped.
     */
    private void Deliver(Packet pkt) {
        switch (pkt.head.nPacketType) {
            case ConstantDefination.IM_COMMAND_ONREGISTER:
                last_msec = System.currentTimeMillis();
                parse_OnRegister(pkt);
                break;
            case ConstantDefination.IM_COMMAND_ONUNREGISTER:
                parse_OnUnRegister(pkt);
                break;
            case ConstantDefination.IM_COMMAND_ONJOINGROUP:
                parse_OnJoinGroup(pkt);
                break;
            case ConstantDefination.IM_COMMAND_ONLEAVEGROUP:
                parse_OnLeaveGroup(pkt);
                break;
            case ConstantDefination.IM_COMMAND_ONUSERJOINGROUP:
                parse_OnUserJoinGroup(pkt);
                break;
            case ConstantDefination.IM_COMMAND_ONUSERLEAVEGROUP:
                parse_OnUserLeaveGroup(pkt);
                break;
            case ConstantDefination.IM_COMMAND_SERVERNOTIFICATION:
                parse_OnServerNotification(pkt);
                break;
            case ConstantDefination.IM_COMMAND_MESSAGE:
                parse_IM_COMMAND_MESSAGE(pkt);
                break;
            case ConstantDefination.IM_COMMAND_GMESSAGE:
                parse_IM_COMMAND_GMESSAGE(pkt);
                break;
            case ConstantDefination.IM_COMMAND_ACK:
                last_msec = System.currentTimeMillis();
                break;
            case ConstantDefination.IM_COMMAND_FETCHAGINFO:
                parse_IM_COMMAND_FETCHAGINFO(pkt);
                break;
            //禁言用户列表
            case ConstantDefination.IM_COMMAND_LIMITTALKLIST:
                parseChatLimitUser(pkt);
                break;
            //获取用户列表
            case ConstantDefination.IM_COMMAND_GROUPUSERLIST:
                parseGroupUser(pkt);
                break;
            //用户聊天控制
            case ConstantDefination.IM_COMMAND_SETTALKSTATUS:
                parse_IM_LiveEngine_onTalkLimit(pkt);
                break;
            case ConstantDefination.IM_COMMAND_ONLOCKUSER:
                parse_IM_LiveEngine_onLockUser(pkt);
                break;
            case ConstantDefination.IM_COMMAND_GOOUTUSER:
                parse_IM_LiveEngine_onGoOutUser(pkt);
                break;
            default:
                System.err.println("错误包类型");
                break;
        }
    }

    /**
     * Set in the constructor and called by every parse method that reports to the caller.
     */
    IMEgineEvent __event;

    /*
     * 解析ONREGISTER包类型
     */
    private void parse_OnRegister(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int userid = pkt.in.getValueByInt(); // 用户ID
        int agencyid = pkt.in.getValueByInt(); // 机构ID
        String timestamp = pkt.in.getValueByString();
        String randstamp = pkt.in.getValueByString();
        // to identify string
        String identify = String.valueOf(userid) + ":" + __engine.login_user_name + "@" + randstamp + "." + agencyid;

        __event.OnRegister(result, userid, identify);

        String content = "server: OnRegister(" + result + "," + userid + "," + agencyid + "," + timestamp + "," + randstamp + ")";
        __engine.log.WriteLine(content);

        if (result == ConstantDefination.RESULT_SUCCESS) {
            // The timestamp string is stored as the name for agencyid; the engine's FetchAgInfo is
            // called only after a successful register.
            __engine.agency_manger.AddAgency(agencyid, timestamp);
            __engine.FetchAgInfo();
        }
    }

    /*
     * 解析ONUNREGISTER包类型
     */
    private void parse_OnUnRegister(Packet pkt) {
        int result = pkt.in.getValueByInt();

        __event.OnUnRegister(result);

        String content = "server: OnUnRegister(" + result + ")";
        __engine.log.WriteLine(content);

        if (result == ConstantDefination.RESULT_SUCCESS) {
            __engine.login_user_id = 0;
            __engine.login_user_name = null;
            __engine.login_user_type = 0;
            __engine.login_user_key = null;
        }
    }

    private void parse_OnJoinGroup(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int groupid = pkt.in.getValueByInt();
        int total = pkt.in.getValueByInt();
        int agencyid = pkt.in.getValueByInt();
        String timestamp = pkt.in.getValueByString();
        String randstamp = pkt.in.getValueByString();
        String group = "g:" + groupid + "@" + randstamp + "." + timestamp;
        long latest_msgid;
        MemberInfo info = new MemberInfo();
        List<MemberInfo.ListBean> list = new ArrayList<>();
        info.setResult("RESULT_SUCCESS");

        for (int i = 0; i < total; i++) {
            int uid = pkt.in.getValueByInt();
            int type = pkt.in.getValueByInt();
            String user_name = pkt.in.getValueByString();
            // This int is read and discarded to keep the read position on the member's next field.
            pkt.in.getValueByInt();
            String ag_name = pkt.in.getValueByString();
            String ag_id = pkt.in.getValueByString();
            String identify = String.valueOf(uid) + ":" + user_name + "@" + ag_id + "." + ag_name;
            MemberInfo.ListBean bean = new MemberInfo.ListBean();
            bean.setUserid("" + uid);
            bean.setUsername(user_name);
            bean.setType(type);
            bean.setAccount(identify);
            list.add(bean);
        }
        info.setList(list);
        // Read only after the loop, so the loop must consume exactly total member records or this
        // value is taken from the wrong bytes.
        latest_msgid = pkt.in.getValueByLong();

        Gson gson = new Gson();
        String UserList_json = gson.toJson(info);

        // on failure the group id is reported instead of the message id
        long msgid = latest_msgid;
        if (result != ConstantDefination.RESULT_SUCCESS) {
            msgid = groupid;
        }

        __event.OnJoinGroup(result, group, UserList_json, msgid);

        String content = "server: OnJoinGroup(" + result + "," + group + "," + UserList_json + ", timeStamp" + latest_msgid + ")";
        __engine.log.WriteLine(content);

        // On success the group code is stored under its id, so GroupManager can map between the
        // "g:..." text and the number.
        if (result == ConstantDefination.RESULT_SUCCESS) {
            __engine.agency_manger.AddAgency(agencyid, timestamp);
            __engine.group_manager.AddGroup(groupid, group);
        }
    }

    /**
     * Builds the group text the same way as the join reply. Success clears only the engine's
     * group_id and group_title, leaving the group manager's entries in place.
     */
    private void parse_OnLeaveGroup(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int groupid = pkt.in.getValueByInt();
        String timestamp = pkt.in.getValueByString();
        String randstamp = pkt.in.getValueByString();

        String group = "g:" + groupid + "@" + randstamp + "." + timestamp;

        __event.OnLeaveGroup(result, group);

        String content = "server: OnLeaveGroup(" + result + "," + group + ")";
        __engine.log.WriteLine(content);

        if (result == ConstantDefination.RESULT_SUCCESS) {
            __engine.group_id = 0;
            __engine.group_title = null;
        }
    }

    /**
     * The group id is only logged. A talk status of 1 is passed to the callback as true and any
     * other value as false.
     */
    private void parse_OnUserJoinGroup(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int groupid = pkt.in.getValueByInt();
        int userid = pkt.in.getValueByInt();
        int userType = pkt.in.getValueByInt();
        String nick = pkt.in.getValueByString();

        // Discarded int that keeps the read position aligned, as in the member records of the join
        // reply.
        pkt.in.getValueByInt();
        String nwagency_name = pkt.in.getValueByString();
        String nwagency_id = pkt.in.getValueByString();
        String identify = String.valueOf(userid) + ":" + nick + "@" + nwagency_id + "." + nwagency_name;

        int talkStatus = pkt.in.getValueByInt();

        __event.OnUserJoinGroup(result, identify, nick, userType, talkStatus == 1);

        String content = "server: OnUserJoineGroup(" + groupid + "," + userid + "," + userType + "," + nick + ")";
        __engine.log.WriteLine(content);
    }

    /**
     * Same layout as the user-join packet up to the agency strings, followed by a short read
     * through getValueByShort and passed on as offline_type.
     */
    private void parse_OnUserLeaveGroup(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int groupid = pkt.in.getValueByInt();
        int userid = pkt.in.getValueByInt();
        int userType = pkt.in.getValueByInt();
        String nick = pkt.in.getValueByString();
        pkt.in.getValueByInt();
        String nwagency_name = pkt.in.getValueByString();
        String nwagency_id = pkt.in.getValueByString();
        short offline_type = pkt.in.getValueByShort((short) 1);

        String identify = String.valueOf(userid) + ":" + nick + "@" + nwagency_id + "." + nwagency_name;

        __event.OnUserLeaveGroup(result, identify, nick, userType, offline_type);

        String content = "server: OnUserLeaveGroup(" + groupid + "," + identify + "," + nick + "," + userType + ")";
        __engine.log.WriteLine(content);
    }

    /**
     * The payload carries a single int type, handed to the callback and logged.
     */
    private void parse_OnServerNotification(Packet pkt) {
        int type = pkt.in.getValueByInt();

        __event.OnServerNotification(type);

        String content = "server: parse_OnServerNotification(" + type + ")";
        __engine.log.WriteLine(content);
    }

    /**
     * The whole payload is read as one string through getValue and passed to the callback
     * unchanged.
     */
    private void parse_IM_COMMAND_MESSAGE(Packet pkt) {
        String content = pkt.in.getValue();
        __event.OnReceiveMessage(content);

        String log_string = "server: IM_COMMAND_MESSAGE(" + content + ")";
        __engine.log.WriteLine(log_string);
    }

    /**
     * Logs the head's target id along with the message before handing the message to the callback.
     */
    private void parse_IM_COMMAND_GMESSAGE(Packet pkt) {
        String msg = pkt.in.getValue();
        LogUtil.e(TAG, "gMessage:" + pkt.head.nToid + "|||" + msg);

        __event.OnReceiveGroupMessage(msg);

        String log_message = "server: IM_COMMAND_GMESSAGE(" + msg + ")";
        __engine.log.WriteLine(log_message, true);
    }

    /**
     * Records are read even when result fails, so the read position stays in step, but agencies
     * are added only on success. A repeated id overwrites the earlier name.
     */
    private void parse_IM_COMMAND_FETCHAGINFO(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int total = pkt.in.getValueByInt();

        for (int i = 0; i < total; i++) {
            int id = pkt.in.getValueByInt();
            String name = pkt.in.getValueByString();
            // add agency
            if (result == ConstantDefination.RESULT_SUCCESS) {
                __engine.agency_manger.AddAgency(id, name);
            }
        }
    }

    // 获取禁言用户列表
    private void parseChatLimitUser(Packet pkt) {
        int talkStatus = pkt.in.getValueByInt();
        int num = pkt.in.getValueByInt();
        List<Integer> limit_user = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            int uid = pkt.in.getValueByInt();
            limit_user.add(uid);
        }
        Gson gson = new Gson();
        String users = gson.toJson(limit_user);

        int allLimit = pkt.in.getValueByInt();
        __event.OnLimitUserList(talkStatus, allLimit == 1, users);

        String log_message = "server: OnLimitUserList(" + talkStatus + ", allLimit:" + allLimit + "," + users + ")";
        __engine.log.WriteLine(log_message);
    }

    //获取群用户列表

    private void parseGroupUser(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int groupid = pkt.in.getValueByInt();
        int total = pkt.in.getValueByInt();
        int agencyid = pkt.in.getValueByInt();
        String timestamp = pkt.in.getValueByString();
        String random_num = pkt.in.getValueByString();
        String group = "g:" + groupid + "@" + random_num + "." + timestamp;
        MemberInfo info = new MemberInfo();
        List<MemberInfo.ListBean> list = new ArrayList<>();
        info.setResult("RESULT_SUCCESS");
        for (int i = 0; i < total; i++) {
            int uid = pkt.in.getValueByInt();
            int type = pkt.in.getValueByInt();
            String user_name = pkt.in.getValueByString();
            pkt.in.getValueByInt();
            String ag_name = pkt.in.getValueByString();
            String ag_id = pkt.in.getValueByString();
            String identify = String.valueOf(uid) + ":" + user_name + "@" + ag_id + "." + ag_name;
            MemberInfo.ListBean bean = new MemberInfo.ListBean();
            bean.setUserid("" + uid);
            bean.setUsername(user_name);
            bean.setType(type);
            bean.setAccount(identify);
            list.add(bean);
        }
        info.setList(list);

        Gson gson = new Gson();
        String group_users = gson.toJson(info);

        __event.OnGroupUserList(result, group, group_users);

        String log_message = "server: OnJoinGroup(" + result + "," + group + "," + group_users + ")";
        __engine.log.WriteLine(log_message);

        if (result == ConstantDefination.RESULT_SUCCESS) {
            __engine.agency_manger.AddAgency(agencyid, timestamp);
            __engine.group_manager.AddGroup(groupid, group);
        }
    }

    // 用户账号被锁定
    private void parse_IM_LiveEngine_onLockUser(Packet pkt) {
        int result = pkt.in.getValueByInt();
        int uid = pkt.in.getValueByInt();
        int duration = pkt.in.getValueByInt();

        LogUtil.d(TAG, "IM_COMMAND_ONLOCKUSER");
        __event.onLockUserAccount(result, uid, duration);

        String log_message = "server: OnLockUserAccount(" + uid + "," + duration + ")";
        __engine.log.WriteLine(log_message);
    }

    // 禁言/解除禁言
    private void parse_IM_LiveEngine_onTalkLimit(Packet pkt) {
        int uid = pkt.in.getValueByInt();
        int groupId = pkt.in.getValueByInt();
        int talkStatus = pkt.in.getValueByInt();

        LogUtil.d(TAG, "IM_COMMAND_SETTALKSTATUS");
        __event.onTalkLimit(uid, talkStatus, groupId);

        String log_message = "server: onTalkLimit(" + uid + "," + talkStatus + "," + groupId + ")";
        __engine.log.WriteLine(log_message);
    }

    /**
     * Reads uid, group id and reason, and passes them on in the same order.
     */
    private void parse_IM_LiveEngine_onGoOutUser(Packet pkt) {
        int uid = pkt.in.getValueByInt();
        int group_id = pkt.in.getValueByInt();
        int reason = pkt.in.getValueByInt();

        LogUtil.d(TAG, "IM_COMMAND_GOOUTUSER");
        __event.onGoOutUser(uid, group_id, reason);

        String log_message = "server: onGoOutUser(" + uid + "," + group_id + "," + reason + ")";
        __engine.log.WriteLine(log_message);
    }
}

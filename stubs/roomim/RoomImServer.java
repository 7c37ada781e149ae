// Stand-in for the room IM server that com.ll.liveengine.model.im (IMEgine/LiveIM) connects to: a loopback relay of its
// packet protocol (32-byte little-endian head + payload) that registers users, keeps room groups and their member lists,
// answers heartbeats, and relays a member's group messages to the room's other members and direct messages to their user.
package roomim;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RoomImServer {
    static final int REGISTER = 2016100, UNREGISTER = 2016101, REGISTERFORCE = 2016102, JOINGROUP = 2016103,
            LEAVEGROUP = 2016104, MESSAGE = 2016105, GMESSAGE = 2016106, ACK = 2016107, FETCHAGINFO = 2016108,
            ONREGISTER = 2016200, ONUNREGISTER = 2016201, ONJOINGROUP = 2016202, ONLEAVEGROUP = 2016203,
            ONUSERJOINGROUP = 2016204, ONUSERLEAVEGROUP = 2016205, SERVERNOTIFICATION = 2016206;
    static final int ERR_UID_REGISTED = -402, ERR_UID_RENEW = -403, ERR_UID_UNFOUND = -406, ERR_KEY = -408,
            ERR_PARAM = -418;
    /** Offline flags of a leave notice: 0 left or disconnected, 1 replaced by the same user's forced login. */
    static final short LEFT = 0, REPLACED = 1;
    static final int AGENCY = 1;

    private static RoomImServer sInstance;

    private final ServerSocket mServer;
    private final String mStamp = String.valueOf(System.currentTimeMillis() / 1000);
    private final Random mRandom = new Random();
    private final Map<Integer, Session> mUsers = new HashMap<>();
    private final Map<Integer, List<Session>> mGroups = new HashMap<>();
    private int mPacketId;

    /** Starts the server on loopback (port from -Dliveengine.im.port, default 5080) unless it runs; returns its port. */
    public static int start() {
        return start(Integer.getInteger("liveengine.im.port", 5080));
    }

    /** Starts the server on the given loopback port (0 picks a free one) unless it runs; returns its port. */
    public static synchronized int start(int port) {
        if (sInstance == null) {
            try {
                sInstance = new RoomImServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("room IM server cannot listen on port " + port, e);
            }
        }
        return sInstance.mServer.getLocalPort();
    }

    /** Runs the relay on its own, beside the platform stand-in: {@code java ... roomim.RoomImServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("liveengine.im.port", 5080));
        System.out.println("room IM relay on loopback port " + port);
        Thread.currentThread().join();
    }

    public static synchronized void stop() {
        if (sInstance == null) return;
        try {
            sInstance.mServer.close();
        } catch (IOException ignored) {
        }
        synchronized (sInstance) {
            for (Session s : new ArrayList<>(sInstance.mUsers.values())) s.close();
        }
        sInstance = null;
    }

    private RoomImServer(int port) throws IOException {
        mServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!mServer.isClosed()) {
                try {
                    Socket socket = mServer.accept();
                    Session s = new Session(socket);
                    Thread reader = new Thread(s::readLoop, "room-im-session");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "room-im-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Payload writer in the client's layout: little-endian ints, strings as (short len+1, bytes, 0). */
    static class Out {
        final ByteBuffer buf = ByteBuffer.allocate(16 * 1024).order(ByteOrder.LITTLE_ENDIAN);

        Out putInt(int v) {
            buf.putInt(v);
            return this;
        }

        Out putString(String v) {
            byte[] b = (v == null ? "" : v).getBytes(StandardCharsets.UTF_8);
            buf.putShort((short) (b.length + 1)).put(b).put((byte) 0);
            return this;
        }

        Out putShort(short v) {
            buf.putShort(v);
            return this;
        }

        Out putLong(long v) {
            buf.putLong(v);
            return this;
        }
    }

    /** Payload reader matching OutPacket's layout. */
    static class In {
        final ByteBuffer buf;

        In(byte[] payload) {
            buf = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        }

        int readInt() {
            return buf.remaining() >= 4 ? buf.getInt() : 0;
        }

        String readString() {
            if (buf.remaining() < 2) return "";
            int len = buf.getShort();
            if (len <= 0 || len > buf.remaining()) return "";
            byte[] b = new byte[len - 1];
            buf.get(b);
            buf.get();
            return new String(b, StandardCharsets.UTF_8);
        }
    }

    class Session {
        final Socket socket;
        final OutputStream out;
        final String rand = String.valueOf(100000 + mRandom.nextInt(900000));
        int uid;
        String name = "";
        int type;
        int group;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void send(int type, int from, int to, Out payload) {
            int len = payload == null ? 0 : payload.buf.position();
            ByteBuffer head = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
            synchronized (RoomImServer.this) {
                head.putInt(32 + len).putInt(++mPacketId).putInt(type).putInt(len).putInt(0).putInt(from).putInt(to).putInt(AGENCY);
            }
            byte[] frame = new byte[32 + len];
            System.arraycopy(head.array(), 0, frame, 0, 32);
            if (len > 0) System.arraycopy(payload.buf.array(), 0, frame, 32, len);
            sendRaw(frame);
        }

        void sendRaw(byte[] frame) {
            synchronized (this) {
                try {
                    out.write(frame);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[32];
                while (true) {
                    in.readFully(head);
                    ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                    int len = h.getInt(0), packetType = h.getInt(8), toId = h.getInt(24);
                    if (len < 32 || len > 64 * 1024) break;
                    byte[] payload = new byte[len - 32];
                    in.readFully(payload);
                    byte[] frame = new byte[len];
                    System.arraycopy(head, 0, frame, 0, 32);
                    System.arraycopy(payload, 0, frame, 32, payload.length);
                    handle(this, packetType, toId, payload, frame);
                }
            } catch (IOException ignored) {
            } finally {
                synchronized (RoomImServer.this) {
                    leave(this, LEFT);
                    if (uid > 0 && mUsers.get(uid) == this) mUsers.remove(uid);
                }
                close();
            }
        }
    }

    private synchronized void handle(Session s, int packetType, int toId, byte[] payload, byte[] frame) {
        In in = new In(payload);
        switch (packetType) {
            case REGISTER:
            case REGISTERFORCE: {
                int uid = in.readInt();
                String name = in.readString();
                int type = in.readInt();
                String key = in.readString();
                if (uid <= 0 || key.isEmpty()) {
                    s.send(ONREGISTER, 0, uid, new Out().putInt(uid <= 0 ? ERR_PARAM : ERR_KEY).putInt(uid).putInt(AGENCY)
                            .putString(mStamp).putString(s.rand));
                    return;
                }
                Session old = mUsers.get(uid);
                if (old != null && old != s) {
                    if (packetType == REGISTER) {
                        s.send(ONREGISTER, 0, uid, new Out().putInt(ERR_UID_REGISTED).putInt(uid).putInt(AGENCY)
                                .putString(mStamp).putString(s.rand));
                        return;
                    }
                    // A forced login replaces the user's other connection, which is told so and closed.
                    leave(old, REPLACED);
                    old.send(SERVERNOTIFICATION, 0, uid, new Out().putInt(ERR_UID_RENEW));
                    old.uid = 0;
                    old.close();
                }
                if (s.uid > 0 && s.uid != uid) {
                    leave(s, LEFT);
                    mUsers.remove(s.uid);
                }
                s.uid = uid;
                s.name = name;
                s.type = type;
                mUsers.put(uid, s);
                s.send(ONREGISTER, 0, uid, new Out().putInt(0).putInt(uid).putInt(AGENCY).putString(mStamp)
                        .putString(s.rand));
                return;
            }
            case UNREGISTER:
                leave(s, LEFT);
                if (s.uid > 0 && mUsers.get(s.uid) == s) mUsers.remove(s.uid);
                s.send(ONUNREGISTER, 0, s.uid, new Out().putInt(0));
                s.uid = 0;
                return;
            case FETCHAGINFO:
                s.send(FETCHAGINFO, 0, s.uid, new Out().putInt(0).putInt(1).putInt(AGENCY).putString(mStamp));
                return;
            case JOINGROUP: {
                int gid = in.readInt();
                if (s.uid <= 0 || gid <= 0) {
                    s.send(ONJOINGROUP, 0, s.uid, new Out().putInt(s.uid <= 0 ? ERR_UID_UNFOUND : ERR_PARAM).putInt(gid)
                            .putInt(0).putInt(AGENCY).putString(mStamp).putString(s.rand).putLong(0));
                    return;
                }
                if (s.group != gid) leave(s, LEFT);
                List<Session> members = mGroups.get(gid);
                if (members == null) mGroups.put(gid, members = new ArrayList<>());
                if (!members.contains(s)) members.add(s);
                s.group = gid;
                Out reply = new Out().putInt(0).putInt(gid).putInt(members.size()).putInt(AGENCY).putString(mStamp)
                        .putString(s.rand);
                for (Session m : members) {
                    reply.putInt(m.uid).putInt(m.type).putString(m.name).putInt(0).putString(mStamp)
                            .putString(String.valueOf(AGENCY));
                }
                s.send(ONJOINGROUP, 0, s.uid, reply.putLong(System.currentTimeMillis()));
                for (Session m : members) {
                    if (m == s) continue;
                    m.send(ONUSERJOINGROUP, s.uid, m.uid, new Out().putInt(0).putInt(gid).putInt(s.uid).putInt(s.type)
                            .putString(s.name).putInt(0).putString(mStamp).putString(String.valueOf(AGENCY)).putInt(0));
                }
                return;
            }
            case LEAVEGROUP: {
                int gid = s.group;
                leave(s, LEFT);
                s.send(ONLEAVEGROUP, 0, s.uid, new Out().putInt(0).putInt(gid).putString(mStamp).putString(s.rand));
                return;
            }
            case GMESSAGE: {
                List<Session> members = mGroups.get(toId);
                if (s.uid <= 0 || members == null || !members.contains(s)) return;
                for (Session m : members) {
                    if (m != s) m.sendRaw(frame);
                }
                return;
            }
            case MESSAGE: {
                Session to = mUsers.get(toId);
                if (s.uid > 0 && to != null) to.sendRaw(frame);
                return;
            }
            case ACK:
                s.send(ACK, 0, s.uid, null);
                return;
            default:
                // Log packets and unknown commands are accepted and dropped.
        }
    }

    /** Takes the session out of its group and tells the members left. */
    private void leave(Session s, short flag) {
        if (s.group <= 0) return;
        int gid = s.group;
        s.group = 0;
        List<Session> members = mGroups.get(gid);
        if (members == null) return;
        members.remove(s);
        if (members.isEmpty()) {
            mGroups.remove(gid);
            return;
        }
        for (Session m : members) {
            m.send(ONUSERLEAVEGROUP, s.uid, m.uid, new Out().putInt(0).putInt(gid).putInt(s.uid).putInt(s.type)
                    .putString(s.name).putInt(0).putString(mStamp).putString(String.valueOf(AGENCY)).putShort(flag));
        }
    }
}

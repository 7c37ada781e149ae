/*
 * Keeps one TCP connection to the IM server and turns each client call into a packet: a 32-byte
 * PacketHead holding lengths, a shared packet counter, a command code and user or target ids,
 * followed by an OutPacket payload, all written to the shared dout stream. The engine's own thread
 * reads raw bytes from the socket and hands them to DataParser, which runs on its own thread. On a
 * read error the reader closes the socket, waits with a growing delay and reconnects, replaying
 * register and JoinGroup from the saved login and group fields. A daemon timer sends a heartbeat
 * every five seconds once a user id is set. Outcomes come back as int codes, where 0 means the
 * packet was written, and through IMEgineEvent callbacks.
 */
package shipin.im;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import shipin.utils.Constant;

/**
 * Extends Thread so that run() is the socket reader; init() starts it from the constructor, so
 * reading begins as soon as an instance is built and connected.
 */
public class IMEgine extends Thread {
	private Socket client;
	private DataParser parserData = null;
	public AgencyManager agency_manger = new AgencyManager();
	public GroupManager group_manager = new GroupManager();
	public LogFile log = new LogFile();
	/**
	 * The login and group fields are saved by register and JoinGroup so reconnecting() can replay
	 * them; login_user_id also goes into the sender field of outgoing heads and gates the
	 * heartbeat, which sends nothing while it is 0 or less.
	 */
	public int login_user_id = 0;
	public String login_user_name = null;
	public int login_user_type = 0;
	public String login_user_key = null;
	public int group_id = 0;
	public String group_title = null;
	private DataOutputStream dout;
	private IMEgineEvent __event = null;
	private String server_ip = Constant.getBaseDynamicIp();
	private int server_port = 5080;
	/**
	 * Reconnect delay in seconds: it starts at 0, doubles on each attempt and is reset to 0 once a
	 * new socket opens.
	 */
	private int recon_interval = 0;
	/**
	 * One buffer is reused for every read, so each chunk handed to AddData is overwritten by the
	 * next read.
	 */
	private byte[] byteRead = new byte[1024];
	private int userid;

	/**
	 * Locks on Packet.class because packet_id is a static counter bumped from caller threads and
	 * from the heartbeat timer thread; it returns the value after incrementing, so the first id is
	 * 1.
	 */
	private static int nextPacketId() {
		synchronized (Packet.class) {
			return ++Packet.packet_id;
		}
	}

	/**
	 * The timer is started even when init() fails, but its ticks do nothing until login_user_id is
	 * positive.
	 */
	public IMEgine(IMEgineEvent e) {
		__event = e;
		parserData = new DataParser(this, __event);
		init();
		StartTimer(this); // send heartbeat
	}

	/**
	 * reconnecting() opens sockets itself and does not call init(); Thread.start() throws if
	 * called twice, and that exception would be caught here and reported as -400 like a failed
	 * connect.
	 */
	public boolean init() {
		try {
			client = new Socket(server_ip, server_port);
			dout = new DataOutputStream(client.getOutputStream());

			this.start(); // listen
			parserData.start(); // parser complete packet from data stream

			return true;
		} catch (Exception e) {
			__event.OnConnectionError(-400); // tcp connect error
			return false;
		}
	}

	public void reconnecting() {
		try {
			// Trace: the first call sleeps 0 s and leaves the delay at 2; if that connect fails
			// the next call sleeps 2 s and leaves 4, then 4 s and 8, and so on.
			Thread.sleep(recon_interval * 1000); // wait for recon_interval seconds to reconnect
			try {
				if (recon_interval == 0)
					recon_interval = 1;
				recon_interval *= 2;
				client = new Socket(server_ip, server_port);
				dout = new DataOutputStream(client.getOutputStream());
				// Reset only after the socket and stream are open, so a failed attempt keeps the
				// doubled delay for the next call.
				recon_interval = 0;
				// Login is replayed only if a user was registered before, and the group only if
				// register wrote its packet; JoinGroup receives group_id as its userid argument,
				// which it uses only while login_user_id is 0.
				if (login_user_id > 0)
					if (register(login_user_id, login_user_name, login_user_type, login_user_key) == 0)
						if (group_id > 0)
							JoinGroup(group_id, group_title, group_id);
			} catch (Exception e) {
				__event.OnConnectionError(ConstantDefination.ERR_RECONNECTION); // reconnect error
			}
		} catch (InterruptedException e) {}
	}

	@Override
	public void run() {
		// Each pass of the outer loop opens a new input stream on the current client, so after
		// reconnecting() swaps in a new socket the next pass reads from it.
		while (true) {
			try {
				DataInputStream din = new DataInputStream(new BufferedInputStream(client.getInputStream()));
				while (true) {
					// A read returns whatever bytes have arrived, up to 1024, with no regard to
					// packet boundaries.
					int bytes = din.read(byteRead, 0, 1024); // block
					if (bytes < 0) {
						// The server closed the connection, as it does after a forced login
						// elsewhere, so reading stops and no reconnect is made.
						client.close();
						return;
					}
					if (bytes > 0)
						parserData.AddData(byteRead, bytes);
				}
			} catch (IOException e) {
				// If reconnecting() fails, client is still the closed socket, so getInputStream on
				// the next pass throws and this branch runs again with the longer delay.
				if (!(client.isClosed()))
				try {
					client.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// The reader comes back here after the socket is closed. It reconnects and then
				// reads again from the new socket.
				reconnecting();
			}
		}
	}

	/**
	 * Saves the credentials before sending, even if the write fails, so reconnects can replay
	 * them; returns ERR_PARAM for a negative id and ERR_NET_RW on a write failure without raising
	 * OnError.
	 */
	public int register(int id, String name, int type, String key) {
		log.WriteLine("sdk: register(" + Integer.toString(id) + "," + name + Integer.toString(type) + "," + "***" + ")");
		if (id < 0)
			return ConstantDefination.ERR_PARAM; // invalid id
		login_user_id = id;
		login_user_name = name;
		login_user_type = type;
		login_user_key = key;

		OutPacket packet = new OutPacket();
		packet.push_back(id);
		packet.push_back(name);
		packet.push_back(type);
		packet.push_back(key);
		String version = "Android SDK 1.6";
		packet.push_back(version);

		// nPacketLen counts the 32-byte head plus the payload, while nPayloadLen counts the
		// payload alone; the sender field is the id being registered.
		PacketHead packet_head = new PacketHead(packet.nPayloadLen + PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_REGISTER,
				packet.nPayloadLen, 0, id, 0, 0);
		Packet p = new Packet(packet_head, packet);
		try {
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0; // no error
		} catch (Exception e) {
			return ConstantDefination.ERR_NET_RW; // send packet error
		}
	}

	/**
	 * Sends the same payload as register under a different command, but stores only id and name,
	 * so a later reconnect replays register with the type and key from an earlier register call;
	 * write failures are also reported through OnError.
	 */
	public int RegisterForce(int id, String name, int type, String key) {
		log.WriteLine("sdk: RegisterForce(" + Integer.toString(id) + "," + name + Integer.toString(type) + "," + "***"
				+ ")");
		if (id < 0)
			return ConstantDefination.ERR_PARAM; // invalid id
		login_user_id = id;
		login_user_name = name;

		try {
			OutPacket packet = new OutPacket();
			packet.push_back(id);
			packet.push_back(name);
			packet.push_back(type);
			packet.push_back(key);
			String version = "Android SDK 1.6";
			packet.push_back(version);

			PacketHead packet_head = new PacketHead(packet.nPayloadLen + PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_REGISTERFORCE,
					packet.nPayloadLen, 0, id, 0, 0);
			Packet p = new Packet(packet_head, packet);
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0;
		} catch (Exception e) {
			__event.OnError(ConstantDefination.ERR_NET_RW);
		}
		return ConstantDefination.ERR_NET_RW;
	}

	/**
	 * Head-only packet with packet id 0 instead of a counter value; login_user_id is left as is,
	 * so the heartbeat keeps running after this call.
	 */
	public int UnRegister()
	{
		log.WriteLine("sdk: UnRegister()");
		try {
			OutPacket packet = new OutPacket();
			PacketHead packet_head = new PacketHead(PacketHead.headLen, 0, ConstantDefination.IM_COMMAND_UNREGISTER, 0, 0, login_user_id, 0, 0);
			Packet p = new Packet(packet_head, packet);
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0;
		} catch (Exception e) {
			__event.OnError(ConstantDefination.ERR_NET_RW); // send packet error
		}
		return ConstantDefination.ERR_NET_RW;
	}

	/**
	 * Like UnRegister, a head-only packet with packet id 0 sent from login_user_id.
	 */
	public int FetchAgInfo() {
		log.WriteLine("sdk: FetchAgInfo()");
		try {
			OutPacket packet = new OutPacket();
			PacketHead packet_head = new PacketHead(PacketHead.headLen, 0, ConstantDefination.IM_COMMAND_FETCHAGINFO, 0, 0, login_user_id, 0, 0);
			Packet p = new Packet(packet_head, packet);
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0;
		} catch (Exception e) {
			__event.OnError(ConstantDefination.ERR_NET_RW); // send packet error
		}
		return ConstantDefination.ERR_NET_RW;
	}

	/**
	 * Saves group_id and group_title for reconnect replay before sending; the payload is the group
	 * id, then the title. The write failure path returns ERR_NET_RW without raising OnError.
	 */
	public int JoinGroup(int group_id, String group_title, int userid) {
		log.WriteLine("sdk: JoinGroup(" + Integer.toString(group_id) + "," + group_title + ")");
		if (group_id <= 0)
			return ConstantDefination.ERR_PARAM; // invalid group id
		this.group_id = group_id;
		this.group_title = group_title;
		try {
			OutPacket packet = new OutPacket();
			packet.push_back(group_id);
			packet.push_back(group_title);

			// fall back to the user id handed in when not registered yet
			if (this.login_user_id == 0) {
				System.out.print("userid\u662f\u4e0d\u662f\u4e3a0\uff0c\u5982\u679c\u662f\u5219\u4f7f\u7528\u670d\u52a1\u5668\u8fd4\u56de\u6765\u7684\u65b0userid");
				this.login_user_id = userid;
			}

			PacketHead packet_head = new PacketHead(packet.nPayloadLen + PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_JOINGROUP,
					packet.nPayloadLen, 0, this.login_user_id, 0, 0);
			Packet p = new Packet(packet_head, packet);
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0;
		} catch (Exception e) {
			return ConstantDefination.ERR_NET_RW; // send packet error
		}
	}

	public int LeaveGroup(String ag_identify) {
		log.WriteLine("sdk: LeaveGroup(" + ag_identify + ")");
		try {
			// An exception from the lookup, including a null result when it is unboxed on the next
			// lines, is caught by the same handler and reported as ERR_NET_RW.
			Integer group_id = group_manager.GetGroupId(ag_identify);
			OutPacket packet = new OutPacket();
			packet.push_back(group_id.intValue());

			PacketHead packet_head = new PacketHead(packet.nPayloadLen + PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_LEAVEGROUP,
					packet.nPayloadLen, 0, login_user_id, 0, 0);
			Packet p = new Packet(packet_head, packet);
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0;
		} catch (Exception e) {
			__event.OnError(ConstantDefination.ERR_NET_RW); // send packet error
		}
		return ConstantDefination.ERR_NET_RW;
	}

	/**
	 * The target user id is the decimal number before the first ':' in ag_identify; for example
	 * "42:abc" gives 42 as nToid. error stays ERR_PARAM until the packet is built, so a missing
	 * colon or a non-numeric prefix reports ERR_PARAM, while a failed write reports ERR_NET_RW.
	 */
	public int SendMessage(String ag_identify, String message) {
		log.WriteLine("sdk: SendMessage(" + ag_identify + "," + message + ")");
		int error = ConstantDefination.ERR_PARAM;
		try {
			int id = Integer.parseInt(ag_identify.substring(0, ag_identify.indexOf(':')));
			int ag_id = agency_manger.GetAgencyIdByIdentify(ag_identify);
			OutPacket packet = new OutPacket();
			// The message goes in raw, with no length prefix, so the receiver relies on the
			// payload length.
			packet.push_user_data(message);

			PacketHead packet_head = new PacketHead(packet.nPayloadLen + PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_MESSAGE,
					packet.nPayloadLen, 0, login_user_id, id, ag_id);
			Packet p = new Packet(packet_head, packet);
			error = ConstantDefination.ERR_NET_RW; // send packet error
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0;
		} catch (Exception e) {
			__event.OnError(error);
		}
		return error;
	}

	/**
	 * nPayloadEncryp is passed unchanged into the head; nToid carries the group id, which must be
	 * positive, and the agency id comes from agency_manger.
	 */
	public int SendGroupMessage(int nPayloadEncryp, String ag_identify, String message) {
		log.WriteLine("sdk: SendGroupMessage(" + ag_identify + "," + message + ")");
		try {
			int group_id = group_manager.GetGroupId(ag_identify);
			if (group_id <= 0)
				return ConstantDefination.ERR_PARAM; // unknown group
			int ag_id = agency_manger.GetAgencyIdByIdentify(ag_identify);
			OutPacket packet = new OutPacket();
			packet.push_user_data(message);

			PacketHead packet_head = new PacketHead(packet.nPayloadLen + PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_GMESSAGE,
					packet.nPayloadLen, nPayloadEncryp, login_user_id, group_id, ag_id);
			Packet p = new Packet(packet_head, packet);
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0;
		} catch (Exception e) {
			__event.OnError(ConstantDefination.ERR_NET_RW); // send packet error
		}
		return ConstantDefination.ERR_NET_RW;
	}

	/**
	 * The payload is account, then op_type; the head's sender field is the account rather than
	 * login_user_id, and a write failure returns ERR_EXCEPTION without raising an event.
	 */
	public int lockUserAccount(int account, int op_type) {
		log.WriteLine("sdk: lockUserAccount(" + Integer.toString(account) + ", type:" + Integer.toString(op_type));

		if (account < 0)
			return ConstantDefination.ERR_PARAM;

		OutPacket packet = new OutPacket();
		packet.push_back(account); // account

		packet.push_back(op_type); // lock op_type

		PacketHead packet_head = new PacketHead(packet.nPayloadLen + PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_LOCKUSER,
				packet.nPayloadLen, 0, account, 0, 0);
		Packet p = new Packet(packet_head, packet);
		try {
			dout.write(p.data, 0, p.len);
			dout.flush();
			return 0; // no error
		} catch (Exception e) {
			return ConstantDefination.ERR_EXCEPTION; // error, 锁定账号
		}
	}

	/**
	 * Daemon timer, so it does not keep the JVM alive; it first runs at once, then every 5000 ms.
	 * If last_msec is more than 15000 ms old, each tick raises OnLostConnection and sends nothing,
	 * for example at 20 s, 25 s, and so on, until last_msec moves on; otherwise the tick writes a
	 * head-only ACK.
	 */
	public void StartTimer(final IMEgine engine)
	{
		Timer timer = new Timer(true);
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				if (engine.login_user_id <= 0)
					return; // not registered
				long diff = System.currentTimeMillis() - parserData.last_msec;
				if (diff > 15000)
				{
					engine.__event.OnLostConnection(ConstantDefination.ERR_ACK_TIMEOUT); // timeout, too long time disconnection
				}
				else
				{
					OutPacket packet = new OutPacket();
					PacketHead packet_head = new PacketHead(PacketHead.headLen, nextPacketId(), ConstantDefination.IM_COMMAND_ACK, 0, 0,
							engine.login_user_id, 0, 0);
					Packet p = new Packet(packet_head, packet);
					try {
						engine.dout.write(p.data, 0, p.len); // send heartbeat message
						engine.dout.flush();
					} catch (Exception e) {
						engine.log.WriteLine("timer: sending heartbeat packet error!");
						engine.__event.OnError(ConstantDefination.ERR_NET_RW); // send packet error
					}
				}
			}
		}, 0, 5000);
	}
}

/*
 * Background thread that turns raw network chunks into protocol packets and dispatches them.
 * AddData queues a copy of each received chunk in a DataPool locked on its queue. run polls that
 * pool, appends each chunk to store_buffer, and cuts out complete frames. The first four bytes of
 * each frame give its total little-endian length, header included. Each frame becomes a PacketHead
 * plus an InPacket payload and goes to Deliver, which reads fields by packet type, updates the
 * engine's login, group and agency state, and fires IMEgineEvent callbacks on this thread. A
 * partial frame stays at the front of store_buffer until more bytes arrive.
 */
package shipin.im;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import shipin.bean.MemberInfo;

public class DataParser extends Thread {
	private static final String TAG = "DataParser";
	
	/**
	 * Hand-off queue between the receiving side, which calls AddData, and this thread.
	 */
	private DataPool pool = new DataPool();
	private Queue<Byte> byte_stream = new LinkedList<Byte>();
	
	/**
	 * Per-frame scratch fields: head, payload, nPayload and inPacket are reassigned for every
	 * frame delivered.
	 */
	PacketHead head = null;
	private byte[] packetHead = new byte[PacketHead.headLen];
	byte[] payload = null;
	boolean HeadMaked = false;
	Integer nPayload = 0; 
	InPacket inPacket = null;
	
	IMEgine __engine;
	IMEgineEvent __event;
	
	/**
	 * Wall-clock milliseconds of the latest ACK or ONREGISTER packet. It is public and is written
	 * only from this thread, in Deliver.
	 */
	public long last_msec = 0;
	public DataParser(IMEgine engine, IMEgineEvent event) {
		__engine = engine;
		__event = event;
	}
	
	/**
	 * store_buffer holds the unparsed bytes from index 0 up to store_len. max_len caps a single
	 * frame; store_buffer is grown when a chunk does not fit behind the stored bytes.
	 */
	private byte []  store_buffer=new byte[10240];
	/**
	 * Staging area used when moving leftover bytes to the front of store_buffer.
	 */
	private byte []  temp_buffer=new byte[10240];
	/**
	 * Upper bound on one frame's declared length and on its payload. It stays fixed even after
	 * store_buffer grows.
	 */
	private int max_len=10240;
	private int store_len=0;
	/**
	 * Receives the four length bytes of the frame that starts at offset len1.
	 */
	private byte[] byteTemp=new byte[4];
	@Override
	public void run() {
		// Loops for the thread's lifetime. An empty pool means sleeping 10 ms and polling again,
		// so a chunk can wait about that long before parsing.
		while (true) {
			DataPool.DataBuffer buffer=pool.pop_front();  //获取接收到的数据块
			if(buffer==null){
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							// An interrupt is only printed, and the loop keeps running.
							e.printStackTrace();
						}
			continue;
			}
			
			// If the new chunk does not fit after the stored bytes, the buffer is grown so those
			// bytes are kept and the chunk is stored right after them.
			if((store_buffer.length-store_len)<buffer.GetLength()) //超过缓存数据包最长长度
			{
				// For example, store_len 10000 plus an 800-byte chunk needs 10800 bytes. A
				// 10800-byte array replaces the old one, with the 10000 stored bytes copied over.
				// The buffer never shrinks afterwards.
				byte[] grown=new byte[store_len+buffer.GetLength()];
				System.arraycopy(store_buffer,0,grown,0,store_len);
				store_buffer=grown;
			}
			 System.arraycopy(buffer.GetBuffer(),0,store_buffer,store_len,buffer.GetLength());	 //把获取的发送的数据复制到缓存中
			 store_len=store_len+buffer.GetLength();
			 
			// With fewer than a header's worth of bytes, nothing is parsed; the bytes stay stored
			// and the next chunk is appended behind them.
			if(store_len>=PacketHead.headLen)
			{
				// len1 is the offset of the next unparsed frame within store_buffer.
				int len1=0;
				while(true)
				{
					// Every stored byte was consumed, so the next chunk will be written at offset
					// 0.
					if((store_len-len1)<=0) //缓存中的数据已全部处理
					{
						store_len=0;
						break;
					}
					if((store_len-len1)<4) //长度字段不完整，移到缓存开头等待后续数据
					{
						System.arraycopy(store_buffer,len1,temp_buffer,0, store_len-len1);
						System.arraycopy(temp_buffer,0,store_buffer, 0, store_len-len1);
						store_len=store_len-len1;
						break;
					}
					 System.arraycopy(store_buffer, len1, byteTemp, 0, 4);
				     // The length field counts the header too, since the payload size below is the
				     // length minus headLen.
				     int nPacketLen= Converter.byte2int(byteTemp);
				     // Lengths outside 32..10240 drop every stored byte and stop this pass.
				     if(nPacketLen<PacketHead.headLen||nPacketLen>max_len)
				     {
				    	 try {
								throw new Exception("nPacketLen长度异常");
							} catch (Exception e) {
								e.printStackTrace();
							}
				    	 store_len=0;
				    	 break;
				    	 
				     }
					// For example, store_len 100 holding a 60-byte frame and then the start of a
					// 70-byte one: the first frame is delivered and len1 becomes 60. Only 40 bytes
					// remain for the second, so those 40 move to the front and store_len becomes
					// 40.
					if((store_len-len1)>=nPacketLen)
					{
							System.arraycopy(store_buffer,len1,packetHead,0, PacketHead.headLen);
							
						     //解析包头为消息类
						    head = new PacketHead(packetHead);
						    // The payload size comes from the parsed header's own length field. If
						    // that length exceeds the raw nPacketLen, every stored byte is
						    // dropped.
						    nPayload = head.nPacketLen - PacketHead.headLen;
						    if(nPayload<0||nPayload>max_len||nPayload>nPacketLen-PacketHead.headLen){
						    	System.out.print("nPayload长度" +nPayload);
								System.out.print("max_len长度" +max_len);
						    	try {
									throw new Exception("nPayload长度异常");
								} catch (Exception e) {
									e.printStackTrace();
								}
						    	store_len=0;
						    	break;
						    }
					      	// A fresh array per frame keeps the delivered packet separate from
					      	// store_buffer, which is overwritten by later chunks.
					      	payload = new byte[nPayload];
							System.arraycopy(store_buffer, len1+PacketHead.headLen,payload, 0,nPayload );
						
				     inPacket = new InPacket(payload,nPayload);
				     Deliver(new Packet(head, inPacket)); // 分发数据包
				     
				     // Steps to the next frame; len1 now equals the number of bytes consumed from
				     // store_buffer.
				     len1=len1+nPacketLen;
				     // Logs only frames that carry a payload.
				     if(nPacketLen>PacketHead.headLen)
				     System.out.println("nPacketLen"+nPacketLen);
					}else{
						//不完整的包移到缓存开头，等待后续数据
						System.arraycopy(store_buffer,len1,temp_buffer,0, store_len-len1);
						System.arraycopy(temp_buffer,0,store_buffer, 0, store_len-len1);
						store_len=store_len-len1;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Called by the receiving side. The first len bytes of msg are copied, so the caller may reuse
	 * msg right away.
	 */
	public void AddData(byte[] msg, int len) {
		pool.push_back(msg, len);
	}
	
	/**
	 * Runs on the parser thread, so every IMEgineEvent callback below fires there. Each case reads
	 * fields from pkt.in in the exact order they sit in the payload; reading one field too few or
	 * too many shifts every later value.
	 */
	private void Deliver(Packet pkt) {
		switch(pkt.head.nPacketType) {
		case ConstantDefination.IM_COMMAND_ACK:
			// An ACK's payload is not read; only its arrival time is kept.
			last_msec = System.currentTimeMillis();
			break;
			
				case ConstantDefination.IM_COMMAND_ONREGISTER:
				{
					last_msec = System.currentTimeMillis();
					int uid = pkt.in.getValueByInt();
					int result = pkt.in.getValueByInt();
					int agid = pkt.in.getValueByInt();
					String agname = pkt.in.getValueByString();
					String domain = pkt.in.getValueByString();
					String identify = result + ":" + __engine.login_user_name + "@" + domain + "." + agid;
					Log.e("OnRegister", identify);
					__event.OnRegister(uid, result, identify);
					
					String text = "server: OnRegister(" + uid + "," + result + "," + agid + "," + agname + "," + domain + ")";
					__engine.log.WriteLine(text);
					// uid 0 marks a successful registration. The agency is recorded and
					// FetchAgInfo is called; a FETCHAGINFO packet is handled below by storing its
					// agency pairs.
					if (uid == 0) {
						__engine.agency_manger.AddAgency(agid, agname);
						__engine.FetchAgInfo();
					}
				}
				break;
				
				case ConstantDefination.IM_COMMAND_ONUNREGISTER:
				{
					int nTID = pkt.in.getValueByInt();
					__event.OnUnRegister(nTID);
					String text = "server: OnUnRegister(" + nTID + ")";
					__engine.log.WriteLine(text);
					if(nTID == 0)	//表示解除注册成功
					{
						// Clears the engine's login fields after a successful unregister.
						__engine.login_user_id		= 0;
						__engine.login_user_name	= null;
						__engine.login_user_type	= 0;
						__engine.login_user_key		= null;
					}
				}
				break;
				
				case ConstantDefination.IM_COMMAND_ONJOINGROUP:
				{
					int uid = pkt.in.getValueByInt();
					int gid = pkt.in.getValueByInt();
					// count gives how many member records follow result, gcode and gname. Each
					// record is uid, type, name, agid, agname and domain.
					int count = pkt.in.getValueByInt();
					int result = pkt.in.getValueByInt();
					String gcode = pkt.in.getValueByString();
					String gname = pkt.in.getValueByString();
					
					String group_id = "g:" + gid + "@" + gname + "." + gcode;
					MemberInfo.ListBean member;
					MemberInfo memberInfo = new MemberInfo();
					List<MemberInfo.ListBean> mlist = new ArrayList<>();
					// The result string is always "RESULT_SUCCESS" here, even when uid is nonzero.
					// The member list is serialized to JSON with Gson.
					memberInfo.setResult("RESULT_SUCCESS");
					for (int i = 0; i < count; i++) {
						int member_uid  = pkt.in.getValueByInt();
						int member_type = pkt.in.getValueByInt();
						String uname = pkt.in.getValueByString();
						// Read only to step past it, because the identity uses the agency name.
						int member_agid = pkt.in.getValueByInt();
						String member_agname = pkt.in.getValueByString();
						String member_domain = pkt.in.getValueByString();
						String identify = member_uid + ":" +uname + "@" + member_domain + "."+ member_agname;

						member = new MemberInfo.ListBean();
						member.setUserid(member_uid+"");
						member.setUsername(uname);
						member.setType(member_type);
						member.setAccount(identify);

						mlist.add(member);
					}
					memberInfo.setList(mlist);
					String members = new Gson().toJson(memberInfo);
					__event.OnJoinGroup(uid, group_id, members);
					
					String text = "server: OnJoinGroup(" + uid + "," + group_id + "," + members + ")";
					__engine.log.WriteLine(text);
					
					if(uid == 0)  //加入组成功
					{ 
						// On success the result field is stored as an agency id mapped to gcode,
						// and the group string is stored under gid.
						__engine.agency_manger.AddAgency(result, gcode);
						__engine.group_manager.AddGroup(gid, group_id);
					}
				}
				break;
				
				case ConstantDefination.IM_COMMAND_ONLEAVEGROUP:
				{
					int uid = pkt.in.getValueByInt();
					int gid = pkt.in.getValueByInt();
					String gcode = pkt.in.getValueByString();
					String gname = pkt.in.getValueByString();
					String identify = "g:" + gid + "@" + gname + "." + gcode;
					__event.OnLeaveGroup(uid, identify);
					String text = "server: OnLeaveGroup(" + uid + "," + identify + ")";
					__engine.log.WriteLine(text);
					if (uid == 0) {	//0 表示离开组成功
						// Resets the engine's current group after a successful leave.
						__engine.group_id = 0;
						__engine.group_title = null;
					}
				}	
				break;
				
				case ConstantDefination.IM_COMMAND_ONUSERJOINGROUP:
				{
					int uid = pkt.in.getValueByInt();
					int gid = pkt.in.getValueByInt();
					int member_uid  = pkt.in.getValueByInt();
					int member_type = pkt.in.getValueByInt();
					String uname = pkt.in.getValueByString();
					// Read only to advance past this field.
					int member_agid = pkt.in.getValueByInt();
					String member_agname = pkt.in.getValueByString();					
					String member_domain = pkt.in.getValueByString();
					String identify = member_uid + ":" +uname + "@" + member_domain + "."+ member_agname;
					__event.OnUserJoinGroup(uid, identify, uname, member_type);
					String text = "server: OnUserJoineGroup(" + gid + "," + member_uid + "," + member_type + "," + uname + ")";
					__engine.log.WriteLine(text);
				}	
				break;
				
				case ConstantDefination.IM_COMMAND_ONUSERLEAVEGROUP:
				{
					int uid = pkt.in.getValueByInt();
					int gid = pkt.in.getValueByInt();
					int member_uid  = pkt.in.getValueByInt();
					int member_type = pkt.in.getValueByInt();
					String member_uname = pkt.in.getValueByString();
					int member_agid = pkt.in.getValueByInt();
					String member_agname = pkt.in.getValueByString();					
					String member_domain = pkt.in.getValueByString();
					// Compared with ONUSERJOINGROUP, this packet has one extra trailing short, the
					// device type.
					short devicetype = pkt.in.getValueByShort((short) 1);
					String identify = member_uid + ":" +member_uname + "@" + member_domain + "."+ member_agname;
					__event.OnUserLeaveGroup(uid, identify, member_uname, member_type, devicetype);
					String text = "server: OnUserLeaveGroup(" + gid + "," + identify + "," + member_uname + "," + member_type + ")";
					__engine.log.WriteLine(text);
				}	
				break;
				
				case ConstantDefination.IM_COMMAND_MESSAGE:
				{
					// The message body is read as one string and passed to the callback without
					// further parsing here.
					String text = pkt.in.getValue();
					__event.OnReceiveMessage(text);
					text = "server: IM_COMMAND_MESSAGE(" + text + ")";
					__engine.log.WriteLine(text);
				}	
				break;
				
				case ConstantDefination.IM_COMMAND_GMESSAGE:
				{
					String text = pkt.in.getValue();
					// Logs the header's target id next to the text.
					Log.e("gMessage", pkt.head.nToid + "|||" + text);
    				__event.OnReceiveGroupMessage(text);
    				text = "server: IM_COMMAND_GMESSAGE(" + text + ")";
					__engine.log.WriteLine(text);
				}
				break;
				
				case ConstantDefination.IM_COMMAND_ONLOCKUSER:
				{
					int uid = pkt.in.getValueByInt();
					int duration = pkt.in.getValueByInt();
					int result = pkt.in.getValueByInt();
					__event.onLockUserAccount(uid, duration, result);
					String text = "server: OnLockUserAccount(" + duration + "," + result + ")";
					__engine.log.WriteLine(text);
				}
				break;
							
				case ConstantDefination.IM_COMMAND_FETCHAGINFO:
				{
					int uid = pkt.in.getValueByInt();
					int count = pkt.in.getValueByInt();
					
					// All count pairs are read even when uid is nonzero, but they are stored only
					// on success.
					for (int i=0; i<count; i++) {
						int agid = pkt.in.getValueByInt();
						String agname = pkt.in.getValueByString();
						if (uid == 0)
							__engine.agency_manger.AddAgency(agid, agname);
					}	
					
				}	
				break;
				
				case ConstantDefination.IM_COMMAND_SERVERNOTIFICATION:
				{
					int uid = pkt.in.getValueByInt();
					__event.OnServerNotification(uid);
					String text = "server: parse_OnServerNotification(" + uid + ")";
					__engine.log.WriteLine(text);
				}	
				break;
				
				// Same layout and member JSON as ONJOINGROUP, reported through OnGroupUserList. On
				// success it updates the same agency and group maps.
				case ConstantDefination.IM_COMMAND_GROUPUSERLIST:
				{
					int uid = pkt.in.getValueByInt();
					int gid = pkt.in.getValueByInt();
					int count = pkt.in.getValueByInt();
					
					int result = pkt.in.getValueByInt();
					String gcode = pkt.in.getValueByString();
					String gname = pkt.in.getValueByString();
					
					String group_id = "g:" + gid + "@" + gname + "." + gcode;
					MemberInfo.ListBean member;
					MemberInfo memberInfo = new MemberInfo();
					List<MemberInfo.ListBean> mlist = new ArrayList<>();
					memberInfo.setResult("RESULT_SUCCESS");

					for (int i = 0; i < count; i++) {
						int member_uid  = pkt.in.getValueByInt();
						int member_type = pkt.in.getValueByInt();
						String uname = pkt.in.getValueByString();
						int member_agid = pkt.in.getValueByInt();
						String member_agname = pkt.in.getValueByString();
						String member_domain = pkt.in.getValueByString();
						String identify = member_uid + ":" +uname + "@" + member_domain + "."+ member_agname;

						member = new MemberInfo.ListBean();
						member.setUserid(member_uid+"");
						member.setUsername(uname);
						member.setType(member_type);
						member.setAccount(identify);

						mlist.add(member);
					}
					memberInfo.setList(mlist);
					String members = new Gson().toJson(memberInfo);
					__event.OnGroupUserList(uid, group_id, members);

					String text = "server: OnJoinGroup(" + uid + "," + group_id + "," + members + ")";
					__engine.log.WriteLine(text);

					if(uid == 0)  //获取组成员列表成功
					{
						__engine.agency_manger.AddAgency(result, gcode);
						__engine.group_manager.AddGroup(gid, group_id);
					}

				}
				break;
				// Unknown types, including ONSETTALKSTATUS, are reported on stderr and dropped,
				// and parsing of later frames continues.
				default:
					System.err.println("错误包类型");
		   		break;
		}
	}
}

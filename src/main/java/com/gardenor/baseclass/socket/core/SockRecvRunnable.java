/*
 * Reads length-prefixed binary packets from the socket owned by the SocketManager2 singleton and
 * reassembles them across reads. Each complete packet is dispatched by its command number to a
 * decoder, and most results are posted as Message objects with numeric what codes to the manager's
 * Handler. Control runs from run through handlePacket to one of the range handlers. A few replies
 * change manager state directly: login completion, heartbeat settings and sub-class entry. Any
 * exception, including non-zero connect, login or join result codes, ends the read loop and makes
 * the manager reset and start again with the login id captured when this runnable was built.
 */
package com.gardenor.baseclass.socket.core;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gardenor.baseclass.socket.assignment.AssignmentTeacherHandler;
import com.gardenor.baseclass.socket.bigclass.bean.CommonSettingNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.LatestChatMsgNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.QueryOnlineNumResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterNotifyBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassEnterResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.SubClassLeaveResponseBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassParser;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.logout.SockFocusLeaveReponse;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.pencil.CursorPosResponseBean;
import com.gardenor.baseclass.socket.report.SockReportNetworkResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.util.ClassEnterTracker;
import com.gardenor.baseclass.view.floatpopview.FloatPopup;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.util.ResUtils;

import quavefen.parse.MultiQuaveFenParser;
import quavefen.parse.SimpleQuaveFenParser;
import app.socket.chat.ExtendedTextChatDecoder;
import app.socket.chat.ReceiptStatusDecoder;
import app.socket.chat.TextChatDecoder;
import app.line.HandsMessageDecoder;
import app.line.LineUser;
import notify.UserEnterHandler;
import notify.UserLeaveHandler;
import app.socket.packet.HandsPacketDecoder;
import packet.EnterRoomPacket;
import socket.message.ResultDecoder;

import bigclass.CommonSettingParser;
import bigclass.QueryOnlineNumParser;
import bigclass.TransferDataParser;

import subclass.LatestChatMsgParser;
import subclass.SubClassEnterNotifyParser;
import subclass.EnterSubClassCompleteRequest;
import subclass.SubClassEnterResponseParser;
import subclass.SubClassLeaveResponseParser;
import subclass.SubClassOtherLeaveParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * socket接收数据线程
 */
public class SockRecvRunnable implements Runnable {

	private static final String TAG = "SocketManager";
	
	/**
	 * Smallest readable header: two leading bytes plus the four-byte packet length that follows
	 * them. It is also the smallest legal packet length.
	 */
	private static final int MIN_BYTES = 6;
	/**
	 * Fallback interval in milliseconds for command 0x00130026 when the server sends no value or a
	 * value that ends up negative.
	 */
	static final long DEFAULT_RECORD_INTERVAL = 20000;
	
	/**
	 * Created lazily on the first user-enter or user-leave packet and then reused for the life of
	 * this runnable.
	 */
	private UserEnterHandler mUserEnterNotification;
	private UserLeaveHandler mUserLeaveNotification;
	
	private static class ClientKickException extends Exception {
        
    }
	
	protected SocketManager2 mMgr;
	
	/**
	 * Login id taken at construction and handed to resetAndStart on failure, so a reconnect is
	 * tied to the login that was current when this reader was created.
	 */
	private int mLoginIdInThread = -1;
	
	/**
	 * Captures the manager singleton and its current login id, so a later change of login id in
	 * the manager does not affect this instance.
	 */
	public SockRecvRunnable () {
		mMgr = SocketManager2.getInstance();
		mLoginIdInThread = mMgr.getLoginId();
	}

	@Override
	public void run() {
		try {
			AppLogger.logSocket("start to read socket");
			// tmp receives each raw read. cmdBytes is scratch space for the 11 bytes before the
			// command number. bufData holds bytes not yet consumed. A packetLength of -1 means the
			// current packet's header has not been parsed yet.
			byte[] tmp = new byte[2048];
			byte[] cmdBytes = new byte[11];
			byte[] bufData = null;
			int bufLength = 0;
			
			int packetLength = -1;
			
			while (mMgr.isSocketValid()) {
				// A negative count means the stream ended; throwing sends control to the reconnect
				// path in the catch block.
				int len = mMgr.readSocket(tmp);
				if (len < 0) {
                    AppLogger.logSocket("can not read from input stream");
					throw new IOException("can not read from socket");
				} else if (len == 0) { // 读出0个字节的话，就不要再进行后续的数据处理了
					continue;
				}
				
				// Appends the new bytes after any leftover bytes from earlier reads into a fresh
				// array, so a packet split across reads is joined before parsing.
				int totallen = bufLength + len;
				int offset = 0;
				if (totallen > bufLength) {
					byte[] tmp1 = new byte[totallen];
					if (bufLength > 0) {
						System.arraycopy(bufData, 0, tmp1, 0, bufLength);
					}
					if (len > 0) {
						System.arraycopy(tmp, 0, tmp1, bufLength, len);
					}
					bufLength = totallen;
					bufData = tmp1;
				}

				// Consumes as many whole packets as the buffer holds; offset marks where the next
				// unconsumed packet starts inside bufData.
				while (true) {
					if (bufLength < MIN_BYTES) {
						// 数据不足包头长度，直接将剩余的缓存移动到buff开始处作为起始数据
						break;
					}
					
					/* 解析包头，取出包长度 */
					if (packetLength == -1) {
						// The packet length is a big-endian int at bytes 2–5 of the header and
						// counts the whole packet, header included.
						packetLength = ByteBuffer.wrap(bufData, offset + 2, 4).getInt();
						// A length below the header size could never advance offset (zero would
						// loop forever), so the stream is treated as broken and the socket is
						// reset.
						if (packetLength < MIN_BYTES) {
							AppLogger.logSocket("invalid packet length: " + packetLength);
							throw new IOException("invalid packet length: " + packetLength);
						}
					}
					
					// packetLength is kept on this break so the next read does not parse the same
					// header again, because the leftover bytes are moved to the start of the
					// buffer.
					if (bufLength < packetLength) {
						// 长度不够一个packet的字节数，直接将剩余的缓存移动到buff开始处作为起始数据
						break;
					}
					
					// Wraps exactly one packet: position is offset and limit is offset +
					// packetLength, so handlers cannot read into the next packet.
					ByteBuffer pkgBuffer = ByteBuffer.wrap(bufData, offset, packetLength);
					handlePacket(pkgBuffer, cmdBytes);
					
					// Example: 25 buffered bytes holding a 15-byte packet leaves bufLength 10 and
					// offset 15. If the next header says 12, the loop breaks and those 10 bytes
					// are kept.
					bufLength -= packetLength;
					if (bufLength > 0) {
						offset += packetLength;
                        packetLength = -1;
                        continue;
					}
                    
					// 转到循环外部，等待重新读取外部字节
					packetLength = -1;
					break;
				}
				
				// 更新剩余字节内容
				byte[] tmp2 = new byte[bufLength];
				// Copies the unconsumed tail, starting at offset, to the start of a new array, so
				// later header reads at offset 0 line up.
				System.arraycopy(bufData, offset, tmp2, 0, bufLength);
				bufData = tmp2;
			}
			
            AppLogger.logSocket("socket invalid");
			// The loop ends only when the manager reports the socket invalid. Throwing here routes
			// that case into the same reconnect handling as read errors.
			throw new Exception("socket invalid");
		} catch (ClientKickException e) {
			e.printStackTrace();
			LevelLogger.logError("shangke", "force offline");
			FloatPopup.getInstance().appendLog("force offline");
		} catch (Exception e) {
            AppLogger.logSocket("sock recv exception: " + e.toString());
			FloatPopup.getInstance().appendLog("recv exception: " + e.toString());
			AppLogger.logSocket("sock recv exception : network state=: " + NetworkUtils.isNetworkConnected(AppDeviceInfo.getAppContext()));

			if(!NetworkUtils.isNetworkConnected(AppDeviceInfo.getAppContext())) {
				// What code 1001 is posted only when the device reports no network. The reset
				// below happens in every case.
				mMgr.getHandler().sendEmptyMessage(1001);
			}

			// Restarts the connection using the login id captured at construction, not the
			// manager's current one.
			mMgr.resetAndStart(20000, mLoginIdInThread);
		}
	}
	
	/**
	 * Reads the command number without consuming the packet: bytes 0–10 are skipped into cmdBytes,
	 * bytes 11–14 are the int command, then the position is restored so each decoder starts at the
	 * packet head. A packet shorter than 15 bytes makes get throw BufferUnderflowException, which
	 * run handles like any other failure.
	 */
	private void handlePacket(ByteBuffer pkgBuffer, byte[] cmdBytes) throws Exception {
		// 取出packet的命令号，用于判断packet内容
		int position = pkgBuffer.position();
		
		pkgBuffer.get(cmdBytes, 0, cmdBytes.length);
		int command = pkgBuffer.getInt();
		
		pkgBuffer.position(position);
		AppLogger.logClass("SockRecvRunnable handlePacket commandId= 0x00"
				+ Integer.toHexString(command));
		
		// The upper 16 bits select the module. Inclusive ranges such as 0x00130000–0x0013ffff send
		// all commands of one module to the same handler. The three single commands below fall
		// outside those ranges.
		if ((command >= 0x00180000) && (command <= 0x0018ffff)) {
			/* 0x0018xxxx：  组聊 */
			this.handleGroupChatPackets(pkgBuffer, command);	
			
		} else if ((command >= 0x00130000) && (command <= 0x0013ffff)) {
			/* 0x0013xxxx：  在线教室 */
			this.handleOnlineClassPackets(pkgBuffer, command);
			
		} else if ((command >= 0x00110000) && (command <= 0x0011ffff)) {
			/* 0x0011xxxx：  登录 、心跳及多端互踢 */
			this.handleBusinessPackets(pkgBuffer, command);
			
		} else if(command == 0x00190056){
			new AssignmentTeacherHandler().handleAssignment(pkgBuffer, command);
		} else if(command == 0x0014001D){//文字打点协议
			AppLogger.logClass("CMD_STATIS_USERTEXTLOG response");
			// Logs the first int of the body as the response code; nothing else is read from it.
			AppLogger.logClass("rspCode response "+PacketUtil.getBody(pkgBuffer)
					.getInt());
			
		} else if(command == 0x001F0010){//生成token
			AppLogger.logClass("CMD_GEN_TOKEN response");
			ByteBuffer body = PacketUtil.getBody(pkgBuffer);
			int rspCode = body.getInt();
			if(rspCode!=0){
				AppLogger.logClass("gen token fail:"+rspCode);
			}else{ 
				// Token response body layout: type byte, int key length with key bytes (skipped),
				// short token length, then token bytes. Example: keyLen 4 and tokenLen 8 skip 4
				// bytes and post 8 token bytes with arg1 set to type.
				int type = body.get();
				
				// 先跳过key数据
				int keyLen = body.getInt();
				if(keyLen>0){
					body.get(new byte[keyLen]);
				}
				
				// The token length is a signed short, so a length field of 0x8000 or more reads as
				// negative and no message is posted.
				int tokenLen = body.getShort();
				if(tokenLen>0){
					byte[] token = new byte[tokenLen];
					body.get(token);
				
					Message msg = Message.obtain(); 
					msg.what = 1212;
					msg.arg1 = type;
					msg.obj = token;
					mMgr.getHandler().sendMessage(msg);  
				}
			}
		}
		
	}
	
    /**
     * Decodes each online-class command and posts one Message with its own what code. Unknown
     * commands in the range fall to the default branch and are ignored. Decode failures propagate
     * to run and trigger a reconnect.
     */
    protected void handleOnlineClassPackets(ByteBuffer byteBuffer, int command) throws Exception {
        switch (command) {
            case 0x00130003:
                ByteBuffer stateBody = PacketUtil.getBody(byteBuffer);
                Message stateMsg = Message.obtain();
                // An absolute read at index 16 of the buffer returned by getBody; it does not move
                // that buffer's position.
                stateMsg.arg1 = stateBody.getInt(16);
                stateMsg.what = 1210;
                mMgr.getHandler().sendMessage(stateMsg);
                break;
                
            case 0x00130011:
                if (mUserEnterNotification == null) {
                    mUserEnterNotification = new UserEnterHandler();
                }
                
                // The decoder result is cast to ClassNotifyBean, and its member decides only which
                // log line is written; the message is posted either way.
                ClassNotifyBean classNotifyBean = (ClassNotifyBean) mUserEnterNotification.decode(byteBuffer);
                
                if (JoinClassResponseBean.MemberInfo.isTeacher(classNotifyBean.member)) {
                    AppLogger.logSocket("teacher enters");
					FloatPopup.getInstance().appendLog("teacher enters");
                } else {
                    AppLogger.logSocket("student enters");
					FloatPopup.getInstance().appendLog("student enters");
                }
                
                Message msg = Message.obtain();
                msg.what = 1214;
                msg.obj = classNotifyBean;
                mMgr.getHandler().sendMessage(msg);

                break;
                
            case 0x00130014:
                if (mUserLeaveNotification == null) {
                    mUserLeaveNotification = new UserLeaveHandler();
                }
                
                ClassNotifyBean classNotifyBean1 = (ClassNotifyBean) mUserLeaveNotification.decode(byteBuffer);
                
                if (JoinClassResponseBean.MemberInfo.isTeacher(classNotifyBean1.member)) {
                    AppLogger.logSocket("teacher leaves");
					FloatPopup.getInstance().appendLog("teacher leaves");
                } else {
                    AppLogger.logSocket("student leaves");
					FloatPopup.getInstance().appendLog("student leaves");
                }
                
                Message msg1 = Message.obtain();
                msg1.what = 1215;
                msg1.obj = classNotifyBean1;
                mMgr.getHandler().sendMessage(msg1);
                
                break;
                
            case 0x00130016:
            case 0x00132005:

                TextChatBean textChatBean;
                // The extended form first posts every entry of its chat list as its own 1205
                // message. Those go out even when the main bean below is dropped.
                if (command == 0x00132005) {
                    textChatBean = new ExtendedTextChatDecoder().decode(byteBuffer);
                    handleMessageList(textChatBean.mChatList);
                } else {
                    TextChatDecoder textChatDecoder = new TextChatDecoder();
                    textChatBean = textChatDecoder.decode(byteBuffer);
                }
				// 无效的文字消息，不处理
                if (textChatBean.chatType == 0 && TextUtils.isEmpty(textChatBean.content)) {
                    return;
                }
                
                Message chatMsg = Message.obtain();
                chatMsg.what = 1205;
                chatMsg.obj = textChatBean;
                mMgr.getHandler().sendMessage(chatMsg);
                
                break;

            case 0x00132006:
                // The decoded receipt status is discarded; only the decoder's own side effects, if
                // any, happen.
                new ReceiptStatusDecoder().decode(byteBuffer);
                break;

            case 0x00130017:

                ShapeManager.ShapeEvent shapeEvent = ShapeManager.parseShapeEvent(PacketUtil.getBody(byteBuffer));
                // When the shape event cannot be parsed into an event, nothing is posted.
                if (shapeEvent == null) {
                    return;
                }
                
                Message shapeMsg = Message.obtain();
                shapeMsg.what = 1211;
                shapeMsg.obj = shapeEvent;
                mMgr.getHandler().sendMessage(shapeMsg);
                
                break;
                
            case 0x00130019:
                ByteBuffer body = PacketUtil.getBody(byteBuffer);
                
                // The page id is an absolute short read at index 19 of the body, independent of
                // the pdf id just read, and is widened to long for the message array.
                long pdfId = body.getLong();
                long nextPageId = body.getShort(19);
                AppLogger.logSocket("pdf page change. currentPage = " + nextPageId);

                Message pdfMsg = Message.obtain();
                pdfMsg.what = 1206;
                pdfMsg.obj = new long[] {pdfId, nextPageId};
                
                mMgr.getHandler().sendMessage(pdfMsg);
                
				break;
				
            case 0x00130018:
                
                // This is the one branch that checks for a null Handler. The cursor bean is posted
                // only when parseFields reports success.
                Handler mh=mMgr.getHandler();
				if (mh != null) {
					CursorPosResponseBean cursorPosBean = new CursorPosResponseBean();
					boolean result = PacketUtil.parseFields(byteBuffer, cursorPosBean, 
							CursorPosResponseBean.PARSE_TYPE, CursorPosResponseBean.FIELD_NAMES);
					if (result) {
						Message m=Message.obtain();
						m.what=1201;
						m.obj=cursorPosBean;
						mh.sendMessage(m);
					}
				}
				break;
	
            case 0x00130021:

				body = PacketUtil.getBody(byteBuffer);
				// The first long is skipped. skipBody must run after gaoHaoId is read and before
				// the final getLong, because every read here is relative and the last long comes
				// after the skipped block.
				body.getLong();
				long gaoHaoId = body.getLong();
							
				EnterRoomPacket.skipBody(body);
				
				Message kickMsg = Message.obtain();
				kickMsg.what = 1213;
				kickMsg.obj = new long[] {gaoHaoId, body.getLong()};

				mMgr.getHandler().sendMessage(kickMsg);

                break;
                
            case 0x0013002B:
                body = PacketUtil.getBody(byteBuffer);
                
                // Acts only when the long at body index 8 matches the id parsed from
                // GlobalParams.lastMessage, which falls back to 0 if it cannot be parsed. The
                // signed byte at index 16 becomes arg1.
                if (body.getLong(8) == ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L)) {
                    Message netFluctuationMsg = Message.obtain();
                    netFluctuationMsg.what = 1209;
                    byte indication = body.get(16);
                    netFluctuationMsg.arg1 = indication;
                    
                    mMgr.getHandler().sendMessage(netFluctuationMsg);
                }
                
                break;
                
			case 0x00130026:
				ResultDecoder parserHolder = new ResultDecoder();
				Integer num = (Integer) parserHolder.decode(byteBuffer);
                long timer = DEFAULT_RECORD_INTERVAL;
                if (num != null) {
					// num is in seconds; for example 30 gives 30000 ms. The product is computed in
					// int before widening, so a value above 2147483 wraps, and a negative result
					// falls back to the default.
					timer = num * 1000;
                    if(timer < 0) {
                        timer = DEFAULT_RECORD_INTERVAL;
                    }
                }
                mMgr.setHeartbeatInterval(timer);
				AppLogger.logSocket("s2c ----- record interval 协议0x00130026:::::" + timer);

				break;

			case 0x0013002F:
				SockMagicResponse magicResponse = new SockMagicResponse();
				SockMagicResponse.MagicResponseBean bean = magicResponse.decode(byteBuffer);
				Message msgMagic = Message.obtain();
				msgMagic.what = 1216;
				msgMagic.obj = bean;
				mMgr.getHandler().sendMessage(msgMagic);
				break;
			case 0x001300E1://大班课
				TransferDataParser mParser = new TransferDataParser();
				TransferDataResponseBean response = mParser.decode(byteBuffer);
				AppLogger.logClass("大班课 transferdata notify =" + response);
				Message nMsg = Message.obtain();
				nMsg.what = 1307;
				nMsg.obj = response;
				mMgr.getHandler().sendMessage(nMsg);
				break;
			case 0x001300E0:
				body = PacketUtil.getBody(byteBuffer);
				AppLogger.logClass("大班课 send transferdata response code = " + body.getInt());
				break;
			case 0x00132001:
				SubClassEnterResponseBean enterResponseBean = new SubClassEnterResponseParser().decode(byteBuffer);
				AppLogger.logClass("大班课进入子教室 code =" + enterResponseBean.rspCode);

				Message enterResponseMsg = Message.obtain();
				enterResponseMsg.what = 1301;
				enterResponseMsg.obj = enterResponseBean;
				mMgr.getHandler().sendMessage(enterResponseMsg);

				// 1301 is always posted first. Only a zero response code goes on to
				// enterSubClassComplete, using the first sub-class id when the list is non-empty
				// and the default value otherwise.
				if (enterResponseBean.rspCode == 0){
					EnterSubClassCompleteRequest.SubClassEnterInfo subClassEnterInfo = new EnterSubClassCompleteRequest.SubClassEnterInfo();
					subClassEnterInfo.sid = enterResponseBean.sid;
					subClassEnterInfo.cid = enterResponseBean.cid;
					subClassEnterInfo.courseId = enterResponseBean.courseID;

					if (!CollectionUtils.isEmpty(enterResponseBean.subCIDs)) {
						subClassEnterInfo.subCid = enterResponseBean.subCIDs.get(0);
					}

					mMgr.enterSubClassComplete(subClassEnterInfo);
				}
				break;
			case 0x00132002:
				SubClassEnterNotifyBean userBean = new SubClassEnterNotifyParser().decode(byteBuffer);
				AppLogger.logClass("大班课其他人进入教室 userName =" + userBean.userName);

				Message enterMsg = Message.obtain();
				enterMsg.what = 1302;
				enterMsg.obj = userBean;
				mMgr.getHandler().sendMessage(enterMsg);
				break;
			case 0x00132003: // 响应
				SubClassLeaveResponseBean leaveResponseBean = new SubClassLeaveResponseParser().decode(byteBuffer);
				AppLogger.logClass("大班课离开子教室 =" + leaveResponseBean.rspCode);

				Message leaveMsg = Message.obtain();
				leaveMsg.what = 1303;
				leaveMsg.obj = leaveResponseBean;
				mMgr.getHandler().sendMessage(leaveMsg);
				break;
			case 0x00132004:
				// The leave notification decodes into the same bean type as the enter
				// notification; uid identifies who left.
				SubClassEnterNotifyBean notifyBean = new SubClassOtherLeaveParser().decode(byteBuffer);
				AppLogger.logClass("大班课其他人离开子教室通知 =" + notifyBean.uid);

				Message leaveNotifyMsg = Message.obtain();
				leaveNotifyMsg.what = 1304;
				leaveNotifyMsg.obj = notifyBean;
				mMgr.getHandler().sendMessage(leaveNotifyMsg);
				break;
			case 0x0013201D:
				LatestChatMsgNotifyBean chatMsgNotifyBean = new LatestChatMsgParser().decode(byteBuffer);
				AppLogger.logClass("大班课聊天最近消息列表 notify =" + chatMsgNotifyBean.msgs);

				Message chatMsgMsg = Message.obtain();
				chatMsgMsg.what = 1306;
				chatMsgMsg.obj = chatMsgNotifyBean;
				mMgr.getHandler().sendMessage(chatMsgMsg);
				break;
			case 0x00132027:
				CommonSettingNotifyBean commonSettingNotifyBean = new CommonSettingParser().decode(byteBuffer);
				AppLogger.logClass("大班课通用设置notify =" + commonSettingNotifyBean);

				Message settingMsg =  Message.obtain();
				settingMsg.what = 1305;
				settingMsg.obj = commonSettingNotifyBean;
				mMgr.getHandler().sendMessage(settingMsg);
				break;
			case 0x00130301://1v1课 h5教材
				TransferDataParser tParser = new TransferDataParser();
				TransferDataResponseBean tResponse = tParser.decode(byteBuffer);
				AppLogger.logClass("1v1课 h5教材播放视频协议  =" + tResponse);

				Message h5Msg = Message.obtain();
				h5Msg.what = 1309;
				h5Msg.obj = tResponse;
				mMgr.getHandler().sendMessage(h5Msg);
				break;
			case 0x00132030://当前在线人数
				QueryOnlineNumParser parser = new QueryOnlineNumParser();
				QueryOnlineNumResponseBean onlineNumResponseBean = parser.decode(byteBuffer);
				AppLogger.logClass("当前Svc在线人数="+onlineNumResponseBean.clsOnlineUserCount);

				Message onlineMsg =  Message.obtain();
				onlineMsg.what = 1228;
				onlineMsg.obj = onlineNumResponseBean;
				mMgr.getHandler().sendMessage(onlineMsg);
				break;
			case 0x00130110:
				// readResultCode advances the buffer, so the start position is saved and restored
				// before JoinClassParser decodes the full packet.
				int beginPos = byteBuffer.position();
				AppLogger.logSocket("join class");
				AppLogger.logSocket("s2c ----- 进入教室协议::::0x00130110 ");
				int retCode = PacketUtil.readResultCode(byteBuffer);
				AppLogger.logSocket("进入教室响应码 >>>>>> " + retCode);
				
				Message msg2=Message.obtain();
				// A full classroom is reported as 1226 without resetting the connection. Any other
				// non-zero code throws, and run resets and restarts the socket.
				if(retCode==0x00100014){
					msg2.what = 1226;
					mMgr.getHandler().sendMessage(msg2);
					AppLogger.logSocket("教室人数超过限制 >>>>>> ");
					return;
				}
				if(retCode!=0){
					AppLogger.logSocket("进入教室失败 >>>>>> code: " + retCode);
					throw new Exception("failed to join class, code: " + retCode);
				}
				byteBuffer.position(beginPos);
				JoinClassParser classParser=new  JoinClassParser();
				JoinClassResponseBean bean1 = (JoinClassResponseBean) classParser
						.decode(byteBuffer);
				/*
				 * 打印老师是否在线
				 */	
				if (JoinClassResponseBean.MemberInfo.isTeacherRole(bean1.TeacherIn)) {
					AppLogger.logSocket("进入教室时，老师已经在教室 ");
				}else{
					 AppLogger.logSocket("teacher out now");
				}
				msg2.what = 1204;
				msg2.obj = bean1;
				mMgr.getHandler().sendMessage(msg2);
				AppLogger.logSocket("服务器响应 ----- 进入教室成功::::0x00130110 ");
				if(ClassEnterTracker.enabled){
					ClassEnterTracker.onJoinClass();
				}	
				break;
			case 0x00130111:
				SockFocusLeaveReponse.FocusLeaveBean focusLeaveBean = (SockFocusLeaveReponse.FocusLeaveBean) new SockFocusLeaveReponse()
						.decode(byteBuffer);
				// Handled only when the class id in the packet equals GlobalParams.packUserCode().
				// Reason 0 means removal from the classroom (1207); any other reason means login
				// on another device (1500). arg1 carries the reason in both cases.
				if (focusLeaveBean.classId == GlobalParams.packUserCode()) {
					Message msg3 = Message.obtain();
					msg3.arg1 = focusLeaveBean.reason;
					if(focusLeaveBean.reason==0){
						// 踢出教室
						msg3.what = 1207;
						msg3.obj = ResUtils.getLocalizedString("account_classroom_kickout");
					} else {
						// 账号在其他设备登录
						msg3.what = 1500;
						msg3.obj = ResUtils.getLocalizedString("account_login_other_device");
					}
					mMgr.getHandler().sendMessage(msg3);
				}
				break;
			case 0x00130120:
				ByteBuffer respBuffer = PacketUtil.getBody(byteBuffer);
				int code = respBuffer.getInt();
				AppLogger.logSocket("handup resp code :"+code);
				// Only response code 0x00100030 is reported, as 1223. Every other code, including
				// 0, is only logged.
				if(code==0x00100030) {
					Message msg3 = Message.obtain();
					msg3.what = 1223;
					msg3.arg1 = code;
					mMgr.getHandler().sendMessage(msg3);
				}
				break;
			case 0x00130125:
				HandsMessageDecoder decoder = new HandsMessageDecoder();
				HandsBean hands = decoder.decode(byteBuffer);
				AppLogger.logClass("hands up，targetUser="+hands.targetUID);
				AppLogger.logClass("hands up，micState="+hands.micState);
				
				// The queue is trimmed to the allowed number of speakers before posting. A fresh
				// Message is obtained, so nothing left over from the join-class branch is reused.
				hands = handleDataForHandsup(hands);
				msg2 = Message.obtain();
				msg2.what = 1208;
				msg2.obj = hands;
				this.mMgr.getHandler().sendMessage(msg2);			
				break;
			case 0x00130123:
				HandsPacketDecoder phOn = new HandsPacketDecoder();
				hands = phOn.decode(byteBuffer);
				long currentLoginId = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
				AppLogger.logClass("open class hands up，targetUser="+hands.targetUID);
				// Posted only when the target is the current user, compared with the id parsed
				// from GlobalParams.lastMessage (0 if unparsable). Unlike 0x00130125, the queue is
				// not trimmed.
				if(hands.targetUID==currentLoginId){
					AppLogger.logClass("open class hands up，micState="+hands.micState);
					Message msg4 = Message.obtain();
					msg4.what = 1208;
					msg4.obj = hands;
					mMgr.getHandler().sendMessage(msg4);
				}
				break;
			case 0x00130118:
				AppLogger.logTagged(TAG, "接收手动切换请求");
				SimpleQuaveFenParser quaveFenParser = new SimpleQuaveFenParser();
				QuaveFenBean quaveFenBean = quaveFenParser.decode(byteBuffer);
				Message quaveFenMsg = Message.obtain();

				quaveFenMsg.what = 1219;
				quaveFenMsg.obj = quaveFenBean;

				mMgr.getHandler().sendMessage(quaveFenMsg);
				break;
			case 0x0013011A:
				AppLogger.logTagged(TAG, "接收手动切换应答");
				SimpleQuaveFenParser quaveFenAckParser = new SimpleQuaveFenParser();
				QuaveFenBean quaveFenAckBean = quaveFenAckParser.decode(byteBuffer);
				// The acknowledgement is posted only when the bean decoded and names a non-zero
				// SDK id.
				if(quaveFenAckBean != null && quaveFenAckBean.sdkId != 0) {
					Message quaveFenAckMsg = Message.obtain();

					quaveFenAckMsg.what = 1218;
					quaveFenAckMsg.obj = quaveFenAckBean;

					mMgr.getHandler().sendMessage(quaveFenAckMsg);
				}
				break;
			case 0x0013011D:
				MultiQuaveFenParser multi = new MultiQuaveFenParser ();
				QuaveFenBean multiQuaveFenBean = multi.decode(byteBuffer);
				if(multiQuaveFenBean == null) {
					return;
				}
				AppLogger.logTagged(TAG, "s2c ----- 0x0013011D 变更AV SDK列表通知" + multiQuaveFenBean.getVecSDK());
				
				// The first entry of the SDK list overwrites the decoded sdkId. An empty or null
				// list gives 0, and the notification is then dropped.
				byte[] vecSDK = multiQuaveFenBean.vecSDK;
				byte newSdkId = 0;
				if(vecSDK != null && vecSDK.length > 0) {
					newSdkId = vecSDK[0];
				}
				multiQuaveFenBean.sdkId = newSdkId;
				if(newSdkId == 0) {
					AppLogger.logTagged(TAG, "异常 ---- sdkId为0, 不做处理");
					return;
				}
				Message multiMsg = Message.obtain();

				multiMsg.what = 1218;
				multiMsg.obj = multiQuaveFenBean;

				mMgr.getHandler().sendMessage(multiMsg);
				
				if(ClassEnterTracker.enabled){
					ClassEnterTracker.onQuaveFenChanged();
				}	
				break;
			case 0x00130141:
                SockReportNetworkResponse networkResponse = new SockReportNetworkResponse();
                SockReportNetworkResponse.ReportNetworkBean liveBoardReport = networkResponse.decode(byteBuffer);
                // Only logged and shown in the floating log; no message is posted.
                String log = String.format("收到智能感知用户设备变化响应=%s", liveBoardReport == null ? "ReportNetworkBean is null" : liveBoardReport.toString());
				AppLogger.logClass(log);
				FloatPopup.getInstance().appendLog(log);
				break;
			case 0x00130146:
				AppLogger.logTagged(TAG, "教材变更通知,更换教材");
				FloatPopup.getInstance().appendLog("教材变更通知,更换教材");
				SockUpdateMaterialResponse updateMaterialResponse = new SockUpdateMaterialResponse();
				SockUpdateMaterialResponse.ReplaceTeachBean replaceTeachBean = updateMaterialResponse.decode(byteBuffer);
				
				Message repMsg = Message.obtain();
				repMsg.what = 1221;
				repMsg.obj = replaceTeachBean;
				
				mMgr.getHandler().sendMessage(repMsg);
				
				break;
			default:
				break;
		}
	}
	
	/**
	 * 对于排队数据需要做处理，只保留允许发言人数以内的排队用户
	 * 
	 * @param hands
	 * @return
	 */
	public HandsBean handleDataForHandsup(HandsBean hands) {
		// Keeps the first min(allowSpeakNum, queue size) queued users. Example: 5 queued with
		// allowSpeakNum 3 keeps users 0–2. A null or empty queue, or a non-positive allowance,
		// gives an empty list.
		ArrayList<LineUser> speakUser =  new ArrayList<LineUser>();
		int usersNum = 0;
		if(hands.lineUsers!=null&&!hands.lineUsers.isEmpty()){
			if(hands.allowSpeakNum>=hands.lineUsers.size()){
				usersNum = hands.lineUsers.size();
			}else{
				usersNum = (int) hands.allowSpeakNum;//多余的排队
			}
		}else{
			usersNum = 0;
		}
		for(int i=0;i<usersNum;i++){
			speakUser.add(hands.lineUsers.get(i));
		}
		// Returns a new bean and leaves the input's list untouched. The line-user count is copied
		// unchanged, so it can exceed the trimmed list's size.
		return  new HandsBean(hands.getClsId(),hands.getOpType(),hands.targetUID,hands.allowSpeakNum,hands.getLineUserNum(),speakUser,hands.micState);					
	}
	
	/**
	 * Handles connect, login, heartbeat and forced-offline commands. A non-zero connect or login
	 * result throws, so run resets the connection instead of continuing.
	 */
	private void handleBusinessPackets(ByteBuffer byteBuffer, int command) throws Exception {
		
		switch (command) {
		case 0x00110011:
			AppLogger.logSocket("client connect");
			AppLogger.logSocket("s2c服务器响应 - 接收到客户端接入Response ::: 0x00110011");
			int retCode = PacketUtil.readResultCode(byteBuffer);
			
			if (retCode != 0) {
				AppLogger.logSocket("异常Exception - 客户端接入失败， code: " + retCode);
				
				throw new Exception("client connection failed, code: " + retCode);
			} else {
				AppLogger.logSocket("    客户端接入成功，下一步执行登录操作");
				FloatPopup.getInstance().appendLog("svc connect request ok");
				if(ClassEnterTracker.enabled){
					ClassEnterTracker.onSvcConnected();
				}
			}
			
			break;
		case 0x00110012:
			AppLogger.logSocket("s2c服务端响应 - 用户登录Response ::: 0x00110012");
			
			int resultCode = PacketUtil.readResultCode(byteBuffer);
			if (resultCode != 0) {
                AppLogger.logSocket("client login fail:" + resultCode);
				AppLogger.logSocket("异常Exception - 用户登录Response数据异常， resultCode: " + resultCode);
				
				throw new Exception("client login fail:" + resultCode);
			}
			FloatPopup.getInstance().appendLog("svc login request result : ok");
			AppLogger.logSocket("client login ok");
			AppLogger.logSocket("    svc用户登录成功,在此之后才可以发送进入教室协议");
			// Login must complete before the join-class request is sent; notifying the manager
			// here lets that next step go ahead.
			mMgr.notifyLoginComplete();
			if(ClassEnterTracker.enabled){
				ClassEnterTracker.onSvcLogin();
			}
			break;
		case 0x00110014:
			// 账号在其他设备登录，被迫下线
			AppLogger.logSocket("force offline");
			Message repMsg1 = Message.obtain();
            repMsg1.what = 1207;
            repMsg1.obj = ResUtils.getLocalizedString("account_login_other_device");
			
			mMgr.getHandler().sendMessage(repMsg1);
			break;
		case 0x00110001:
			AppLogger.logSocket("receibe heart beat ack");
			FloatPopup.getInstance().appendLog("receibe heart beat back");
			// A heartbeat acknowledgement clears the manager's pending heartbeat messages.
			mMgr.removeHeartbeatMessages();
			break;
		case 0x0011000F:
			ByteBuffer heartBuffer = PacketUtil.getBody(byteBuffer);
			// The sequence number is read only to move past it. Mode 1 enables server heartbeats,
			// and the interval short is in seconds; for example mode 1 with 15 gives enabled and
			// 15000 ms.
			int seq = heartBuffer.getShort();
			byte mode = heartBuffer.get();
			boolean enabled = (mode == 1 ? true : false);
			int interval = heartBuffer.getShort() * 1000;
			
			mMgr.setS2CHeartbeatEnabled(enabled, interval);
			
			break;
		case 0x00110021:
			
			// The option code is only logged. This case has no break, so it falls into default,
			// which does nothing more.
			int optcode = PacketUtil.getBody(byteBuffer).get();
			AppLogger.logSocket("user_notification:"+optcode);
						
		default:
			break;
		}
	}
	
	private void handleGroupChatPackets(ByteBuffer byteBuffer, int command) throws Exception {
		// Group-chat packets in the 0x0018xxxx range are accepted but ignored.
		return;
	}	
	   /**
     * 处理消息列表
     * 
     * @param chatList
     *            消息列表
     */
    private void handleMessageList(List<TextChatBean> chatList) {
    	// A null list counts as empty. Null entries are skipped, and each remaining entry is
    	// posted as its own 1205 message in list order.
    	int size = chatList == null ? 0 : chatList.size();
		for(int i=0; i<size; i++){
			TextChatBean chatBean = chatList.get(i);
			if(chatBean == null) {
				continue;
			}
			Message msg = Message.obtain();
			msg.what = 1205;
			msg.obj = chatBean;			
			mMgr.getHandler().sendMessage(msg);
        }
    }
}

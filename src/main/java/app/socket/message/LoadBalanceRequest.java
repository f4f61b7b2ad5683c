/*
 * Holds the fixed load-balancer addresses and builds the load-balance request packet, whose body
 * is all zero bytes. The address list is a host-by-port product built once in a static block.
 * getServerList returns it, except in debuggable builds, where a saved comma-separated host string
 * replaces the hosts. getHostListString reduces either list to each host once, and
 * getLoadBalanceIp chooses between the saved string and that reduced list.
 */
package app.socket.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class LoadBalanceRequest extends SocketPacket {
	private static final String[] hosts = new String[] {
			"svc.service.example",
			"203.0.113.1",
			"203.0.113.2",
			"203.0.113.3",
	};

	private static final short[] ports = new short[] {6000, 80};
	/**
	 * Filled port by port: every host with the first port, then every host with the second, giving
	 * 8 entries.
	 */
	private static final List<Pair<String, Integer>> serverList = new ArrayList<>();

	// 把hosts值生成 serverList 值的系数组合
	static {
		int portsLength = ports.length;
		for(int i = 0; i < portsLength; ++i) {
			short port = ports[i];
			int hostsLength = hosts.length;
			for(int j = 0; j < hostsLength; ++j) {
				String ip = hosts[j];
				serverList.add(new Pair<>(ip, (int) port));
			}
		}
	}

	/**
	 * Returns the shared static list itself, so a caller that changes it changes what every later
	 * caller sees.
	 */
	public static List<Pair<String, Integer>> getServerList() {
		if(AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext())) {
			// In debuggable builds getLoadBalanceIp reads the saved preference and does not call
			// back into this method.
			String hosts = getLoadBalanceIp(AppDeviceInfo.getAppContext());
			if(TextUtils.isEmpty(hosts)) {
				return serverList;
			}
			// Keeps the same port-major order as the static list; "a,b" gives a:6000, b:6000,
			// a:80, b:80.
			String[] hostArray = hosts.split(",");
			List<Pair<String, Integer>> list = new ArrayList<>();
			int portsLength = ports.length;
			for(int i = 0; i < portsLength; i ++){
				short port = ports[i];
				int hostsLength = hostArray.length;
				for(int j = 0; j < hostsLength; ++j) {
					String ip = hostArray[j];
					list.add(new Pair<>(ip, (int) port));
				}
			}
			return list;
		}
		return serverList;
	}

	/**
	 * 将服务器列表中去重后的地址拼接成逗号分隔的字符串
	 */
	public static String getHostListString() {
		List<Pair<String, Integer>> list = getServerList();
		int listSize = list.size();
		List<String> hosts = new ArrayList<>();
		// Keeps the first time each host appears, so hosts repeated across ports collapse: a:6000,
		// b:6000, a:80, b:80 becomes "a,b".
		for(int i = 0; i < listSize; ++i) {
			String ip = list.get(i).first;
			if(!hosts.contains(ip)) {
				hosts.add(ip);
			}
		}
		StringBuilder sb = new StringBuilder();
		int index = 0;
		for(String ip : hosts) {
			if(index > 0) {
				sb.append(",");
			}
			sb.append(ip);
			index ++;
		}
		return sb.toString();
	}

	public static String getLoadBalanceIp(Context appContext) {
		String serverAcLoadBalanceIp;
		// Debuggable builds use the saved preference; other builds use the joined static host
		// list.
		if(AppDeviceInfo.isDebuggable(appContext)) {
			serverAcLoadBalanceIp = SpUtil.getString("server_loadbalance_ip", "server_loadbalance_ip");
		} else {
			serverAcLoadBalanceIp = getHostListString();
		}
		Log.e("serverAcLoadBalanceIp", "获取IP为serverAcLoadBalanceIp =" + serverAcLoadBalanceIp);
		return serverAcLoadBalanceIp;
	}


	@Override
	public int getType() {
		return 1048592;
	}

	@Override
	public byte[] getBody() {
		// 14 bytes in total, every one of them zero.
		ByteBuffer buffer = ByteBuffer.allocate(4 + 1 + 1 + 8); // int + 1个字节 + 1个字节 +  u_long
		buffer.putInt(0); //  用户编号
		buffer.put((byte) 0);	//	平台编号
		buffer.put((byte) 0);	//	平台编号
		buffer.putLong(0); //  课程类型
		return SocketPacket.toBytes(buffer);
	}
}

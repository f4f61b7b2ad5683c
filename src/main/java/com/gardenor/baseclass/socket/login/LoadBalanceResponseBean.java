/*
 * Server list from load balancing: a result code plus server IPs and ports, each with its count.
 */
package com.gardenor.baseclass.socket.login;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 负载均衡下发的服务器列表
 */
public class LoadBalanceResponseBean extends BaseSocketBean {
    public int rspCode;
    public int ServerIPNum;
    public List<String> ServerIP;
    public int PortNum;
    public List<Short> Port;
}

/*
 * Gathers network constants: a table of integer codes, two default strings, the byte order and the
 * server endpoint. Multi-byte values handled with BYTE_ORDER put the least significant byte first;
 * for example, the int 6000 becomes bytes 0x70 0x17 0x00 0x00. The codes and defaults are final.
 * HOST and PORT are plain mutable statics, so any class can reassign the endpoint at runtime, and
 * later reads return the new values.
 */
package app.net.constants;

import java.nio.ByteOrder;

/**
 * 网络模块常量配置
 */
public final class NetConfig {

    /**
     * Each code is a compile-time int constant, so the compiler copies its value into every class
     * that uses it. If a number here changes, those classes keep the old value until they are
     * recompiled too.
     */
    public static final int CODE_A = 1245460;
    public static final int CODE_A0 = 1245535;
    public static final int CODE_B = 1245461;
    public static final int CODE_B0 = 1245521;
    public static final int CODE_C = 1245462;
    public static final int CODE_C0 = 1245522;
    public static final int CODE_D = 1245463;
    public static final int CODE_D0 = 1245523;
    public static final int CODE_E = 1245464;
    public static final int CODE_E0 = 1245524;
    public static final int CODE_F = 1245465;
    public static final int CODE_F0 = 1245525;
    public static final int CODE_G = 1245466;
    public static final int CODE_G0 = 1245526;
    public static final int CODE_H = 1245467;
    public static final int CODE_H0 = 1245527;
    public static final int CODE_I = 1245468;
    public static final int CODE_I0 = 1245528;
    public static final int CODE_J = 1245469;
    public static final int CODE_J0 = 1245529;
    public static final int CODE_K = 1245477;
    public static final int CODE_K0 = 1245530;
    public static final int CODE_L = 1253381;
    public static final int CODE_L0 = 1245531;
    public static final int CODE_M = 1245201;
    public static final int CODE_M0 = 1253424;
    public static final int CODE_N = 1245202;
    public static final int CODE_N0 = 1253377;
    public static final int CODE_O = 1245472;
    public static final int CODE_O0 = 1253378;
    public static final int CODE_P = 1245475;
    public static final int CODE_P0 = 1253379;
    public static final int CODE_Q = 1245473;
    public static final int CODE_Q0 = 1253380;
    public static final int CODE_R = 1245203;
    public static final int CODE_R0 = 1253415;
    public static final int CODE_S = 1245204;
    public static final int CODE_S0 = 1253416;
    public static final int CODE_T = 1245206;
    public static final int CODE_T0 = 1253405;
    public static final int CODE_U = 1245209;
    public static final int CODE_U0 = 1245409;
    public static final int CODE_V = 1245227;
    public static final int CODE_V0 = 1245953;
    public static final int CODE_W = 1245457;
    public static final int CODE_W0 = 1245408;
    public static final int CODE_X = 1245217;
    public static final int CODE_X0 = 1253382;
    public static final int CODE_Y = 1245218;
    public static final int CODE_Z = 2031632;
    public static final int CODE_a = 40;
    public static final int CODE_a0 = 1114133;
    public static final int CODE_b = 1;
    public static final int CODE_b0 = 1245231;
    public static final int CODE_c = 60007;
    public static final int CODE_c0 = 1245207;
    public static final int CODE_d = 235;
    public static final int CODE_d0 = 1245208;
    public static final int CODE_e0 = 1245222;
    /**
     * CODE_f and CODE_g are both 0, so one switch cannot list them as separate cases, and no
     * comparison can tell them apart.
     */
    public static final int CODE_f = 0;
    public static final int CODE_f0 = 1245223;
    public static final int CODE_g = 0;
    public static final int CODE_g0 = 1114132;
    public static final int CODE_h0 = 1245510;
    public static final int CODE_i0 = 1245505;
    public static final int CODE_j0 = 1245552;
    public static final int CODE_k0 = 1048624;
    public static final int CODE_l = 1048592;
    public static final int CODE_l0 = 1638486;
    public static final int CODE_m = 1114129;
    public static final int CODE_m0 = 1638487;
    public static final int CODE_n = 1114142;
    public static final int CODE_n0 = 1638488;
    public static final int CODE_o = 1114113;
    public static final int CODE_o0 = 1310748;
    public static final int CODE_p = 1114130;
    public static final int CODE_p0 = 1310749;
    public static final int CODE_q = 1114127;
    public static final int CODE_q0 = 1245424;
    public static final int CODE_r = 1114145;
    public static final int CODE_r0 = 1245425;
    public static final int CODE_s = 1245185;
    public static final int CODE_s0 = 1245432;
    public static final int CODE_t = 1245187;
    public static final int CODE_t0 = 1245433;
    public static final int CODE_u = 1245312;
    public static final int CODE_u0 = 1245434;
    public static final int CODE_v = 1245315;
    public static final int CODE_v0 = 1245516;
    public static final int CODE_w = 1245316;
    public static final int CODE_w0 = 1245517;
    public static final int CODE_x = 1245456;
    public static final int CODE_x0 = 1245518;
    public static final int CODE_y = 1245458;
    public static final int CODE_y0 = 1245519;
    public static final int CODE_z = 1245459;
    public static final int CODE_z0 = 1245520;

    // 默认值
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_TEXT_2 = "";

    // 字节序、主机地址与端口
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;
    /**
     * Neither field is final nor volatile. A reassignment made on one thread is guaranteed visible
     * to another thread only after some other synchronization between them.
     */
    public static String HOST = "203.0.113.10";
    public static int PORT = 6000;
}

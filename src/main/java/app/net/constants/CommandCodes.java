/*
 * Integer message codes defined as interface constants. 0x0004 and 0x0005 are written in hex but
 * equal 4 and 5, and no two values are equal.
 */
package app.net.constants;

public interface CommandCodes {

    int MSG_t = 0x0004;

    int MSG_u = 0x0005;

    int MSG_v = 0;

    int MSG_w = 1;

    int MSG_x = 2;

    int MSG_y = 153;

    int MSG_p = 90;

    int MSG_q = 91;

    int MSG_a = 41;

    int MSG_b = 40;

    int MSG_c = 80;

    int MSG_d = 81;

    int MSG_e = 124;

    int MSG_f = 125;

    int MSG_g = 126;

    int MSG_h = 127;

    int MSG_i = 128;

    int MSG_j = 144;
    int MSG_k = 145;
    int MSG_l = 146;
    int MSG_m = 147;
    int MSG_n = 148;
    int MSG_o = 131;

}

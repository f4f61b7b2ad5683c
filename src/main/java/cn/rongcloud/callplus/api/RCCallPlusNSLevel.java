/*
 * Holds five noise-suppression levels with integer codes 0 to 4 and parses codes back into levels.
 */
package cn.rongcloud.callplus.api;

/**
 *  降噪级别
 *
 *
 */
public enum RCCallPlusNSLevel {

    NS_LOW(0),
    NS_MODERATE(1),
    NS_HIGH(2),
    NS_VERYHIGH(3),
    NS_MUSIC(4);//音乐模式

    private int value;

    RCCallPlusNSLevel(int type) {
        this.value = type;
    }

    // 未知值（包括 4）按 NS_MODERATE 处理
    public static RCCallPlusNSLevel parseValue(int value) {
        // parseValue never returns NS_MUSIC, so that constant does not round-trip through getValue
        // and parseValue.
        switch (value) {
            case 0:
                return NS_LOW;
            case 1:
                return NS_MODERATE;
            case 2:
                return NS_HIGH;
            case 3:
                return NS_VERYHIGH;
            default:
                return NS_MODERATE;
        }
    }

    public int getValue() {
        return value;
    }
}

package subclass;

/**
 * 其他人离开子教室的通知（0x00132004），包体和进入子教室的通知相同
 */
public class SubClassOtherLeaveParser extends SubClassEnterNotifyParser {
}

package notify;

/**
 * 有人离开教室（0x00130014），包体和进入教室的通知相同
 */
public class UserLeaveHandler extends UserEnterHandler {
}

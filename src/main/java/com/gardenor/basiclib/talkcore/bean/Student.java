package com.gardenor.basiclib.talkcore.bean;

/**
 * 课堂里的一名学生：身份、昵称头像、星星数、所在小组和麦克风状态；data 挂着显示它的视图持有者。
 */
public class Student {
    public String userId;
    public String uid;
    public String name;
    public String avatar;
    public String nameColor = "#8a000000"; // the member rows parse it (Color.parseColor); a class message (1308) changes it
    public int star;
    public int role;
    public String groupId;
    public Group parent;
    public boolean micState;
    public Object data;
}

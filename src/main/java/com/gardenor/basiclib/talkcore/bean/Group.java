/*
 * Plain data holder with public fields and no logic; because students is a LinkedHashMap,
 * iteration follows insertion order.
 */
package com.gardenor.basiclib.talkcore.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 课堂里的一个小组：组名、星星数、带组老师和组内学生（按 userId）；data 挂着显示它的视图持有者。
 */
public class Group {
    public String groupId;
    public String groupName;
    public int star;
    public int stuCount;
    public String teaId;
    public String teaUid;
    public String teaName;
    public int teaRole;
    public Map<String, Student> students = new LinkedHashMap<>();
    public Object data;
}

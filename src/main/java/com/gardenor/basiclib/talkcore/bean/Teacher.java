/*
 * Plain data holder with public fields and no logic.
 */
package com.gardenor.basiclib.talkcore.bean;

/**
 * 课堂里的老师。
 */
public class Teacher {
    public long id;
    public String name;
    public boolean isTeacher;
    public int role;
    public String cusData;
}

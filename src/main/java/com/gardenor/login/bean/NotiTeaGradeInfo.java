package com.gardenor.login.bean;

/**
 * The info of a teacher-grade push (parsed by fastjson from the push's info object): the booking,
 * course and teacher it is about.
 */
public class NotiTeaGradeInfo {

	public String appointID;

	public String courseID;

	public String teaID;
}

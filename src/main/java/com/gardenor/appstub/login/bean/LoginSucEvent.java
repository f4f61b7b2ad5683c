package com.gardenor.appstub.login.bean;

/**
 * Posted once a sign-in has succeeded and its result is saved.
 */
public class LoginSucEvent {
}

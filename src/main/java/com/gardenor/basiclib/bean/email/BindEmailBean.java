/*
 * Result of binding an email: a success flag and a message text.
 */
package com.gardenor.basiclib.bean.email;

public class BindEmailBean {
    public boolean isSuccess;
    public String message;
}

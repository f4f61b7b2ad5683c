// Stand-in for Tencent TUIChat's TextAtMessageBean: a group text that mentions members.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TextAtMessageBean extends TextMessageBean {
}

// Stand-in for Tencent TUIChat's classic group chat page.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
}

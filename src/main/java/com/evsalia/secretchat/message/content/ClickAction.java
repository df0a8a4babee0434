/*
 * Lists the places a click can lead to, such as a profile, a chat or a call.
 */
package com.evsalia.secretchat.message.content;

public enum ClickAction {

    USER_PAGE,      // 跳转用户详情页

    CHAT,         // 点击事件跳转与对方聊天

    MAKE_CALL,

    EDIT_PROFILE,      // 跳转用户完善资料

    BIND_PHONE_NUM     // 跳转绑定手机号
}

/*
 * Shared string constants: the WeChat app id and secret, plus intent action names for user-change
 * and logout events.
 */
package com.jalrono.parent.bean;

public class Constants {
    public static final String WEICHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static final String WEICHAT_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String INTENT_ACTION_USER_CHANGE = "net.oschina.action.USER_CHANGE";
    public static final String INTENT_ACTION_LOGOUT = "net.oschina.action.LOGOUT";
}

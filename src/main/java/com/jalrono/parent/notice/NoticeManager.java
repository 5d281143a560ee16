package com.jalrono.parent.notice;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.jalrono.parent.api.ApiHttpClient;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.bean.MessageCount;
import com.jalrono.parent.util.TLog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 消息通知：登录后读取未读消息数
 */
public final class NoticeManager {

    private static MessageCount mNotice = new MessageCount();

    /**
     * Asks the server for the unread message count of the logged-in user and keeps it. Called by
     * AccountHelper.login once the user is saved. The caller attaches the new token only after
     * login returns, so it is attached here first. A failed request keeps the previous count.
     */
    public static void init(Context context) {
        ApiHttpClient.addToken(AccountHelper.getToken());
        OSChinaApi.message_count(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                TLog.log("NoticeManager message_count failed:" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The body is {"message_count_unread": n}; any other shape is logged and ignored.
                try {
                    MessageCount count = AppOperator.createGson().fromJson(responseString, MessageCount.class);
                    if (count != null)
                        mNotice = count;
                } catch (JsonSyntaxException e) {
                    TLog.log("NoticeManager message_count body:" + responseString);
                }
            }
        });
    }

    /**
     * The unread count from the last successful request, 0 before one.
     */
    public static int getUnreadCount() {
        return mNotice.getMessage_count_unread();
    }
}

package com.jalrono.parent.api;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * One AsyncHttpClient shared by every request. URLs arrive complete (OSChinaApi adds the base), so
 * nothing is prefixed here. Headers set here go out with every later request.
 */
public class ApiHttpClient {

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_COOKIE = "Cookie";

    private static final AsyncHttpClient CLIENT = new AsyncHttpClient();

    public static void get(String url, AsyncHttpResponseHandler handler) {
        CLIENT.get(url, handler);
    }

    public static void get(String url, RequestParams params,
                           AsyncHttpResponseHandler handler) {
        CLIENT.get(url, params, handler);
    }

    public static void post(String url, AsyncHttpResponseHandler handler) {
        CLIENT.post(url, handler);
    }

    public static void post(String url, RequestParams params,
                            AsyncHttpResponseHandler handler) {
        CLIENT.post(url, params, handler);
    }

    /**
     * Sends the string as the request body with type application/json (UTF-8), not as form
     * fields.
     */
    public static void post(String url, String json, AsyncHttpResponseHandler handler) {
        StringEntity entity = new StringEntity(json, ContentType.APPLICATION_JSON);
        CLIENT.post(null, url, entity, "application/json", handler);
    }

    /**
     * The params go in a form body, as with post.
     */
    public static void put(String url, RequestParams params,
                           AsyncHttpResponseHandler handler) {
        CLIENT.put(url, params, handler);
    }

    /**
     * token is the whole header value, "<token_type> <access_token>", e.g. "Bearer abc". A later
     * call replaces the earlier value.
     */
    public static void addToken(String token) {
        CLIENT.addHeader(HEADER_AUTHORIZATION, token);
    }

    public static void removeToken() {
        CLIENT.removeHeader(HEADER_AUTHORIZATION);
    }

    public static void setCookieHeader(String cookie) {
        CLIENT.addHeader(HEADER_COOKIE, cookie);
    }
}

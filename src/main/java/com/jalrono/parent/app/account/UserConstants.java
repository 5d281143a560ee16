/*
 * Declares a key string; interface fields are implicitly public, static and final.
 */
package com.jalrono.parent.app.account;

public interface UserConstants {

    String HOLD_ACCOUNT = "hold_account";//保存账号

}

package com.jalrono.parent.app.account.bean;

import java.io.Serializable;

/**
 * Access token, e.g. {"access_token":"abc","token_type":"Bearer"}. Requests carry it as
 * "<token_type> <access_token>".
 */
public class Token implements Serializable {
    String access_token;
    String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}

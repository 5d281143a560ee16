package com.jalrono.parent.api.bean;

import com.jalrono.parent.app.account.bean.User;

import java.io.Serializable;

/**
 * Body of /auth/login and /auth/submit-mobile-validate, e.g. {"user":{..., "token":{...}}}.
 */
public class LoginResult implements Serializable {
    User user;

    public User getUser() {
        return user;
    }
}

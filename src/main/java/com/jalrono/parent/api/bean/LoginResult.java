package com.jalrono.parent.api.bean;

import com.jalrono.parent.app.account.bean.Token;
import com.jalrono.parent.app.account.bean.User;

import java.io.Serializable;

/**
 * Body of /auth/login and /auth/submit-mobile-validate, e.g. {"user":{..., "token":{...}}}.
 */
public class LoginResult implements Serializable {
    User user;
    /**
     * A token sent beside the user rather than inside it.
     */
    Token token;

    /**
     * The user comes back holding its token, since AccountHelper.getToken reads it from the user
     * right after login. A token sent beside the user is attached when the user has none.
     */
    public User getUser() {
        if (user != null && user.getToken() == null && token != null) {
            user.setToken(token);
        }
        return user;
    }
}

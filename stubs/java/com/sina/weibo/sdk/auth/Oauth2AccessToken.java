package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/** Stand-in for the Weibo SDK's access token. */
public class Oauth2AccessToken {
    private String uid;
    private String token;

    /**
     * Only the uid and the access token are read here; the Weibo SDK also reads the expiry and the
     * refresh token.
     */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken t = new Oauth2AccessToken();
        if (values != null) {
            t.uid = values.getString("uid");
            t.token = values.getString("access_token");
        }
        return t;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token);
    }

    public String getUid() {
        return uid;
    }
}

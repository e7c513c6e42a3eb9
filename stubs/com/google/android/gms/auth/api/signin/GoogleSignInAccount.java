// Stand-in for Google Sign-In, which cannot be had here: an account read from its saved JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInAccount {
    public final String id;
    public final String email;

    private GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    /** The account that the saved JSON describes; JSONException when it is not JSON. */
    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        JSONObject saved = new JSONObject(json);
        return new GoogleSignInAccount(saved.optString("id", null), saved.optString("email", null));
    }
}

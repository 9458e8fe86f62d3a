// Stand-in for the Facebook SDK's AccessToken (com.facebook): the token a login returned, with the
// profile (JSON) that Facebook keeps for it, if the login's result carried one.
package com.facebook;

public final class AccessToken {
    private final String token;

    private final String profile;

    public AccessToken(String token) {
        this(token, null);
    }

    public AccessToken(String token, String profile) {
        this.token = token;
        this.profile = profile;
    }

    /** The profile kept for this token (stand-in only), or null. */
    String getProfile() {
        return profile;
    }

    public String getToken() {
        return token;
    }
}

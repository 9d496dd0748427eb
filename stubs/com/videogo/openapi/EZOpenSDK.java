// Stand-in for the EZVIZ open SDK (vendor, not served): the account and player factory. No camera or
// EZVIZ service can be reached here: the token is kept, logout forgets it, and a player made for a URL
// plays nothing and reports that no device answered (see EZPlayer).
package com.videogo.openapi;

public class EZOpenSDK {
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private String accessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void logout() {
        accessToken = null;
    }

    public EZPlayer createPlayerWithUrl(String url) {
        return new EZPlayer(url);
    }
}

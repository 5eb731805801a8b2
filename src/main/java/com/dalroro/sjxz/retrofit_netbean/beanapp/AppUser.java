package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * The logged-in user as login, registration and binding return it.
 */
public class AppUser {
    private String token;
    private String userNick;
    private boolean imSeller;

    public String getToken() {
        return token;
    }

    public String getUserNick() {
        return userNick;
    }

    public boolean getImSeller() {
        return imSeller;
    }
}

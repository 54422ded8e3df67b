package com.zaldetec.whitelabelandroid.data.pojo;

/**
 * Stored sign-in credentials: the username and the password in the form CryptoUtils.encrypt gives.
 */
public class User {

    /**
     * Both fields are final, so a changed username or password needs a new User.
     */
    private final String username;

    private final String password;

    public User(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

/*
 * Carries three strings from the JSON keys action, challenge and channel; the class stores them
 * untouched and leaves any meaning, validation or null handling to the code that reads it, each
 * getter returning null when its key was absent.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;

public class ChallengeResponse {

    @SerializedName("action")
    private String action;

    @SerializedName("challenge")
    private String challenge;

    @SerializedName("channel")
    private String channel;

    public String getAction() {
        return action;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getChannel() {
        return channel;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}

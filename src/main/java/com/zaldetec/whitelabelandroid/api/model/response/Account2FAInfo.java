/*
 * Holds a device name, an enable time kept as unparsed text and a nullable Boolean flag that
 * throws if unboxed while null; with no @SerializedName, Gson matches JSON keys to these field
 * names.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

public class Account2FAInfo {

    private String deviceName;

    private String enableTime;

    private Boolean enabled;

    public String getDeviceName() {
        return deviceName;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}

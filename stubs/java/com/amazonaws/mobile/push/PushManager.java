// Stand-in for the AWS Mobile Hub helper PushManager:
// records the device registration, the enabled flag and the subscribed topic; nothing is sent.
// Cup calls it from a background thread, so the fields are volatile.
package com.amazonaws.mobile.push;

public class PushManager {
    public static final String DEFAULT_TOPIC = "default";

    public volatile boolean registered;
    public volatile boolean enabled;
    public volatile String subscribedTopic;

    public void registerDevice() {
        registered = true;
    }

    /** Push is available once the device is registered. */
    public boolean isPushEnabled() {
        return registered;
    }

    public void setPushEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDefaultTopic() {
        return DEFAULT_TOPIC;
    }

    public void subscribeToTopic(String topic) {
        subscribedTopic = topic;
    }
}

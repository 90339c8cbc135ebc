// Stand-in for the AWS Mobile Hub helper PushManager (obfuscated names as the app calls them):
// records the device registration, the enabled flag and the subscribed topic; nothing is sent.
// Cup calls it from a background thread, so the fields are volatile.
package com.amazonaws.mobile.push;

public class PushManager {
    public static final String DEFAULT_TOPIC = "default";

    public volatile boolean registered;
    public volatile boolean enabled;
    public volatile String subscribedTopic;

    /** registerDevice */
    public void a() {
        registered = true;
    }

    /** isPushEnabled: push is available once the device is registered. */
    public boolean b() {
        return registered;
    }

    /** setPushEnabled */
    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    /** the default topic */
    public String c() {
        return DEFAULT_TOPIC;
    }

    /** subscribeToTopic */
    public void a(String topic) {
        subscribedTopic = topic;
    }
}

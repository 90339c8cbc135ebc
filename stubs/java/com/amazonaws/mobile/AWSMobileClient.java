// Stand-in for the AWS Mobile Hub helper AWSMobileClient: initializeMobileClientIfNecessary sets up
// the default client once, defaultMobileClient returns it, getPushManager its push manager.
package com.amazonaws.mobile;

import android.content.Context;

import com.amazonaws.mobile.push.PushManager;

public class AWSMobileClient {
    private static volatile AWSMobileClient instance;

    private final PushManager pushManager = new PushManager();

    public static synchronized void initializeMobileClientIfNecessary(Context context) {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
    }

    /** Null until initializeMobileClientIfNecessary has run. */
    public static AWSMobileClient defaultMobileClient() {
        return instance;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}

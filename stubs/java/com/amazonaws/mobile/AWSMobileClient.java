// Stand-in for the AWS Mobile Hub helper AWSMobileClient (obfuscated names as the app calls them):
// a(Context) sets up the default client once, a() returns it, b() its push manager.
package com.amazonaws.mobile;

import android.content.Context;

import com.amazonaws.mobile.push.PushManager;

public class AWSMobileClient {
    private static volatile AWSMobileClient instance;

    private final PushManager pushManager = new PushManager();

    /** initializeMobileClientIfNecessary */
    public static synchronized void a(Context context) {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
    }

    /** defaultMobileClient: null until a(Context) has run. */
    public static AWSMobileClient a() {
        return instance;
    }

    /** getPushManager */
    public PushManager b() {
        return pushManager;
    }
}

/*
 * Checks what application start-up leaves behind. The push manager from AWSMobileClient should end
 * up registered, enabled and subscribed to the "default" topic. AppUtils should hold a request
 * queue, fixed headers, a retry count and a base URL. Subscription completes asynchronously, so
 * the test polls for the topic before reading the flags.
 */
package com.lanlania.cup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.push.PushManager;
import com.app.config.ApiTest;
import com.app.config.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: Robolectric creates Cup from the manifest before each test. */
@RunWith(RobolectricTestRunner.class)
public class CupTest {

    @Test
    public void startSetsUpServicesAndRequestConfig() {
        PushManager push = AWSMobileClient.defaultMobileClient().getPushManager();
        ApiTest.idleUntil(() -> "default".equals(push.subscribedTopic));
        assertTrue(push.registered && push.enabled);

        assertNotNull(AppUtils.getRequestQueue());
        assertEquals("CupAndroidApp", AppUtils.getHeader().get("User-Agent"));
        assertEquals("1.0", AppUtils.getHeader().get("X-AGENT-VERSION"));
        assertEquals(Integer.valueOf(2), AppUtils.getRetry());
        // This test never calls ApiTest.pointAppAtServer, so the base URL is the one set at
        // start-up.
        assertEquals("http://service.example/device/api/v1/", AppUtils.getBaseUrl());
    }
}

/*
 * Application subclass that sets up app-wide services once, when the process creates it. init runs
 * from onCreate. It stores the instance, starts crash reporting, analytics and default fonts,
 * initializes the AWS mobile client and registers for push on a background thread. It then
 * configures RequestConfig with a base URL, a shared Volley queue and default headers. The static
 * queue is created only once per process, and getInstance returns the stored instance that the
 * queue is built from.
 */
package com.lanlania.cup;

import android.app.Application;

import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.push.PushManager;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.app.config.AppUtils;
import com.app.config.RequestConfig;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.flurry.android.FlurryAgent;
import com.lanlania.cup.components.AppHttpStack;

import java.util.HashMap;
import java.util.Map;

import io.fabric.sdk.android.Fabric;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Cup extends Application {

    private static RequestQueue requestQueue;
    private static Cup instance;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // Set first, because getInstance below reads it when the request queue is built.
        instance = this;

        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(core)
                .build();
        Fabric.with(this, crashlyticsKit);

        new FlurryAgent.Builder()
                .withLogEnabled(false)
                .build(this, "FLURRY_API_KEY");

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_regular))
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Initialize the AWS Mobile Client
        AWSMobileClient.initializeMobileClientIfNecessary(getApplicationContext());

        // Handle push notification registration in a background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, and relies on
                // AWSMobileClient.initializeMobileClientIfNecessary(context) having run
                // above, before start().
                PushManager pushManager = AWSMobileClient.defaultMobileClient().getPushManager();
                pushManager.registerDevice();

                // Push is switched on and the default topic subscribed only when push is enabled
                // after registering the device.
                if (pushManager.isPushEnabled()) {
                    pushManager.setPushEnabled(true);

                    pushManager.subscribeToTopic(pushManager.getDefaultTopic());
                }
            }
        }).start();

        RequestConfig config = new RequestConfig(getApplicationContext())
                .setBaseUrl("http://service.example/device/api/v1/");
        // The queue is static, so it is built only while still null, and every later init reuses
        // it; requests go through AppHttpStack.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getInstance(), new AppHttpStack());
        }
        // The object returned by setQueue carries the rest of the chain; both header values are
        // fixed except the version, which is read from the app's version name.
        RequestConfig queuedConfig = config.setQueue(requestQueue);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "CupAndroidApp");
        headers.put("X-AGENT-VERSION", AppUtils.getAppVersionName(this));
        // The retry count comes from the time_out integer resource.
        queuedConfig.setHeaders(headers)
                .setRetryCount(getResources().getInteger(R.integer.time_out));
    }

    /**
     * Returns null until init has stored the instance.
     */
    private static synchronized Cup getInstance() {
        return instance;
    }
}

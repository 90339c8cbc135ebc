package com.app.config;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlania.cup.stub.ApiServer;

import java.util.function.BooleanSupplier;

/** Test support: the API server stand-in, the app pointed at it, and idling until an answer arrives. */
public final class ApiTest {
    private static ApiServer server;

    private ApiTest() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start();
        }
        return server;
    }

    public static void pointAppAtServer() {
        pointAppAt(server().baseUrl());
    }

    /** Sets the app's base URL, as Cup does; a dead address gives the no-connection path. */
    public static void pointAppAt(String baseUrl) {
        AppUtils.config.setBaseUrl(baseUrl);
    }

    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

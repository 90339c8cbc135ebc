// Stand-in for Crashlytics (Fabric's crash-reporting kit): a plain kit object that keeps its core
// and notes when KitLoader starts it. It reports nothing.
package com.crashlytics.android;

import android.content.Context;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static volatile Crashlytics started;

    public final CrashlyticsCore core;
    public Context context;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public void start(Context context) {
        this.context = context;
        started = this;
    }

    /** The kit started last, or null before any start. */
    public static Crashlytics getInstance() {
        return started;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}

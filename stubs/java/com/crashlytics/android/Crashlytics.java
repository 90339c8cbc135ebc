// Stand-in for Crashlytics (Fabric's crash-reporting kit): a plain kit that KitLoader starts. It
// reports nothing.
package com.crashlytics.android;

import android.content.Context;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    public void start(Context context) {
    }

    public static class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}

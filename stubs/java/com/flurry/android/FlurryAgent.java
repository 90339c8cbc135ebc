// Stand-in for Flurry Analytics' FlurryAgent: notes the session start (key, log setting) and counts
// page views; sends nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static volatile String apiKey;
    public static volatile boolean logEnabled;
    public static volatile int pageViews;

    public static void onPageView() {
        pageViews++;
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.logEnabled = logEnabled;
            FlurryAgent.apiKey = apiKey;
        }
    }
}

// Stand-in for Flurry Analytics' FlurryAgent: takes the session start and page views, sends nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    public static void onPageView() {
    }

    public static class Builder {

        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public void build(Context context, String apiKey) {
        }
    }
}

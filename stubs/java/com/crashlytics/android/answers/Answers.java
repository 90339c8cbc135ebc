// Stand-in for Crashlytics Answers (event analytics): takes the events, sends nothing.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
    }

    public void logSearch(SearchEvent event) {
    }
}

// Stand-in for Crashlytics Answers (event analytics): keeps the events it is given, sends nothing.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public final List<Object> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    public void logSearch(SearchEvent event) {
        events.add(event);
    }
}

// Stand-in for Answers' SearchEvent: a plain event the app fills; nothing reads it.
package com.crashlytics.android.answers;

public class SearchEvent {

    public SearchEvent putQuery(String query) {
        return this;
    }
}

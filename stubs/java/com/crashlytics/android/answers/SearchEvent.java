// Stand-in for Answers' SearchEvent: holds the query it is given.
package com.crashlytics.android.answers;

public class SearchEvent {
    public String query;

    public SearchEvent putQuery(String query) {
        this.query = query;
        return this;
    }
}

// Stand-in for Answers' ContentViewEvent: a plain event the app fills; nothing reads it.
package com.crashlytics.android.answers;

public class ContentViewEvent {

    public ContentViewEvent putContentName(String contentName) {
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        return this;
    }
}

// Stand-in for Answers' ContentViewEvent: holds the name, id and type it is given.
package com.crashlytics.android.answers;

public class ContentViewEvent {
    public String contentName;
    public String contentId;
    public String contentType;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }
}

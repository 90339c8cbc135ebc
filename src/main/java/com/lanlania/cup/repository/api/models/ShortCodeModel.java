package com.lanlania.cup.repository.api.models;

/**
 * One short code of a post: Type is "quote", "image" or "video".
 */
public class ShortCodeModel {
    private String Type;
    private String Description;
    private String ImageUrl;

    public boolean isQuote() {
        return "quote".equals(Type);
    }

    public boolean isImage() {
        return "image".equals(Type);
    }

    public boolean isVideo() {
        return "video".equals(Type);
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}

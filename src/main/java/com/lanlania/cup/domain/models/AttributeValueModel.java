package com.lanlania.cup.domain.models;

/**
 * One entry of a post attribute's JSON value, such as {"Type":"video/mp4","Url":"..."}.
 */
public class AttributeValueModel {
    private String Type;
    private String Url;

    public String getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }
}

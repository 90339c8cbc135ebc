/*
 * Holds one attribute value of a post type: its ids, name, slug, value, description and the post
 * type's slug. It can also hold a nested model of the same class in PostTypeAttr. The whole object
 * is Parcelable, so PostDetailModel can carry a list of these inside its own parcel. The Parcel
 * constructor and writeToParcel handle the scalar fields first and the nested model last, in
 * matching order.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PostTypeAttrValueModel implements Parcelable {
    public static final Creator<PostTypeAttrValueModel> CREATOR = new PostTypeAttrValueModelCreator();
    private int PostTypeAttrValueId;
    private String Name;
    private String Slug;
    private String Value;
    private String Description;
    private String PostTypeSlug;
    private int PostTypeAttrId;
    /**
     * This field has the holder's own class, so parcelling recurses into it. The chain ends at the
     * first null, which writeParcelable writes and readParcelable returns as null.
     */
    private PostTypeAttrValueModel PostTypeAttr;

    public PostTypeAttrValueModel() {
    }

    /**
     * Reads the scalar fields in writeToParcel's order and ends with the nested model. This
     * class's loader resolves the class name stored in the parcel.
     */
    protected PostTypeAttrValueModel(Parcel in) {
        this.PostTypeAttrValueId = in.readInt();
        this.Name = in.readString();
        this.Slug = in.readString();
        this.Value = in.readString();
        this.Description = in.readString();
        this.PostTypeSlug = in.readString();
        this.PostTypeAttrId = in.readInt();
        this.PostTypeAttr = in.readParcelable(PostTypeAttrValueModel.class.getClassLoader());
    }

    public int getPostTypeAttrValueId() {
        return PostTypeAttrValueId;
    }

    public void setPostTypeAttrValueId(int postTypeAttrValueId) {
        PostTypeAttrValueId = postTypeAttrValueId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSlug() {
        return Slug;
    }

    public void setSlug(String slug) {
        Slug = slug;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPostTypeSlug() {
        return PostTypeSlug;
    }

    public void setPostTypeSlug(String postTypeSlug) {
        PostTypeSlug = postTypeSlug;
    }

    public int getPostTypeAttrId() {
        return PostTypeAttrId;
    }

    public void setPostTypeAttrId(int postTypeAttrId) {
        PostTypeAttrId = postTypeAttrId;
    }

    public PostTypeAttrValueModel getPostTypeAttr() {
        return PostTypeAttr;
    }

    public void setPostTypeAttr(PostTypeAttrValueModel postTypeAttr) {
        PostTypeAttr = postTypeAttr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PostTypeAttrValueId);
        dest.writeString(this.Name);
        dest.writeString(this.Slug);
        dest.writeString(this.Value);
        dest.writeString(this.Description);
        dest.writeString(this.PostTypeSlug);
        dest.writeInt(this.PostTypeAttrId);
        dest.writeParcelable(this.PostTypeAttr, flags);
    }
}

/*
 * Carries a post category's numeric id, name and slug, and is Parcelable so a post's category list
 * can be parcelled inside PostModel.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PostCategoryModel implements Parcelable {
    public static final Creator<PostCategoryModel> CREATOR = new PostCategoryModelCreator();
    private int PostCategoryId;
    private String Name;
    private String Slug;

    public PostCategoryModel() {
    }

    /**
     * Reads id, name and slug in the order writeToParcel writes them. A null string written with
     * writeString comes back as null.
     */
    protected PostCategoryModel(Parcel in) {
        this.PostCategoryId = in.readInt();
        this.Name = in.readString();
        this.Slug = in.readString();
    }

    public int getPostCategoryId() {
        return PostCategoryId;
    }

    public void setPostCategoryId(int postCategoryId) {
        PostCategoryId = postCategoryId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PostCategoryId);
        dest.writeString(this.Name);
        dest.writeString(this.Slug);
    }

}

/*
 * Extends the post model with detail-only data and parcels it after the inherited fields. It also
 * counts comments in a way that tolerates a null list.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds attribute values, short codes and comments to the fields of PostModel. They follow
 * PostModel's fields in the parcel, so a parcelled detail post comes back as one.
 */
public class PostDetailModel extends PostModel {
    /**
     * This CREATOR hides PostModel's, so readParcelable resolves this one for a PostDetailModel
     * and rebuilds the subclass instead of a plain PostModel.
     */
    public static final Creator<PostDetailModel> CREATOR = new Creator<PostDetailModel>() {
        @Override
        public PostDetailModel createFromParcel(Parcel in) {
            return new PostDetailModel(in);
        }

        @Override
        public PostDetailModel[] newArray(int size) {
            return new PostDetailModel[size];
        }
    };
    private List<PostTypeAttrValueModel> PostTypeAttrValues;
    private String ShortCodes;
    private ArrayList<CommentModel> EntityCommentModels;

    public PostDetailModel() {
    }

    /**
     * super(in) must run first. It consumes the PostModel fields and leaves the parcel at the
     * attribute list that writeToParcel wrote after them.
     */
    protected PostDetailModel(Parcel in) {
        super(in);
        this.PostTypeAttrValues = in.createTypedArrayList(PostTypeAttrValueModel.CREATOR);
        this.ShortCodes = in.readString();
        this.EntityCommentModels = in.createTypedArrayList(CommentModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor: superclass fields first, then the attribute list, short codes
        // and comments in the order the constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.PostTypeAttrValues);
        dest.writeString(this.ShortCodes);
        dest.writeTypedList(this.EntityCommentModels);
    }

    public String getShortCodes() {
        return ShortCodes;
    }

    public void setShortCodes(String shortCodes) {
        ShortCodes = shortCodes;
    }

    public List<PostTypeAttrValueModel> getPostTypeAttrValues() {
        return PostTypeAttrValues;
    }

    public void setPostTypeAttrValues(List<PostTypeAttrValueModel> postTypeAttrValues) {
        PostTypeAttrValues = postTypeAttrValues;
    }

    public ArrayList<CommentModel> getComments() {
        return EntityCommentModels;
    }

    public void setEntityCommentModels(ArrayList<CommentModel> entityCommentModels) {
        EntityCommentModels = entityCommentModels;
    }

    /**
     * A null comment list counts as zero, so callers can show a count before comments are set or
     * after a null list came back from a parcel. For example, null gives 0 and a list of 3 gives
     * 3.
     */
    public int getCommentsCount() {
        return getComments() == null ? 0 : getComments().size();
    }

}

/*
 * Holds one comment with its author details, publish flags, bookmark counts and a nested tree of
 * replies, and carries it between Android components as a Parcelable. Values come in through
 * setters, or from a Parcel through CREATOR and the protected constructor. writeToParcel and that
 * constructor must handle the fields in the same order and with matching types, because a Parcel
 * keeps no field names.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * نظرات و پاسخ‌ها
 */
public class CommentModel implements Parcelable {

    private int UserId;
    private String Name;
    private String Email;
    private String Avatar;
    private int EntityPKId;
    private boolean Active;
    private UserModel User;
    private boolean Published;
    private String Description;
    /**
     * Bookmark counts are boxed so they can be null; the getters report null as 0, while the
     * parcel code keeps null as null.
     */
    private Integer UserBookmarkPlus;
    private Integer UserBookmarkMinus;
    private int EntityCommentId;
    private int EntityCommentParentId;
    /**
     * Replies to this comment, each another CommentModel that may hold replies of its own; null
     * until set.
     */
    private ArrayList<CommentModel> EntityCommentModels;
    private String EntityCommentParentPath;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        this.Avatar = avatar;
    }

    public int getEntityPKId() {
        return EntityPKId;
    }

    public void setEntityPKId(int entityPKId) {
        this.EntityPKId = entityPKId;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        this.Active = active;
    }

    public UserModel getUser() {
        return User;
    }

    public void setUser(UserModel user) {
        this.User = user;
    }

    public boolean isPublished() {
        return Published;
    }

    public void setPublished(boolean published) {
        this.Published = published;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public int getEntityCommentId() {
        return EntityCommentId;
    }

    public void setEntityCommentId(int entityCommentId) {
        this.EntityCommentId = entityCommentId;
    }

    /**
     * Never returns null: an unset count reads as 0, so callers can unbox the result directly.
     */
    public Integer getUserBookmarkPlus() {
        return UserBookmarkPlus == null ? 0 : UserBookmarkPlus;
    }

    public void setUserBookmarkPlus(Integer userBookMarkPlus) {
        this.UserBookmarkPlus = userBookMarkPlus;
    }

    public Integer getUserBookmarkMinus() {
        return UserBookmarkMinus == null ? 0 : UserBookmarkMinus;
    }

    public void setUserBookmarkMinus(Integer userBookMarkMinus) {
        this.UserBookmarkMinus = userBookMarkMinus;
    }

    public int getParentId() {
        return EntityCommentParentId;
    }

    public void setEntityCommentParentId(int entityCommentParentId) {
        this.EntityCommentParentId = entityCommentParentId;
    }

    public String getParentPath() {
        return EntityCommentParentPath;
    }

    public void setEntityCommentParentPath(String entityCommentParentPath) {
        this.EntityCommentParentPath = entityCommentParentPath;
    }

    public ArrayList<CommentModel> getEntityCommentModels() {
        return EntityCommentModels;
    }

    public void setEntityCommentModels(ArrayList<CommentModel> entityCommentModels) {
        this.EntityCommentModels = entityCommentModels;
    }

    /**
     * bookmarkType chooses the counter: 1 selects the plus count and every other value the minus
     * count. So setBookmark(7, 1) sets plus to 7, while setBookmark(7, 0) or setBookmark(7, 2)
     * sets minus to 7, and the other counter is left as it was.
     */
    public void setBookmark(int bookmarkCount, int bookmarkType) {
        if (bookmarkType == 1) {
            setUserBookmarkPlus(bookmarkCount);
        } else {
            setUserBookmarkMinus(bookmarkCount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.UserId);
        dest.writeString(this.Name);
        dest.writeString(this.Email);
        dest.writeString(this.Avatar);
        dest.writeInt(this.EntityPKId);
        // Booleans travel as one byte, 1 or 0, and the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.Active ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.User, flags);
        dest.writeByte(this.Published ? (byte) 1 : (byte) 0);
        dest.writeString(this.Description);
        dest.writeInt(this.EntityCommentId);
        // writeValue stores a type marker with the value, so a null count survives the round trip
        // as null instead of being unboxed.
        dest.writeValue(this.UserBookmarkPlus);
        dest.writeValue(this.UserBookmarkMinus);
        dest.writeInt(this.EntityCommentParentId);
        dest.writeString(this.EntityCommentParentPath);
        // Each reply is a Parcelable CommentModel, so writing the list recurses into this same
        // writeToParcel for the whole reply tree.
        dest.writeList(this.EntityCommentModels);
    }

    public CommentModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a field added or moved on one side only
     * shifts every later read onto the wrong bytes.
     */
    protected CommentModel(Parcel in) {
        this.UserId = in.readInt();
        this.Name = in.readString();
        this.Email = in.readString();
        this.Avatar = in.readString();
        this.EntityPKId = in.readInt();
        this.Active = in.readByte() != 0;
        this.User = in.readParcelable(UserModel.class.getClassLoader());
        this.Published = in.readByte() != 0;
        this.Description = in.readString();
        this.EntityCommentId = in.readInt();
        this.UserBookmarkPlus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UserBookmarkMinus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.EntityCommentParentId = in.readInt();
        this.EntityCommentParentPath = in.readString();
        // The list is created before readList fills it, so after unparceling the replies field is
        // an empty list rather than null, even if null was written.
        this.EntityCommentModels = new ArrayList<>();
        in.readList(this.EntityCommentModels, CommentModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentModel> CREATOR = new Parcelable.Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel source) {
            return new CommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };
}

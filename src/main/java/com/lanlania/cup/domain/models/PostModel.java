/*
 * Holds a post's identity, live flag, type id, texts, image URL, two dates, nullable bookmark
 * counters and category list, and parcels them field by field. PostDetailModel extends both the
 * Parcel constructor and writeToParcel and appends its own fields after them, so the order here
 * also fixes where the subclass data starts. isVideo and isAudio are derived from the category
 * list through one shared linear search. getImageUrl transforms the stored URL on each read rather
 * than storing the transformed form.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.callback.StreamCallback;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PostModel implements Parcelable {

    /**
     * Used when a plain PostModel is unparcelled; PostDetailModel declares its own CREATOR, so its
     * instances are not rebuilt through this one.
     */
    public static final Creator<PostModel> CREATOR = new PostModelCreator();
    private long PostId;
    private String Name;
    private String Slug;
    private boolean Live;
    private int PostTypeId;
    private String ImageUrl;
    private Date PublisheDate;
    private Date CreatedDateUTC;
    private String FullDescription;
    private String ShortDescription;
    /**
     * Boxed Integer rather than int so that null can be told apart from zero. Both counters are
     * parcelled with writeValue/readValue, which record the value's type and so keep null intact.
     */
    private Integer UserBookmarkPlus;
    private Integer UserBookmarkMinus;
    private List<PostCategoryModel> PostCategories;

    public PostModel() {
    }

    /**
     * Reads in writeToParcel's order. Subclasses call this first and continue reading where it
     * stops, so any change here shifts what PostDetailModel reads.
     */
    protected PostModel(Parcel in) {
        this.PostId = in.readLong();
        this.Name = in.readString();
        this.Slug = in.readString();
        this.Live = in.readByte() != 0;
        this.PostTypeId = in.readInt();
        this.ImageUrl = in.readString();
        // -1 marks a null date in the parcel, so it maps back to null. Any other value is a
        // millisecond count passed to new Date.
        long tmpPublisheDate = in.readLong();
        this.PublisheDate = tmpPublisheDate == -1 ? null : new Date(tmpPublisheDate);
        long tmpCreatedDateUTC = in.readLong();
        this.CreatedDateUTC = tmpCreatedDateUTC == -1 ? null : new Date(tmpCreatedDateUTC);
        this.FullDescription = in.readString();
        this.ShortDescription = in.readString();
        // readValue returns Object; the cast to Integer holds because writeValue was given an
        // Integer or null.
        this.UserBookmarkPlus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UserBookmarkMinus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PostCategories = in.createTypedArrayList(PostCategoryModel.CREATOR);
    }

    public long getPostId() {
        return PostId;
    }

    public void setPostId(long PostId) {
        this.PostId = PostId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSlug() {
        return Slug;
    }

    public void setSlug(String Slug) {
        this.Slug = Slug;
    }

    public boolean isLive() {
        return Live;
    }

    public void setLive(boolean Live) {
        this.Live = Live;
    }

    public int getPostTypeId() {
        return PostTypeId;
    }

    public void setPostTypeId(int PostTypeId) {
        this.PostTypeId = PostTypeId;
    }

    public String getImageUrl() {
        // Each read passes the stored URL through StreamCallback.appendClientParam, but
        // writeToParcel parcels the raw field. A round trip therefore keeps the stored value
        // unchanged, and the getter applies the same step again afterwards.
        return StreamCallback.appendClientParam(ImageUrl);
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public Date getPublisheDate() {
        return PublisheDate;
    }

    public void setPublisheDate(Date PublisheDate) {
        this.PublisheDate = PublisheDate;
    }

    public Date getCreatedDateUTC() {
        return CreatedDateUTC;
    }

    public void setCreatedDateUTC(Date CreatedDateUTC) {
        this.CreatedDateUTC = CreatedDateUTC;
    }

    public String getFullDescription() {
        return FullDescription;
    }

    public void setFullDescription(String FullDescription) {
        this.FullDescription = FullDescription;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String ShortDescription) {
        this.ShortDescription = ShortDescription;
    }

    public Integer getUserBookmarkPlus() {
        return UserBookmarkPlus;
    }

    public void setUserBookmarkPlus(Integer UserBookmarkPlus) {
        this.UserBookmarkPlus = UserBookmarkPlus;
    }

    public Integer getUserBookmarkMinus() {
        return UserBookmarkMinus;
    }

    public void setUserBookmarkMinus(Integer UserBookmarkMinus) {
        this.UserBookmarkMinus = UserBookmarkMinus;
    }

    public List<PostCategoryModel> getPostCategories() {
        return PostCategories;
    }

    public void setPostCategories(List<PostCategoryModel> PostCategories) {
        this.PostCategories = PostCategories;
    }

    /**
     * True when category id 490 is in the post's category list; isAudio does the same check for
     * 491.
     */
    public boolean isVideo() {
        return isCategory(490);
    }

    public boolean isAudio() {
        return isCategory(491);
    }

    /**
     * Walks the category list and stops at the first matching id. A null or empty list gives
     * false, and duplicate entries do not change the result. Example: with category ids 12 and
     * 490, isCategory(490) is true on the second step, and isCategory(491) is false after the
     * whole list.
     */
    private boolean isCategory(int PostCategoryId) {
        if (getPostCategories() != null) {
            Iterator<PostCategoryModel> iterator = getPostCategories().iterator();
            while (iterator.hasNext()) {
                if (PostCategoryId == iterator.next().getPostCategoryId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.PostId);
        dest.writeString(this.Name);
        dest.writeString(this.Slug);
        dest.writeByte(this.Live ? (byte) 1 : (byte) 0);
        dest.writeInt(this.PostTypeId);
        dest.writeString(this.ImageUrl);
        dest.writeLong(this.PublisheDate != null ? this.PublisheDate.getTime() : -1);
        dest.writeLong(this.CreatedDateUTC != null ? this.CreatedDateUTC.getTime() : -1);
        dest.writeString(this.FullDescription);
        dest.writeString(this.ShortDescription);
        dest.writeValue(this.UserBookmarkPlus);
        dest.writeValue(this.UserBookmarkMinus);
        dest.writeTypedList(this.PostCategories);
    }
}

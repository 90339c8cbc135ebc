/*
 * Describes one kind of match event by id, name, slug, image and sort order, and carries it across
 * Android components as a Parcelable. The image URL is stored as given and is only changed on the
 * way out of getImageUrl.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.callback.StreamCallback;

import java.util.Date;

/**
 * نوع رخداد در بازی
 */
public class MatchEventTypeModel implements Parcelable {

    private int MatchEventTypeId;
    private String Name;
    private String Slug;
    private String ImageUrl;
    private int OrderId;
    private Date UpdatedDateUTC;

    public int getMatchEventTypeId() {
        return MatchEventTypeId;
    }

    public void setMatchEventTypeId(int matchEventTypeId) {
        this.MatchEventTypeId = matchEventTypeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getSlug() {
        return Slug;
    }

    public void setSlug(String slug) {
        this.Slug = slug;
    }

    /**
     * Returns the stored URL passed through StreamCallback.appendClientParam on every call, so the
     * result can differ from what setImageUrl received.
     */
    public String getImageUrl() {
        return StreamCallback.appendClientParam(ImageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        this.OrderId = orderId;
    }

    public Date getUpdatedDateUTC() {
        return UpdatedDateUTC;
    }

    public void setUpdatedDateUTC(Date updatedDateUTC) {
        this.UpdatedDateUTC = updatedDateUTC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.MatchEventTypeId);
        dest.writeString(this.Name);
        dest.writeString(this.Slug);
        // Writes the raw field rather than the result of getImageUrl, so a parcel round trip keeps
        // the URL as it was set and the helper is not applied twice.
        dest.writeString(this.ImageUrl);
        dest.writeInt(this.OrderId);
        // A null time becomes -1 and any other time becomes its millisecond value; the constructor
        // maps -1 back to null.
        dest.writeLong(this.UpdatedDateUTC != null ? this.UpdatedDateUTC.getTime() : -1);
    }

    public MatchEventTypeModel() {
    }

    /**
     * Reads in the same order as writeToParcel, with UpdatedDateUTC last and decoded by the same
     * -1 convention.
     */
    protected MatchEventTypeModel(Parcel in) {
        this.MatchEventTypeId = in.readInt();
        this.Name = in.readString();
        this.Slug = in.readString();
        this.ImageUrl = in.readString();
        this.OrderId = in.readInt();
        long tmpUpdatedDateUTC = in.readLong();
        this.UpdatedDateUTC = tmpUpdatedDateUTC == -1 ? null : new Date(tmpUpdatedDateUTC);
    }

    public static final Parcelable.Creator<MatchEventTypeModel> CREATOR = new Parcelable.Creator<MatchEventTypeModel>() {
        @Override
        public MatchEventTypeModel createFromParcel(Parcel source) {
            return new MatchEventTypeModel(source);
        }

        @Override
        public MatchEventTypeModel[] newArray(int size) {
            return new MatchEventTypeModel[size];
        }
    };
}

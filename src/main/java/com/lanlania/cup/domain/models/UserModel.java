/*
 * Holds a user's profile data (two int ids, GUID, username, email, first and last name, update
 * time, avatar) with plain getters and setters, and lets the object travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor work as a pair. The first
 * writes the fields in a fixed order and the second reads them back in that same order. CREATOR is
 * the way the platform reaches that constructor.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class UserModel implements Parcelable {
    private int UserId;
    private int CityId;
    private String GUID;
    private String Username;
    private String Email;
    private String FirstName;
    private String LastName;
    private Date UpdatedDateUTC;
    private String Avatar;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public Date getUpdatedDateUTC() {
        return UpdatedDateUTC;
    }

    public void setUpdatedDateUTC(Date UpdatedDateUTC) {
        this.UpdatedDateUTC = UpdatedDateUTC;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is two ints, five strings, one long, then one string, and the Parcel
        // constructor reads in the same sequence, so adding or moving a field means changing both
        // places.
        dest.writeInt(this.UserId);
        dest.writeInt(this.CityId);
        dest.writeString(this.GUID);
        dest.writeString(this.Username);
        dest.writeString(this.Email);
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);
        // The date is stored as epoch milliseconds, with -1 standing for a null date; a date whose
        // getTime() is itself -1 therefore reads back as null.
        dest.writeLong(this.UpdatedDateUTC != null ? this.UpdatedDateUTC.getTime() : -1);
        dest.writeString(this.Avatar);
    }

    @SuppressWarnings("unused")
    public UserModel() {
    }

    protected UserModel(Parcel in) {
        this.UserId = in.readInt();
        this.CityId = in.readInt();
        this.GUID = in.readString();
        this.Username = in.readString();
        this.Email = in.readString();
        this.FirstName = in.readString();
        this.LastName = in.readString();
        long tmpUpdatedDateUTC = in.readLong();
        this.UpdatedDateUTC = tmpUpdatedDateUTC == -1 ? null : new Date(tmpUpdatedDateUTC);
        this.Avatar = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild single UserModel instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}

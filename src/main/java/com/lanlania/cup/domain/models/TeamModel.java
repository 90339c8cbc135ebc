/*
 * Holds a team's id, name, country id and country name, slug, and flag and logo URLs. It is
 * Parcelable so MatchModel can embed its two teams in its own parcel. The flag and logo getters
 * transform the stored strings on each read, while parcelling keeps the raw values.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.callback.StreamCallback;

public class TeamModel implements Parcelable {
    public static final Creator<TeamModel> CREATOR = new TeamModelCreator();
    private int TeamId;
    private String Name;
    private int CountryId;
    private String Slug;
    private String Country;
    private String Flag;
    private String Logo;

    public TeamModel() {
    }

    /**
     * Reads in writeToParcel's order: id, name, country id, slug, country, flag, logo.
     */
    protected TeamModel(Parcel in) {
        this.TeamId = in.readInt();
        this.Name = in.readString();
        this.CountryId = in.readInt();
        this.Slug = in.readString();
        this.Country = in.readString();
        this.Flag = in.readString();
        this.Logo = in.readString();
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int TeamId) {
        this.TeamId = TeamId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int CountryId) {
        this.CountryId = CountryId;
    }

    public String getSlug() {
        return Slug;
    }

    public void setSlug(String Slug) {
        this.Slug = Slug;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getFlag() {
        // Like getLogo, this returns the stored value passed through
        // StreamCallback.appendClientParam. writeToParcel writes the raw field, so an unparcelled
        // team gets the same step reapplied on each read.
        return StreamCallback.appendClientParam(Flag);
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getLogo() {
        return StreamCallback.appendClientParam(Logo);
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TeamId);
        dest.writeString(this.Name);
        dest.writeInt(this.CountryId);
        dest.writeString(this.Slug);
        dest.writeString(this.Country);
        dest.writeString(this.Flag);
        dest.writeString(this.Logo);
    }
}

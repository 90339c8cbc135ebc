/*
 * Holds one event recorded during a match, with its minute, team, event type and timestamp, and
 * carries the full event type and team objects along with it. It moves between Android components
 * as a Parcelable. writeToParcel and the protected constructor must handle the fields in the same
 * order, and the nested type and team are parceled by their own writeToParcel methods.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * وقایع حین مسابقات
 */
public class MatchEventModel implements Parcelable {

    private int MatchEventId;
    private int MatchId;
    private String Description;
    private int MatchEventTypeId;
    private int TeamId;
    private int Minute;
    /**
     * Nullable; a Parcel has no writer for Date, so the time is sent as milliseconds, with -1
     * standing for null.
     */
    private Date EventDateTime;
    private String CreateBy;
    private MatchEventTypeModel MatchEventTypeModel;
    private TeamModel Team;

    public int getMatchEventId() {
        return MatchEventId;
    }

    public void setMatchEventId(int matchEventId) {
        this.MatchEventId = matchEventId;
    }

    public int getMatchId() {
        return MatchId;
    }

    public void setMatchId(int matchId) {
        this.MatchId = matchId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public int getMatchEventTypeId() {
        return MatchEventTypeId;
    }

    public void setMatchEventTypeId(int matchEventTypeId) {
        this.MatchEventTypeId = matchEventTypeId;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int teamId) {
        this.TeamId = teamId;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int minute) {
        this.Minute = minute;
    }

    public Date getEventDateTime() {
        return EventDateTime;
    }

    public void setEventDateTime(Date eventDateTime) {
        this.EventDateTime = eventDateTime;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        this.CreateBy = createBy;
    }

    public MatchEventTypeModel getMatchEventTypeModel() {
        return MatchEventTypeModel;
    }

    public void setMatchEventTypeModel(MatchEventTypeModel matchEventTypeModel) {
        this.MatchEventTypeModel = matchEventTypeModel;
    }

    public TeamModel getTeam() {
        return Team;
    }

    public void setTeam(TeamModel team) {
        this.Team = team;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.MatchEventId);
        dest.writeInt(this.MatchId);
        dest.writeString(this.Description);
        dest.writeInt(this.MatchEventTypeId);
        dest.writeInt(this.TeamId);
        dest.writeInt(this.Minute);
        // A null time is written as -1 and any other time as getTime(). For example, a Date of
        // 1,000 ms is written as 1000 and read back as new Date(1000).
        dest.writeLong(this.EventDateTime != null ? this.EventDateTime.getTime() : -1);
        dest.writeString(this.CreateBy);
        dest.writeParcelable(this.MatchEventTypeModel, flags);
        dest.writeParcelable(this.Team, flags);
    }

    public MatchEventModel() {
    }

    /**
     * Must read in the same sequence that writeToParcel wrote: ints, strings, the long time, then
     * the two nested objects. Any mismatch shifts every later read.
     */
    protected MatchEventModel(Parcel in) {
        this.MatchEventId = in.readInt();
        this.MatchId = in.readInt();
        this.Description = in.readString();
        this.MatchEventTypeId = in.readInt();
        this.TeamId = in.readInt();
        this.Minute = in.readInt();
        long tmpEventDateTime = in.readLong();
        // Reverses the -1 convention used in writeToParcel.
        this.EventDateTime = tmpEventDateTime == -1 ? null : new Date(tmpEventDateTime);
        this.CreateBy = in.readString();
        // The fully qualified name refers to the type rather than to the field of the same name,
        // and its class loader lets the nested CREATOR be found.
        this.MatchEventTypeModel = in.readParcelable(com.lanlania.cup.domain.models.MatchEventTypeModel.class.getClassLoader());
        this.Team = in.readParcelable(TeamModel.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild events, and arrays of events, from a Parcel.
     */
    public static final Parcelable.Creator<MatchEventModel> CREATOR = new Parcelable.Creator<MatchEventModel>() {
        @Override
        public MatchEventModel createFromParcel(Parcel source) {
            return new MatchEventModel(source);
        }

        @Override
        public MatchEventModel[] newArray(int size) {
            return new MatchEventModel[size];
        }
    };
}

/*
 * Holds one match's state as a plain bean that Android can pass between components as a
 * Parcelable: identifiers, four status flags, scores, time fields, two embedded TeamModel objects
 * and a list of MatchEventModel events. writeToParcel flattens the fields in a fixed order. The
 * protected Parcel constructor, reached through MatchModelCreator via CREATOR, reads them back in
 * the same order. The two sequences must stay aligned field for field, or every value after a
 * mismatch is read from the wrong position.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class MatchModel implements Parcelable {

    /**
     * Android finds this public static field by name when it unparcels a MatchModel. It delegates
     * to MatchModelCreator, which calls the protected Parcel constructor below.
     */
    public static final Creator<MatchModel> CREATOR = new MatchModelCreator();
    private int MatchId;
    private String Name;
    private int CompetitionId;
    private boolean MatchStarted;
    private boolean HalfTimeHeld;
    private boolean Held;
    private boolean MatchHalfTimeStarted;
    private int TeamAId;
    private int TeamBId;
    private int TeamAPoint;
    private int TeamBPoint;
    private int TeamAMatchPoint;
    private int TeamBMatchPoint;
    private int WinnerTeamId;
    private int HostTeamId;
    private Date MatchTime;
    private long MatchTimeStamp;
    private int Minute;
    private TeamModel TeamModel;
    private TeamModel TeamModel1;
    private ArrayList<MatchEventModel> MatchEventModels;

    /**
     * Leaves every field at its Java default (0, false, null), so a new model has no teams, no
     * events and a null match time until setters run.
     */
    public MatchModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding or moving a field means changing both methods together; a shift here would
     * misread everything after it.
     */
    protected MatchModel(Parcel in) {
        this.MatchId = in.readInt();
        this.Name = in.readString();
        this.CompetitionId = in.readInt();
        // Booleans travel as one byte each: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        this.MatchStarted = in.readByte() != 0;
        this.HalfTimeHeld = in.readByte() != 0;
        this.Held = in.readByte() != 0;
        this.MatchHalfTimeStarted = in.readByte() != 0;
        this.TeamAId = in.readInt();
        this.TeamBId = in.readInt();
        this.TeamAPoint = in.readInt();
        this.TeamBPoint = in.readInt();
        this.TeamAMatchPoint = in.readInt();
        this.TeamBMatchPoint = in.readInt();
        this.WinnerTeamId = in.readInt();
        this.HostTeamId = in.readInt();
        // writeToParcel writes a null MatchTime as -1, so -1 is turned back into null here. Any
        // other value is a millisecond count from Date.getTime() and is rebuilt with new Date.
        long tmpMatchtime = in.readLong();
        this.MatchTime = tmpMatchtime == -1 ? null : new Date(tmpMatchtime);
        this.MatchTimeStamp = in.readLong();
        this.Minute = in.readInt();
        // Both teams are read with TeamModel's class loader so the class name stored in the parcel
        // can be resolved. A null team written by writeParcelable reads back as null.
        this.TeamModel = in.readParcelable(TeamModel.class.getClassLoader());
        this.TeamModel1 = in.readParcelable(TeamModel.class.getClassLoader());
        // createTypedArrayList rebuilds each event through MatchEventModel.CREATOR. It returns
        // null when writeTypedList was given a null list, so getMatchEvents can still return null
        // after a round trip.
        this.MatchEventModels = in.createTypedArrayList(MatchEventModel.CREATOR);
    }

    public int getMatchId() {
        return MatchId;
    }

    public void setMatchId(int MatchId) {
        this.MatchId = MatchId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getCompetitionId() {
        return CompetitionId;
    }

    public void setCompetitionId(int CompetitionId) {
        this.CompetitionId = CompetitionId;
    }

    public boolean isMatchStarted() {
        return MatchStarted;
    }

    public void setMatchStarted(boolean MatchStarted) {
        this.MatchStarted = MatchStarted;
    }

    public boolean isHalfTimeHeld() {
        return HalfTimeHeld;
    }

    public void setHalfTimeHeld(boolean HalfTimeHeld) {
        this.HalfTimeHeld = HalfTimeHeld;
    }

    public boolean isHeld() {
        return Held;
    }

    public void setHeld(boolean Held) {
        this.Held = Held;
    }

    public boolean isMatchHalfTimeStarted() {
        return MatchHalfTimeStarted;
    }

    public void setMatchHalfTimeStarted(boolean MatchHalfTimeStarted) {
        this.MatchHalfTimeStarted = MatchHalfTimeStarted;
    }

    public int getTeamAId() {
        return TeamAId;
    }

    public void setTeamAId(int TeamAId) {
        this.TeamAId = TeamAId;
    }

    public int getTeamBId() {
        return TeamBId;
    }

    public void setTeamBId(int TeamBId) {
        this.TeamBId = TeamBId;
    }

    public int getTeamAPoint() {
        return TeamAPoint;
    }

    public void setTeamAPoint(int TeamAPoint) {
        this.TeamAPoint = TeamAPoint;
    }

    public int getTeamBPoint() {
        return TeamBPoint;
    }

    public void setTeamBPoint(int TeamBPoint) {
        this.TeamBPoint = TeamBPoint;
    }

    public int getTeamAMatchPoint() {
        return TeamAMatchPoint;
    }

    public void setTeamAMatchPoint(int TeamAMatchPoint) {
        this.TeamAMatchPoint = TeamAMatchPoint;
    }

    public int getTeamBMatchPoint() {
        return TeamBMatchPoint;
    }

    public void setTeamBMatchPoint(int TeamBMatchPoint) {
        this.TeamBMatchPoint = TeamBMatchPoint;
    }

    public int getWinnerTeamId() {
        return WinnerTeamId;
    }

    public void setWinnerTeamId(int WinnerTeamId) {
        this.WinnerTeamId = WinnerTeamId;
    }

    public int getHostTeamId() {
        return HostTeamId;
    }

    public void setHostTeamId(int HostTeamId) {
        this.HostTeamId = HostTeamId;
    }

    public Date getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(Date MatchTime) {
        this.MatchTime = MatchTime;
    }


    public long getMatchTimeStamp() {
        return MatchTimeStamp;
    }

    public void setMatchTimeStamp(long matchTimeStamp) {
        MatchTimeStamp = matchTimeStamp;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int Minute) {
        this.Minute = Minute;
    }

    public TeamModel getTeamModel() {
        return TeamModel;
    }

    public void setTeamModel(TeamModel Team) {
        this.TeamModel = Team;
    }

    public TeamModel getTeamModel1() {
        return TeamModel1;
    }

    public void setTeamModel1(TeamModel Team1) {
        this.TeamModel1 = Team1;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model and
     * in any later parcel of it.
     */
    public ArrayList<MatchEventModel> getMatchEvents() {
        return MatchEventModels;
    }

    public void setMatchEventModels(ArrayList<MatchEventModel> MatchEventModels) {
        this.MatchEventModels = MatchEventModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.MatchId);
        parcel.writeString(this.Name);
        parcel.writeInt(this.CompetitionId);
        parcel.writeByte(this.MatchStarted ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.HalfTimeHeld ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.Held ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.MatchHalfTimeStarted ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.TeamAId);
        parcel.writeInt(this.TeamBId);
        parcel.writeInt(this.TeamAPoint);
        parcel.writeInt(this.TeamBPoint);
        parcel.writeInt(this.TeamAMatchPoint);
        parcel.writeInt(this.TeamBMatchPoint);
        parcel.writeInt(this.WinnerTeamId);
        parcel.writeInt(this.HostTeamId);
        // -1 marks a null MatchTime; the constructor maps it back to null.
        parcel.writeLong(this.MatchTime != null ? this.MatchTime.getTime() : -1);
        parcel.writeLong(this.MatchTimeStamp);
        parcel.writeInt(this.Minute);
        // flags is passed through so the nested TeamModel objects are written with the same flags
        // as this object.
        parcel.writeParcelable(this.TeamModel, flags);
        parcel.writeParcelable(this.TeamModel1, flags);
        parcel.writeTypedList(MatchEventModels);


    }

}

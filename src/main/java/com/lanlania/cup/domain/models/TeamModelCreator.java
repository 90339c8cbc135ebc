/*
 * Parcelable factory behind TeamModel.CREATOR; MatchModel's readParcelable calls resolve to it to
 * rebuild each embedded team.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamModelCreator implements Parcelable.Creator<TeamModel> {
    @Override
    public final TeamModel createFromParcel(Parcel in) {
        return new TeamModel(in);
    }

    @Override
    public final TeamModel[] newArray(int size) {
        return new TeamModel[size];
    }
}

/*
 * Parcelable factory that Android uses through MatchModel.CREATOR to rebuild single matches via
 * the protected constructor and to allocate typed arrays of them.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchModelCreator implements Parcelable.Creator<MatchModel> {
    @Override
    public final MatchModel createFromParcel(Parcel in) {
        return new MatchModel(in);
    }

    @Override
    public final MatchModel[] newArray(int size) {
        return new MatchModel[size];
    }
}

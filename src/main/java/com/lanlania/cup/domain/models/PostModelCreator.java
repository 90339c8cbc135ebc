/*
 * Parcelable factory behind PostModel.CREATOR that rebuilds one plain post through the protected
 * constructor and allocates arrays of posts.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PostModelCreator implements Parcelable.Creator<PostModel> {
    @Override
    public final PostModel createFromParcel(Parcel in) {
        return new PostModel(in);
    }

    @Override
    public final PostModel[] newArray(int size) {
        return new PostModel[size];
    }
}

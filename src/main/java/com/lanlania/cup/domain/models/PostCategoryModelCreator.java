/*
 * Parcelable factory behind PostCategoryModel.CREATOR. It rebuilds one category from a parcel
 * through the protected constructor, or allocates an empty array of the requested size.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PostCategoryModelCreator implements Parcelable.Creator<PostCategoryModel> {
    @Override
    public final PostCategoryModel createFromParcel(Parcel in) {
        return new PostCategoryModel(in);
    }

    @Override
    public final PostCategoryModel[] newArray(int size) {
        return new PostCategoryModel[size];
    }
}

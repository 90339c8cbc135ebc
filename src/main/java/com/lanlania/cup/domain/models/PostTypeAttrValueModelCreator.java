/*
 * Parcelable factory behind PostTypeAttrValueModel.CREATOR. PostDetailModel's createTypedArrayList
 * call uses it to rebuild each attribute value in its list.
 */
package com.lanlania.cup.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PostTypeAttrValueModelCreator implements Parcelable.Creator<PostTypeAttrValueModel> {
    @Override
    public final PostTypeAttrValueModel createFromParcel(Parcel in) {
        return new PostTypeAttrValueModel(in);
    }

    @Override
    public final PostTypeAttrValueModel[] newArray(int size) {
        return new PostTypeAttrValueModel[size];
    }
}

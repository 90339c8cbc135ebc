/*
 * Holds a page of matches: a count, a link to the next page and the list of MatchModel items. The
 * class is not Parcelable, though each MatchModel in it is.
 */
package com.lanlania.cup.domain.models;

import java.util.ArrayList;

public class TodayMatchesModel {
    private int Count;
    private String NextPageLink;

    private ArrayList<MatchModel> Items;


    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getNextPageLink() {
        return NextPageLink;
    }

    public void setNextPageLink(String NextPageLink) {
        this.NextPageLink = NextPageLink;
    }

    public ArrayList<MatchModel> getItems() {
        return Items;
    }

    public void setItems(ArrayList<MatchModel> items) {
        Items = items;
    }
}

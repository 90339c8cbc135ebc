/*
 * Callback given the adapter position of a tapped row.
 */
package com.lanlania.cup.ui.adapters;

public interface ItemClickListener {
    void onItemClick(int position);
}

/*
 * Caches the text view of a built-in row layout and makes its text white once, when the holder is
 * created.
 */
package com.lanlania.cup.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

final class CompetitionItemHolder {
    View rootView;
    TextView nameText;

    CompetitionItemHolder(View rootView) {
        this.rootView = rootView;
        this.nameText = (TextView) rootView.findViewById(android.R.id.text1);
        nameText.setTextColor(Color.WHITE);
    }
}

// Stands in for lapism SearchView's SearchAdapter.OnItemClickListener (obfuscated name c_2): told which suggestion was tapped.
package com.lapism.searchview;

import android.view.View;

public interface c_2 {
    /** The tapped suggestion's item view (it holds R.id.textView_item_text). */
    void a(View view);
}

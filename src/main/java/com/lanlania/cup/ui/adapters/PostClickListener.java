/*
 * Callback given the tapped post and its list position.
 */
package com.lanlania.cup.ui.adapters;

import com.lanlania.cup.domain.models.PostModel;

public interface PostClickListener {
    void onPostClick(PostModel post, int position);
}

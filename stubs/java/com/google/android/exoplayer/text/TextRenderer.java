// Stand-in for ExoPlayer 1's text.TextRenderer: receives the cues to show now.
package com.google.android.exoplayer.text;

import java.util.List;

public interface TextRenderer {
    void onCues(List<Cue> cues);
}

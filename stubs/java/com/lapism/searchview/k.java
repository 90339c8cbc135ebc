// Stands in for lapism SearchView's open/close and menu listeners (obfuscated name k).
package com.lapism.searchview;

public interface k {
    /** The back arrow was tapped while no suggestions were open. */
    void a();

    /** The search view closed its suggestions. */
    boolean b();
}

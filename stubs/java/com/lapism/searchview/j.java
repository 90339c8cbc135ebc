// Stands in for lapism SearchView.OnQueryTextListener (obfuscated name j): told when a query is submitted.
package com.lapism.searchview;

public interface j {
    /** The query was submitted from the keyboard's search action. */
    boolean a(String query);
}

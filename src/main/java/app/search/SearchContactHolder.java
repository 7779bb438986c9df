/*
 * Holds a reference to a SearchContactActivity, set once in the constructor.
 */
package app.search;

import ai.braw.contacts.ui.search.SearchContactActivity;

public final class SearchContactHolder {
    public final SearchContactActivity activity;

    public SearchContactHolder(SearchContactActivity activity) {
        this.activity = activity;
    }
}

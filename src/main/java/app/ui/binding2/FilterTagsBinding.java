/*
 * Base binding holding a filter-tags view. After the super call it also looks up a loading view by
 * id in the root's tree; that lookup yields null if the tree has no view with that id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FilterTagsBinding extends ViewDataBinding {
    public final ai.braw.aichat.ui.inbox.view.FilterTagsView filterTags;


    public FilterTagsBinding(Object _bindingComponent, View _root, ai.braw.aichat.ui.inbox.view.FilterTagsView filterTags
        ) {
        super(_bindingComponent, _root, 0);
            this.filterTags = filterTags;
    }

    /** The title's loading indicator (item_inbox_filter loading_view) that app.chat2.InBoxVisibilityTask shows and hides. */
    public final View loadingView = getRoot().findViewById(com.aiphone.secondphonenumber.R.id.loading_view);
}

package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of langs_choose_top: the header title above the language list.
 */
public abstract class AbstractSearchBarBinding extends ViewDataBinding {

    public final TextView title;

    public AbstractSearchBarBinding(Object bindingComponent, View root, TextView title) {
        super(bindingComponent, root, 0);
        this.title = title;
    }

    /**
     * The search entry of the header under the name TransLanAdapter reads (llSearch): this layout
     * maps no separate search bar, so the whole header row opens the search.
     */
    public final View getLlSearch() {
        return getRoot();
    }
}

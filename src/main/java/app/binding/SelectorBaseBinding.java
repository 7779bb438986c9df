/*
 * Abstract base for a selector binding that holds an adapter, an item count and a selected index,
 * and requires subclasses to provide setters for all three.
 */
package app.binding;

import ai.braw.businesshours.PhoneKeyboardAdapter;

import android.view.View;

public abstract class SelectorBaseBinding extends androidx.databinding.ViewDataBinding {

    // Data field holders
    public PhoneKeyboardAdapter choice;
    public Integer itemCount;
    public Integer selectedIndex;

    public abstract void setChoice(final PhoneKeyboardAdapter value);

    public abstract void setItemCount(final Integer value);

    public abstract void setSelectedIndex(final Integer value);

    public SelectorBaseBinding(Object localThis,
                               int dirtyFlagCount,
                               View localRoot) {
        // The constructor takes the root and the flag count in the opposite order from
        // ViewDataBinding and reorders them when passing them on.
        super(localThis, localRoot, dirtyFlagCount);
    }
}

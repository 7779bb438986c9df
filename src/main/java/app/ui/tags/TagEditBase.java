/*
 * Base for tag adapters: tags holds the tag data and holder reaches the TagEditFlowLayout, whose
 * checked set clearTags empties before redrawing, leaving tags unchanged and doing nothing while
 * holder is null.
 */
package app.ui.tags;

import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;

import java.util.List;

import net.TypeSwitchHolder;

public abstract class TagEditBase {

    public List tags;

    public TypeSwitchHolder holder;

    public final void clearTags() {
        if (holder != null) {
            TypeSwitchHolder typeSwitchHolder = holder;

            ((TagEditFlowLayout)typeSwitchHolder.value).checkedTags.clear();
            ((TagEditFlowLayout)typeSwitchHolder.value).refreshTags();

        }
    }


}

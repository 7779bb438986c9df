/*
 * Shows business categories as selectable rows, each with a title, a description and an input area
 * that opens only when the row is selected and its category is customizable. selectedIndexes holds
 * the selected row positions. onBindViewHolder checks a row's position against that list to set
 * its selected state, then either posts IntentInputShowTask to show the input or hides and resets
 * it. It also attaches IntentCategoryClickListener to the row. onInputVisibilityChanged receives
 * false when a visible input is hidden during a bind.
 */
package ai.braw.businesshours;

import app.ui.actions.BooleanSink;

import ai.braw.common.model.BizCategory;
import ai.braw.common.widget.ControllableEditText;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.InputBarBinding;


import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;



import kotlin.jvm.functions.Function1;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class IntentSelectionAdapter extends BaseQuickAdapter {
    public final Function1 onCategorySelected;
    public final Function1 onInputVisibilityChanged;
    /**
     * Holds boxed Integer positions, and a row counts as selected when its position appears in
     * this list.
     */
    public final ArrayList selectedIndexes;
    public final int viewType;

    public IntentSelectionAdapter(Function1 onInputVisibilityChanged, Function1 onCategorySelected) {
        super();
        this.selectedIndexes = new ArrayList();
        Intrinsics.checkNotNullParameter(onInputVisibilityChanged, "onInputVisibilityChanged");
        this.onInputVisibilityChanged = onInputVisibilityChanged;
        this.onCategorySelected = onCategorySelected;
        this.viewType = 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        View root;

        ContactInputViewHolder viewHolder = (ContactInputViewHolder) holder;
        BizCategory category = (BizCategory) item;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // A null item leaves the row exactly as it was last bound.
        if (category != null) {
            InputBarBinding binding = viewHolder.binding;

            // The watcher from a previous bind is removed first, so typing in a recycled row
            // cannot reach another category's handler.
            TextWatcher oldTextWatcher = viewHolder.textWatcher;
            if (oldTextWatcher != null) {
                binding.inputField.removeTextChangedListener(oldTextWatcher);
            }

            ControllableEditText editText = binding.inputField;
            Intrinsics.checkNotNullExpressionValue(editText, "input");
            View resizeLayout = binding.container;
            Intrinsics.checkNotNullExpressionValue(resizeLayout, "inputRoot");

            // The editor is reconfigured on every bind: keyboard changes go to
            // RecyclerAttachedSuspend, the other keyboard hooks are cleared, and resizing starts
            // from the container's current bottom padding over 200 ms.
            RecyclerAttachedSuspend attachedSuspend = new RecyclerAttachedSuspend(this);
            int mode = ControllableEditText.DEFAULT_VALUE;
            editText.setPaddingContainer(resizeLayout);
            editText.setBasePaddingBottom(resizeLayout.getPaddingBottom());
            editText.setAnimationDuration(200L);
            editText.onKeyboardShown = null;
            editText.onKeyboardChanged = attachedSuspend;
            editText.onKeyboardHidden = null;
            editText.onResizeFinished = null;
            binding.titleView.setText(category.getTitle());
            binding.hintText.setText(category.getDesc());

            Iterator iterator = this.selectedIndexes.iterator();
            boolean isSelected = false;

            // A linear scan over the selected positions that stops at the first match; with three
            // selected positions, a row checks at most three entries.
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((Number) next).intValue() == position) {
                        isSelected = true;
                        break;
                    }

                } else {
                    break;
                }
            }

            root = binding.root;
            root.setSelected(isSelected);
            ImageView iconView = binding.iconView;
            iconView.setSelected(isSelected);

            Integer customizable = category.getCustomizable();

            // customizable must be exactly 1, so a null or any other value keeps the input hidden
            // even on a selected row.
            if (isSelected && customizable != null && customizable == 1) {
                resizeLayout.setVisibility(View.VISIBLE);

                IntentInputShowTask runnable = new IntentInputShowTask(binding, this,
                        viewHolder, category);
                // Posted, so the task runs after this bind returns and after the container has
                // been set to VISIBLE.
                resizeLayout.post(runnable);

            } else {
                // Hidden rows reset the editor and report false only when this row's input was
                // visible, so scrolling an already hidden row into view reports nothing.
                boolean wasVisible = resizeLayout.getVisibility() == View.VISIBLE;
                editText.resetState();
                resizeLayout.setVisibility(View.GONE);
                if (wasVisible) {
                    Boolean visibilityFlag = Boolean.FALSE;
                    onInputVisibilityChanged.invoke(visibilityFlag);
                }
            }

            // The listener captures the position and category of this bind, so the row is rebound
            // whenever its position changes.
            root.setOnClickListener(new IntentCategoryClickListener(this, position, category));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ContactInputViewHolder(viewGroup);
    }

    /** Shows the given categories (AICallIntentCategoryActivity): the adapter's list is replaced. */
    public final void setData(java.util.List list) {
        submitList(list);
    }
}

package ai.braw.businesshours;

import android.view.View;

import ai.braw.common.model.BizCategory;

/**
 * A category row of IntentSelectionAdapter: adds the row to the selection (dropping the oldest
 * once the limit is reached) and tells the adapter's callback the category.
 * Un-merged from app.subscribe.ActionClickListener (mode 2); adapter, position and category as it
 * passed them.
 */
public final class IntentCategoryClickListener implements View.OnClickListener {
    public final IntentSelectionAdapter intentAdapter;
    public final int position;
    public final BizCategory category;

    public IntentCategoryClickListener(IntentSelectionAdapter intentAdapter, int position, BizCategory category) {
        this.intentAdapter = intentAdapter;
        this.position = position;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // Clicking an index that is already selected does not deselect it, but
        // onCategorySelected still fires.
        if (!intentAdapter.selectedIndexes.contains(Integer.valueOf(position))) {
            // Drop the oldest selection once the limit is reached
            if (intentAdapter.viewType > 0 && intentAdapter.selectedIndexes.size() >= intentAdapter.viewType) {
                // selectedIndexes behaves as a queue. With a limit of 2 and [3, 5], clicking 7
                // leaves [5, 7] and redraws row 3. A viewType of 0 or less means no limit.
                int removedIndex = ((Number) intentAdapter.selectedIndexes.get(0)).intValue();
                intentAdapter.selectedIndexes.remove(0);
                intentAdapter.notifyItemChanged(removedIndex);
            }
            intentAdapter.selectedIndexes.add(Integer.valueOf(position));
            intentAdapter.notifyItemChanged(position);
        }
        intentAdapter.onCategorySelected.invoke(category);
    }
}

/*
 * Popup menu handler for one block-list row. Choosing the delete item launches a
 * RemoveBlockNumberJob for that row's model in the view model's coroutine scope.
 */
package app.block;

import ai.braw.setting.model.BlockNumberModel;
import ai.braw.setting.ui.block.AiBlockListActivity;
import ai.braw.setting.ui.block.AiBlockListVm;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.lifecycle.ViewModelKt;

import com.aiphone.secondphonenumber.R;

public final class BlockMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AiBlockListActivity activity;
    public final BlockNumberModel model;

    public BlockMenuItemClickListener(AiBlockListActivity aiBlockListActivity , BlockNumberModel blocknumbermodel) {
        this.activity = aiBlockListActivity;
        this.model = blocknumbermodel;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AiBlockListActivity activity = this.activity;
        BlockNumberModel model = this.model;
        boolean z = false;
        // Only the delete id is handled, and removal runs asynchronously after this method
        // returns.
        if (menuItem.getItemId() == R.id.menu_delete) {
            AiBlockListVm blocklistvm = activity.getViewModel();
            RemoveBlockNumberJob filterpackagenamedialogfragment = new RemoveBlockNumberJob(model, blocklistvm);
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(blocklistvm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, filterpackagenamedialogfragment);
            z = true;
        }
        // Returning true marks the click as consumed; any other menu id returns false so the menu
        // can handle it elsewhere.
        return z;
    }
}

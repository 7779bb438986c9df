/*
 * Shows a popup menu on a long press of a blocked-number row. The menu is anchored to the pressed
 * view, inflated from popup_delete_block_menu and themed with PopupMenuStyle, and its item clicks
 * go to a BlockMenuItemClickListener built from the activity and the row's model. The activity
 * comes from the ActivityHolder in the adapter's itemListener. When that holder is null, no menu
 * appears, but the press is still consumed.
 */
package app.block;

import ai.braw.setting.model.BlockNumberModel;
import ai.braw.setting.ui.block.AiBlockListActivity;
import android.view.View;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import app.block.ActivityHolder;
import app.block.BlockMenuItemClickListener;
import app.block.BlockNumberAdapter;
import app.widget.PopupMenuContext;
import kotlin.jvm.internal.Intrinsics;
import com.aiphone.secondphonenumber.R;

/**
 * Long press on a blocked number row: shows the delete menu for it
 * (kind 2 of the shrinker-merged app.callrecord.RecordLongClickListener, moved here).
 */
public final class BlockNumberLongClickListener implements View.OnLongClickListener {
    /**
     * Must be a BlockNumberAdapter, and item must be a BlockNumberModel; onLongClick casts both.
     */
    public final RecyclerView.Adapter target;
    public final Object item;

    public BlockNumberLongClickListener(RecyclerView.Adapter adapter, Object obj) {
        this.target = adapter;
        this.item = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(final View it) {
        Object obj = this.item;
        RecyclerView.Adapter adapter = this.target;
                BlockNumberAdapter blockNumberAdapter = (BlockNumberAdapter) adapter;
                BlockNumberModel blockNumberModel = (BlockNumberModel) obj;
                Intrinsics.checkNotNullParameter(blockNumberAdapter, "this$0");
                Intrinsics.checkNotNullParameter(blockNumberModel, "$item");
                // itemListener is filled through setCheckedItem; until then it is null and a long
                // press shows nothing.
                ActivityHolder activityHolder = (ActivityHolder) blockNumberAdapter.itemListener;
                if (activityHolder != null) {
                    Intrinsics.checkNotNull(it);
                    AiBlockListActivity.Companion blockListLauncher = AiBlockListActivity.Companion;
                    final AiBlockListActivity aiBlockListActivity = activityHolder.activity;
                    aiBlockListActivity.getClass();
                    // PopupMenuContext pairs the activity with the PopupMenuStyle theme so the
                    // menu is drawn in that style.
                    PopupMenu popupMenu = new PopupMenu(new PopupMenuContext(aiBlockListActivity, R.style.PopupMenuStyle), it);
                    popupMenu.getMenuInflater().inflate(R.menu.popup_delete_block_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new BlockMenuItemClickListener(aiBlockListActivity, blockNumberModel));
                    popupMenu.show();
                }
                // Returning true consumes the long press, even when no menu was shown, so the view
                // does not also perform its click on release.
                return true;
    }
}

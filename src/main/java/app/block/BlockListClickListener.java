/*
 * Handles three click actions on the block list screen, chosen by the int passed at construction:
 * 0 toggles select-all, 1 removes the selected numbers, and any other value opens the block
 * dialog. Actions 0 and 1 read the current list from the view model's result data and act only
 * while the bottom layout has a non-zero height. Selection changes are written to the activity's
 * adapter, while removals go to a coroutine job in the view model's scope.
 */
package app.block;

import ai.braw.setting.model.BlockNumberModel;
import ai.braw.setting.ui.block.AiBlockListActivity;
import ai.braw.setting.ui.block.AiBlockListVm;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.databinding2.AbstractBlockListBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class BlockListClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 and 1 falls through to the dialog.
     */
    public final int action;
    public final AiBlockListActivity activity;

    public BlockListClickListener(AiBlockListActivity aiBlockListActivity , int i) {
        this.action = i;
        this.activity = aiBlockListActivity;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        switch (this.action) {
            case 0:
                AiBlockListActivity activity = this.activity;
                // A bottom layout of height 0 turns the click into a no-op, so toggling and
                // deleting only work while that bar has size.
                if (((AbstractBlockListBinding) activity.getMBinding()).bottomLayout.getLayoutParams().height != 0) {
                    List list = (List) activity.getViewModel().getResultData().getValue();
                    BlockNumberModel blocknumbermodel = null;
                    if (list != null) {
                        obj = null;
                        // Stops at the first unselected item. If there is none, or the list is
                        // null, blocknumbermodel stays null and the deselect branch runs. Example:
                        // selections [true, false, true] find the second item and select all;
                        // [true, true] deselects all.
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            if (!((BlockNumberModel) next).getSelected()) {
                                obj = next;
                                break;
                            }
                        }
                        blocknumbermodel = (BlockNumberModel) obj;
                    }
                    // Deselect all when every item is already selected, otherwise select all
                    if (blocknumbermodel == null) {
                        BlockNumberAdapter blocknumbermodel2 = activity.blockAdapter;
                        if (blocknumbermodel2 != null) {
                            for (BlockNumberModel blocknumbermodel3 : (List<BlockNumberModel>) blocknumbermodel2.data) {
                                blocknumbermodel3.setSelected(false);
                            }
                            blocknumbermodel2.notifyDataSetChanged();
                            // The adapter's items field is cast to a callback and, when not null,
                            // invoked after every bulk selection change.
                            Function0 function0 = (Function0) blocknumbermodel2.items;
                            if (function0 != null) {
                                function0.invoke();
                            }
                        }
                    } else {
                        BlockNumberAdapter blocknumbermodel5 = activity.blockAdapter;
                        if (blocknumbermodel5 != null) {
                            for (BlockNumberModel blocknumbermodel6 : (List<BlockNumberModel>) blocknumbermodel5.data) {
                                blocknumbermodel6.setSelected(true);
                            }
                            blocknumbermodel5.notifyDataSetChanged();
                            Function0 function0 = (Function0) blocknumbermodel5.items;
                            if (function0 != null) {
                                function0.invoke();
                            }
                        }
                    }
                }
                break;
            case 1:
                AiBlockListActivity activity2 = this.activity;
                if (((AbstractBlockListBinding) activity2.getMBinding()).bottomLayout.getLayoutParams().height != 0) {
                    // A null list is treated as empty, and an empty selection launches nothing.
                    List list2 = (List) activity2.getViewModel().getResultData().getValue();
                    List selected;
                    if (list2 != null) {
                        Iterable iterable = list2;
                        Collection collection = new ArrayList();
                        for (Object obj2 : iterable) {
                            if (((BlockNumberModel) obj2).getSelected()) {
                                collection.add(obj2);
                            }
                        }
                        selected = (List) collection;
                    } else {
                        selected = EmptyList.INSTANCE;
                    }
                    if (!selected.isEmpty()) {
                        AiBlockListVm blocklistvm = activity2.getViewModel();
                        UnitAction callback = UnitAction.INSTANCE;
                        // The job receives the filtered list and the UnitAction callback; it runs
                        // asynchronously in viewModelScope, so onClick returns before any removal
                        // happens.
                        RemoveBlockNumbersJob filterpackagenamejob = new RemoveBlockNumbersJob(selected, blocklistvm, callback);
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(blocklistvm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, filterpackagenamejob);
                    }
                }
                break;
            default:
                AiBlockListActivity activity3 = this.activity;
                // Any action value other than 0 or 1 opens the block dialog through the activity.
                activity3.showBlockDialog();
                break;
        }
    }
}

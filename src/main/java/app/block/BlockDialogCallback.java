/*
 * Handles the result of the block-number text input dialog. It logs both numbers, launches an
 * AddBlockNumberJob with the entered number in the list view model's coroutine scope, then closes
 * the sheet.
 */
package app.block;

import ai.braw.setting.ui.block.AiBlockListActivity;
import ai.braw.setting.ui.block.AiBlockListVm;

import androidx.lifecycle.ViewModelKt;

import app.dialog.TextInputListener;
import app.logging2.Logger2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BlockDialogCallback extends TextInputListener {
    public final AiBlockListActivity activity;

    public BlockDialogCallback(AiBlockListActivity aiBlockListActivity) {
        super();
        this.activity = aiBlockListActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String str, String str2, BottomSheetDialog bottomSheetBehavior2) {
        String originalNumber = str2;
        Logger2.log("Ai_Block", "number = " + str + ", original number= " + originalNumber);
        AiBlockListVm blocklistvm = this.activity.getViewModel();
        AddBlockNumberJob filterpackagenamedialognamejob = new AddBlockNumberJob(str, blocklistvm);
        // The job runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // the dialog's, and launch returns at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(blocklistvm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, filterpackagenamedialognamejob);
        bottomSheetBehavior2.dismiss();
    }
}

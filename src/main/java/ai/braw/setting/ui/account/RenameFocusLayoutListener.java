/*
 * On a global layout pass of the rename screen, focuses the name field and puts the cursor after
 * its last character, so typing continues the existing name. The target must be the
 * RenameActivity; a null target fails the not-null check, which reports it as this$0.
 */
package ai.braw.setting.ui.account;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.setting.ui.account.RenameActivity;
import android.view.ViewTreeObserver;
import app.databinding2.AbstractRenameBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rename screen: focuses the name field with the cursor after the existing name
 * (kind 1 of the shrinker-merged app.aicall.ui.LayoutListener, moved here).
 */
public final class RenameFocusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;

    public RenameFocusLayoutListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
                // The selection index equals the text length, so a five-character name gives 5,
                // which is the end of the text.
                BaseDbActivity renameActivity = (RenameActivity) this.target;
                Intrinsics.checkNotNullParameter(renameActivity, "this$0");
                ((AbstractRenameBinding) renameActivity.getMBinding()).nameEditText.requestFocus();
                ((AbstractRenameBinding) renameActivity.getMBinding()).nameEditText
                        .setSelection(((AbstractRenameBinding) renameActivity.getMBinding()).nameEditText.getText().toString().length());
                return;
    }
}

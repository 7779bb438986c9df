package ai.braw.businesshours;

import android.view.View;
import ai.braw.businesshours.LocalNumberChooseAdapter;

/**
 * Click on the AI number row of the local number chooser: runs the adapter's onAiNumberTapped
 * (kind 3 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class AiNumberTapClickListener implements View.OnClickListener {
    public final Object target;

    public AiNumberTapClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                LocalNumberChooseAdapter chooseAdapter = (LocalNumberChooseAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) chooseAdapter, "this$0");
                // onAiNumberTapped is invoked without a null check, so it must be set before the
                // first click.
                chooseAdapter.onAiNumberTapped.invoke();
                return;
    }
}

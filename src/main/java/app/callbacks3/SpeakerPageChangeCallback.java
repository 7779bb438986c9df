/*
 * Keeps the try-call view model and the title in step with the selected language page. On each
 * selection it stores the language at that position as current and passes true to updatePadding
 * only for the choice item at the same index. It also rewrites the title counter.
 */
package app.callbacks3;

import ai.braw.aicall.ui.trycall.TryCallSpeakerActivity;
import ai.braw.aicall.ui.trycall.TryCallViewModel;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerDialogBaseBinding;
import kotlin.jvm.internal.Intrinsics;
public final class SpeakerPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final TryCallSpeakerActivity activity;

    public SpeakerPageChangeCallback(TryCallSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TryCallSpeakerActivity activity = this.activity;
        TryCallViewModel tryCallViewModel = activity.getTryCallViewModel();
        // Assumes langList and chooseItems line up index for index with the pager's pages.
        String tmpLan = tryCallViewModel.langList.get(position);
        Intrinsics.checkNotNullExpressionValue(tmpLan, "langList[position]");
        String lan = tmpLan;
        tryCallViewModel.currentLang = lan;
        int index = 0;
        for (CustomerServiceFragment item : tryCallViewModel.chooseItems) {
            item.updatePadding(index == position);
            index++;
        }
        ((PagerDialogBaseBinding) this.activity.getMBinding()).titleView.setText((position + 1) + "/" +
                this.activity.getTryCallViewModel().langList.size());
    }
}

/*
 * Long-press handler on WelcomeFragment that opens TestConfigActivity from the fragment's context.
 * It returns true, so the long press counts as consumed and no ordinary click follows.
 */
package app.guide;

import ai.braw.aiphone.guide.TestConfigActivity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class TestConfigLongClickListener implements View.OnLongClickListener {
    public final WelcomeFragment fragment;

    public TestConfigLongClickListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        Fragment welcomeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is not attached to a context
        // at the time of the press.
        welcomeFragment.startActivity(new Intent(welcomeFragment.requireContext(), TestConfigActivity.class));
        return true;
    }
}

/*
 * Keeps the register view model's step value in line with the ViewPager2 page that the user
 * selects.
 */
package register;

import ai.braw.setting.ui.register.RegisterActivity;

import androidx.viewpager2.widget.ViewPager2;

public final class RegisterPageListener extends ViewPager2.OnPageChangeCallback {

    public final RegisterActivity activity;


    public RegisterPageListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // The zero-based page index is stored as is, so page 0 sets step to 0.
        activity.getViewModel().step.setValue(Integer.valueOf(position));
    }
}

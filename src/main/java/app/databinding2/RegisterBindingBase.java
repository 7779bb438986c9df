/*
 * Base binding holding the paged layout's image, feedback text, skip text and pager, plus the
 * RegisterViewModel. The view fields are final and set by the constructor. viewModel starts null
 * and is assigned by the subclass's setVariable, so readers must handle null.
 */
package app.databinding2;

import ai.braw.setting.ui.register.RegisterViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public abstract class RegisterBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageView backgroundImage;

    public RegisterViewModel viewModel;
    public final TextView feedBackText;
    public final TextView skipText;
    public final ViewPager2 viewPager;

    public RegisterBindingBase(Object obj, View view, ImageView imageView,
                               TextView textView, TextView textView2, ViewPager2 viewPager22) {
        super(obj, view, 0);
        this.backgroundImage = imageView;
        this.feedBackText = textView;
        this.skipText = textView2;
        this.viewPager = viewPager22;
    }

    // The name RegisterActivity reads (binding.viewpager) for the pager above.
    public ViewPager2 getViewpager() {
        return viewPager;
    }
}

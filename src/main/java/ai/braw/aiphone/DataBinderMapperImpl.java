/*
 * Maps this module's data-binding layouts to their binding classes. The static table turns each
 * layout resource id into a case number from 1 to 17. getDataBinder looks that number up, checks
 * that the view's tag names the same layout and builds the matching binding, while getLayoutId
 * goes the other way, from tag to resource id. collectDependencies lists the mappers of the other
 * modules and the base adapters.
 */
package ai.braw.aiphone;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding4.AnimatedPageAltBinding;
import app.binding4.AnimatedPageBinding;
import app.binding4.AnimatedPageSimpleBinding;
import app.binding4.AnimatedPageThirdBinding;
import app.binding4.ButtonPageBinding;
import app.binding4.ChooseNumberBinding;
import app.binding4.CompaignNameBinding;
import app.binding4.ImageTextBinding;
import app.binding4.InvitationBinding;
import app.binding4.LoginBinding;
import app.binding4.LottieScrollBinding;
import app.binding4.MainBinding;
import app.binding4.NumberCardBinding;
import app.binding4.OnboardingBinding;
import app.binding4.RecyclerPageBinding;
import app.binding4.RegisterWelcomeBinding;
import app.binding4.SingleRootBinding;

import com.aiphone.secondphonenumber.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not in this table,
     * and every lookup treats it that way.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray layout2;
        int INT = 17;
        // The capacity of 17 matches the 17 entries put below.
        layout2 = (layoutIds = new SparseIntArray(INT));
        layout2.put(R.layout.activity_discover_fragment, 1);
        layout2.put(R.layout.activity_main, 2);
        layout2.put(R.layout.activity_welcome, 3);
        layout2.put(R.layout.fragment_first, 4);
        layout2.put(R.layout.fragment_guide_base, 5);
        layout2.put(R.layout.fragment_guide_choose,6);
        layout2.put(R.layout.fragment_second,7);
        layout2.put(R.layout.guide_choose_item, 8);
        layout2.put(R.layout.guide_number_new_s1_fragment, 9);
        layout2.put(R.layout.guide_number_new_s2_fragment, 10);
        layout2.put(R.layout.guide_number_new_s3_fragment, 11);
        layout2.put(R.layout.guide_number_new_s4_fragment, 12);
        layout2.put(R.layout.guide_number_new_s5_fragment, 13);
        layout2.put(R.layout.guide_number_new_s6_fragment, 14);
        layout2.put(R.layout.layout_gift_subscription_for_target_campaign_activity, 15);
        layout2.put(R.layout.layout_input_invitation_activity, 16);
        layout2.put(R.layout.layout_test_config_activity, 17);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten mappers added.
        final List<DataBinderMapper> mappers = new ArrayList<>(10);
        mappers.add(new ai.braw.aicall.DataBinderMapperImpl());
        mappers.add(new ai.braw.aichat.DataBinderMapperImpl());
        mappers.add(new ai.braw.common.DataBinderMapperImpl());
        mappers.add(new ai.braw.contacts.DataBinderMapperImpl());
        mappers.add(new ai.braw.libchatinput.DataBinderMapperImpl());
        mappers.add(new ai.braw.libmessagelist.DataBinderMapperImpl());
        mappers.add(new ai.braw.number.DataBinderMapperImpl());
        mappers.add(new ai.braw.setting.DataBinderMapperImpl());
        mappers.add(new ai.braw.subscription.DataBinderMapperImpl());
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutId is an R.layout id that the table turns into a case number:
        // R.layout.activity_main gives 2, and a view tagged layout/activity_main_0 then gets a
        // MainBinding.
        int i = layoutIds.get(layoutId);
        // Unknown layouts skip all checks and fall through to return null.
        if (i > 0) {
            Object tag = view.getTag();
            // A view of a known layout must carry a tag. The tag is checked before the case is
            // chosen, so a missing tag fails with this message for every layout here.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (i) {
                case 1:
                    // Each case accepts only the exact tag string for its layout and otherwise
                    // throws, naming the tag it received.
                    if ("layout/activity_discover_fragment_0".equals(tag)) return new SingleRootBinding(view);
                    throw new IllegalArgumentException("The tag for activity_discover_fragment is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_main_0".equals(tag)) return new MainBinding(view);
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 3:
                if (!"layout/activity_welcome_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                    // This layout's binding is assembled inline: mapBindings collects four views
                    // using OnboardingBinding.viewIds, and slots 0 to 3 are passed as the
                    // ConstraintLayout root, ViewPager2, DotsIndicator and AIButton.
                    Object[] mapped;
                    OnboardingBinding binding = new OnboardingBinding(null, view, (AIButton) (mapped = ViewDataBinding.mapBindings(null, view, 4, null, OnboardingBinding.viewIds))[3], (ConstraintLayout) mapped[0], (DotsIndicator) mapped[2], (ViewPager2) mapped[1]);
                    // -1L sets every bit of dirtyFlags, marking all bindings as needing
                    // evaluation.
                    binding.dirtyFlags = -1L;
                    // Clears the root layout's tag after the check above has matched it, then
                    // stores the binding on the view under R.id.dataBinding and requests a full
                    // rebind.
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    // Returns the same binding that is now stored on the view.
                    return binding;
                case 4:
                    if ("layout/fragment_first_0".equals(tag)) return new LoginBinding(view);
                    throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_guide_base_0".equals(tag)) return new LottieScrollBinding(view);
                    throw new IllegalArgumentException("The tag for fragment_guide_base is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_guide_choose_0".equals(tag)) return new ChooseNumberBinding(view);
                    throw new IllegalArgumentException("The tag for fragment_guide_choose is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_second_0".equals(tag)) return new NumberCardBinding(view);
                    throw new IllegalArgumentException("The tag for fragment_second is invalid. Received: " + tag);
                case 8:
                    if ("layout/guide_choose_item_0".equals(tag)) return new ImageTextBinding(view);
                    throw new IllegalArgumentException("The tag for guide_choose_item is invalid. Received: " + tag);
                case 9:
                    if ("layout/guide_number_new_s1_fragment_0".equals(tag)) return new RegisterWelcomeBinding(view);
                    throw new IllegalArgumentException("The tag for guide_number_new_s1_fragment is invalid. Received: " + tag);
                case 10:
                    if ("layout/guide_number_new_s2_fragment_0".equals(tag)) return new AnimatedPageBinding(view);
                    throw new IllegalArgumentException("The tag for guide_number_new_s2_fragment is invalid. Received: " + tag);
                case 11:
                    if ("layout/guide_number_new_s3_fragment_0".equals(tag)) return new AnimatedPageAltBinding(view);
                    throw new IllegalArgumentException("The tag for guide_number_new_s3_fragment is invalid. Received: " + tag);
                case 12:
                    if ("layout/guide_number_new_s4_fragment_0".equals(tag)) return new AnimatedPageSimpleBinding(view);
                    throw new IllegalArgumentException("The tag for guide_number_new_s4_fragment is invalid. Received: " + tag);
                case 13:
                    if ("layout/guide_number_new_s5_fragment_0".equals(tag)) return new RecyclerPageBinding(view);
                    throw new IllegalArgumentException("The tag for guide_number_new_s5_fragment is invalid. Received: " + tag);
                case 14:
                    if ("layout/guide_number_new_s6_fragment_0".equals(tag)) return new AnimatedPageThirdBinding(view);
                    throw new IllegalArgumentException("The tag for guide_number_new_s6_fragment is invalid. Received: " + tag);
                case 15:
                    if ("layout/layout_gift_subscription_for_target_campaign_activity_0".equals(tag)) return new ButtonPageBinding(view);
                    throw new IllegalArgumentException("The tag for layout_gift_subscription_for_target_campaign_activity is invalid. Received: " + tag);
                case 16:
                    if ("layout/layout_input_invitation_activity_0".equals(tag)) return new InvitationBinding(view);
                    throw new IllegalArgumentException("The tag for layout_input_invitation_activity is invalid. Received: " + tag);
                case 17:
                    if ("layout/layout_test_config_activity_0".equals(tag)) return new CompaignNameBinding(view);
                    throw new IllegalArgumentException("The tag for layout_test_config_activity is invalid. Received: " + tag);
            }
        }
        return null;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // With several root views, only the first view's tag is checked, and only for layouts in
        // this module's table; every path then returns null, so no layout here gets a multi-root
        // binding.
        if (views.length != 0) {
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, as does any tag not listed below, matching the 0 that layoutIds
        // gives for an unknown id.
        if (tag == null) return 0;
        // Each case returns the resource id that the static table maps to the same case number, so
        // tag and id lookups stay paired; a new layout needs an entry in the table, in
        // getDataBinder and here.
        switch (tag) {
            case "layout/activity_discover_fragment_0": return R.layout.activity_discover_fragment;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_welcome_0": return R.layout.activity_welcome;
            case "layout/fragment_first_0": return R.layout.fragment_first;
            case "layout/fragment_guide_base_0": return R.layout.fragment_guide_base;
            case "layout/fragment_guide_choose_0": return R.layout.fragment_guide_choose;
            case "layout/fragment_second_0": return R.layout.fragment_second;
            case "layout/guide_choose_item_0": return R.layout.guide_choose_item;
            case "layout/guide_number_new_s1_fragment_0": return R.layout.guide_number_new_s1_fragment;
            case "layout/guide_number_new_s2_fragment_0": return R.layout.guide_number_new_s2_fragment;
            case "layout/guide_number_new_s3_fragment_0": return R.layout.guide_number_new_s3_fragment;
            case "layout/guide_number_new_s4_fragment_0": return R.layout.guide_number_new_s4_fragment;
            case "layout/guide_number_new_s5_fragment_0": return R.layout.guide_number_new_s5_fragment;
            case "layout/guide_number_new_s6_fragment_0": return R.layout.guide_number_new_s6_fragment;
            case "layout/layout_gift_subscription_for_target_campaign_activity_0": return R.layout.layout_gift_subscription_for_target_campaign_activity;
            case "layout/layout_input_invitation_activity_0": return R.layout.layout_input_invitation_activity;
            case "layout/layout_test_config_activity_0": return R.layout.layout_test_config_activity;
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The layouts here declare no variables; binding ids are named by the dependency mappers.
        return null;
    }
}

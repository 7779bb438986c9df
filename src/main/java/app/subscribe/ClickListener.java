/*
 * Turns one click into one of twelve actions, chosen by the type code fixed when the listener is
 * built and applied to the target object at the position held in index. Types 0, 1, 2, 5 and 7
 * update a list adapter's selection or report the tapped element to that adapter's callback. Types
 * 3 and 4 select a bottom-navigation item, and type 6 opens a number-confirmation dialog. Type 8
 * forwards the index and Bundle to Navigation.a. Types 9, 10 and every other value move a dots
 * indicator's pager to the tapped dot. All three fields are final, so one instance always performs
 * the same action on the same position.
 */
package app.subscribe;

import ai.braw.aicall.ui.VoiceChangeViewModel;
import ai.braw.aiphone.widget.AIBottomNavigationView;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.model.NumberRespInfo;
import ai.braw.common.widget.DialogInfo;
import ai.braw.number.choose.NumChooseListActivity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import app.analytics.EventRouter;
import app.dialog.DialogHelper;
import app.dialog.TagInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.indicator.DotsPager;
import kotlin.jvm.internal.Intrinsics;
import app.number.choose.NumberCheckCallback;
import app.number.choose.NumberListAdapter;
import app.number.choose.NumberPickCallback;
import app.phone.PhoneNumberFormatter;
import app.plan.ProductEntry;
import com.android.billingclient.api.ProductDetails;
import app.util.PhoneNumberUtils2;

import com.aiphone.secondphonenumber.R;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared click listener; {@code type} selects which click action runs for the item at {@code index}.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 10 have their own cases, and any other value falls to the
     * WormDotsIndicator branch. The two-argument constructor always sets 8.
     */
    public final int type;
    /**
     * Object each branch casts to its own expected class, such as OptionListAdapter for types 0
     * and 7 or a Bundle for type 8; a target of the wrong class throws ClassCastException at click
     * time.
     */
    public final Object target;
    /**
     * Position the action applies to: a list row, a navigation item or a dot index. For type 8 it
     * is passed unchanged as the first argument to Navigation.a.
     */
    public final int index;

    /**
     * Shortcut for the navigation action: type is always 8 and the Bundle becomes the target.
     */
    public ClickListener(int i, Bundle bundle) {
        this.index = i;
        this.target = bundle;
        this.type = 8;
    }

    /**
     * Argument order is position, then type code, then target, which differs from the field order.
     */
    public ClickListener(int i, int i2, Object obj) {
        this.type = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Page count used when an indicator has no pager, so the index check in the dot branches
        // fails for any non-negative index and nothing moves.
        int noPages = 0;
        int index = this.index;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // Type 0 passes the element itself to onSelect, unlike type 7. Selection is
                    // updated after the callback runs, and the full rebind redraws both the old
                    // and the new highlighted rows.
                    OptionListAdapter adapter = (OptionListAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Object item = adapter.dataSet.get(index);
                    adapter.onSelect.invoke(item);
                    adapter.selectedPosition = index;
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 1:
                {
                    SubscribeOnSelectCallback callback = (SubscribeOnSelectCallback) target;
                    Intrinsics.checkNotNullParameter(callback, "this$0");
                    callback.selectedPosition = index;
                    // Items here are ProductEntry wrappers; the callback gets the unwrapped
                    // ProductDetails plus the boxed position.
                    ProductDetails product = ((ProductEntry) callback.items.get(index)).product;
                    Integer position = index;
                    callback.onItemSelected.invoke(product, position);
                    callback.notifyDataSetChanged();
                    return;
                }
            case 2:
                {
                    MultiModeAdapter adapter = (MultiModeAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // The adapter's data must be a VoiceChangeViewModel; an index outside voices
                    // throws ArrayIndexOutOfBoundsException before any state changes. The callback
                    // runs after the rebind has been requested, so it observes the new
                    // selectedVoice.
                    VoiceChangeViewModel viewModel = (VoiceChangeViewModel) adapter.data;
                    viewModel.selectedVoice = viewModel.voices[index];
                    adapter.notifyDataSetChanged();
                    ((Function0) adapter.callback).invoke();
                    return;
                }
            case 3:
                {
                    AIBottomNavigationView navigationView = (AIBottomNavigationView) target;
                    int noSelection = AIBottomNavigationView.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(navigationView, "this$0");
                    // Both navigation variants delegate the whole selection change to
                    // setItemSelect with the tapped index.
                    navigationView.setItemSelect(index);
                    return;
                }
            case 4:
                {
                    AIBottomNavigationViewUpDown navigationView = (AIBottomNavigationViewUpDown) target;
                    int noSelection = AIBottomNavigationViewUpDown.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(navigationView, "this$0");
                    navigationView.setItemSelect(index);
                    return;
                }
            case 5:
                {
                    MultiModeAdapter adapter = (MultiModeAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    ((Function1) adapter.callback).invoke(((TagInfo) ((List) adapter.data).get(index)).tag);
                    return;
                }
            case 6:
                {
                    NumberListAdapter listAdapter = (NumberListAdapter) target;
                    Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                    Integer icon = R.drawable.img_getnumber_h;
                    NumChooseListActivity activity = listAdapter.activity;
                    boolean flag = listAdapter.flag;
                    List items = listAdapter.items;
                    // The adapter flag chooses the dialog. When true, a change-number dialog
                    // confirms through NumberPickCallback. When false, a congratulation dialog
                    // with a subtitle confirms through NumberCheckCallback, after first logging
                    // num_pick_btn. Both show the chosen number formatted for international
                    // display.
                    if (flag) {
                        ArrayList list = new ArrayList<>();
                        String title = activity.getString(R.string.your_new_number);
                        String number = String.valueOf(((NumberRespInfo) items.get(index)).getPhNum());
                        PhoneNumberFormatter formatter = PhoneNumberUtils2.phoneUtil;
                        String formattedNumber = PhoneNumberUtils2.formatInternationalCached(number);
                        String message = activity.getString(R.string.if_you_switch_to_a_new_number_the_old_number_will_be_deleted);
                        String confirmText = activity.getString(R.string.change_number);
                        String laterText = activity.getString(R.string.maybe_later);
                        // The two branches fill different positional slots of DialogInfo. Here
                        // there is no subtitle, and the maybe-later label comes after the confirm
                        // label. The trailing integer differs from the other branch and is passed
                        // as is.
                        list.add(new DialogInfo(title, icon, null, false, null, null, confirmText, null, null,
                                laterText, formattedNumber, message, null, null, null, false, false, false, 258492, null));
                        DialogHelper.showCongratulationOrReplacementDialog(activity, list,
                                new NumberPickCallback(listAdapter, index), "CONGRATULATION_SELECTNUM");
                    } else {
                        // Only the first-pick path records this analytics event; the change-number
                        // path logs nothing here.
                        EventRouter.instance.trackSimpleEvent("num_pick_btn", null);
                        ArrayList list = new ArrayList<>();
                        String title = activity.getString(R.string.congratulations);
                        String subtitle = activity.getString(R.string.this_is_your_second_number);
                        String number = String.valueOf(((NumberRespInfo) items.get(index)).getPhNum());
                        PhoneNumberFormatter formatter = PhoneNumberUtils2.phoneUtil;
                        String formattedNumber = PhoneNumberUtils2.formatInternationalCached(number);
                        String message = activity.getString(R.string.you_will_enjoy_the_service_after_subscription);
                        String continueText = activity.getString(R.string.btn_continue);
                        String laterText = activity.getString(R.string.maybe_later);
                        list.add(new DialogInfo(title, icon, subtitle, false, laterText, null, continueText, null,
                                null, null, formattedNumber, message, null, null, null, false, false, false, 258984, null));
                        DialogHelper.showCongratulationOrReplacementDialog(activity, list,
                                new NumberCheckCallback(listAdapter, index), "CONGRATULATION_SELECTNUM");
                    }
                    return;
                }
            case 7:
                {
                    OptionListAdapter adapter = (OptionListAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // Unlike type 0, this reports the position index rather than the element.
                    adapter.onSelect.invoke(index);
                    adapter.selectedPosition = index;
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 8:
                // The clicked view is passed along with the stored index and Bundle.
                Navigation.a(index, (Bundle) target, view);
                return;
            case 9:
                {
                    BaseDotsIndicator indicator = (DotsIndicator) target;
                    int unusedWidth = DotsIndicator.E0;
                    Intrinsics.checkNotNullParameter(indicator, "this$0");
                    // Dots react only while marked clickable, and only for an index below the
                    // pager's page count. With a count of 3, index 2 calls setCurrentItem(2) and
                    // index 3 is ignored. The pager is fetched again and asserted non-null before
                    // use.
                    if (indicator.getDotsClickable()) {
                        DotsPager pager = indicator.getPager();
                        if (index < (pager != null ? pager.getCount() : noPages)) {
                            DotsPager currentPager = indicator.getPager();
                            Intrinsics.checkNotNull(currentPager);
                            currentPager.setCurrentItem(index);
                        }
                    }
                    return;
                }
            case 10:
                {
                    // Same dot-click rule as type 9, applied to a SpringDotsIndicator target.
                    BaseDotsIndicator indicator = (SpringDotsIndicator) target;
                    int unusedWidth = SpringDotsIndicator.H0;
                    Intrinsics.checkNotNullParameter(indicator, "this$0");
                    if (indicator.getDotsClickable()) {
                        DotsPager pager = indicator.getPager();
                        if (index < (pager != null ? pager.getCount() : noPages)) {
                            DotsPager currentPager = indicator.getPager();
                            Intrinsics.checkNotNull(currentPager);
                            currentPager.setCurrentItem(index);
                        }
                    }
                    return;
                }
            default:
                {
                    // Reached for type 11 and any other unlisted value, so the target must then be
                    // a WormDotsIndicator.
                    BaseDotsIndicator indicator = (WormDotsIndicator) target;
                    int unusedWidth = WormDotsIndicator.G0;
                    Intrinsics.checkNotNullParameter(indicator, "this$0");
                    if (indicator.getDotsClickable()) {
                        DotsPager pager = indicator.getPager();
                        if (index < (pager != null ? pager.getCount() : noPages)) {
                            DotsPager currentPager = indicator.getPager();
                            Intrinsics.checkNotNull(currentPager);
                            currentPager.setCurrentItem(index);
                        }
                    }
                    return;
                }
        }
    }
}

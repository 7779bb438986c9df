/*
 * Drives five unrelated RecyclerView lists through one adapter. Whichever constructor is called
 * fixes mode and stores the list's source in data and, for most modes, a host object.
 * getItemCount, setViewHolderLayout and onBindViewHolder each switch on mode, and every bind goes
 * to bindItem. bindItem casts data and the holder's binding to that mode's types and wires row
 * clicks to listener objects that are given this adapter. The stored source is the caller's own
 * object, so counts and rows are read from it afresh on each call.
 */
package app.subscribe;

import ai.braw.aicall.ui.AiCallSettingViewModel;
import ai.braw.aicall.ui.VoiceChangeViewModel;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.model.ActiveCreditBonusDTO;
import ai.braw.common.model.TimbreItem;

import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.aicall.ui.CallAiUiBinder;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails;
import app.binding.ValueBinding;
import app.binding.VoiceGenderBaseBinding;
import app.binding2.TextBaseBinding;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import app.dialog.TagInfo;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding3.PlanCreditsBindingBase;
import app.ui.binding3.PlanPriceBinding;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import subscribe.GetCreditsActivity;
import subscribe.YourBalanceActivity;

import unnamed.CommonUtilsKt;

public final class MultiModeAdapter extends SimpleAdapter {
    // Selects which list this adapter binds: 0 credits, 1 timbres, 2 voice effects, 3 tags, 4 balance
    public final int mode;
    /**
     * Holds a LinkedHashMap of ProductDetails in mode 0, an AiCallSettingViewModel in 1, a
     * VoiceChangeViewModel in 2, a List of TagInfo in 3, and an ArrayList of ActiveCreditBonusDTO
     * in 4, which may be null.
     */
    public Object data;
    /**
     * Set by the constructors: GetCreditsActivity in mode 0, a CallAiUiBinder or an (Integer) ->
     * Unit callback in mode 2, the uiActionLambda in mode 3, and YourBalanceActivity in mode 4.
     * Mode 1 leaves it null, so its type has to be matched to mode before use.
     */
    public Object host;

    /** Mode 1 (SpeechVoiceSetting's voice list): run when a voice row is tapped (the page stops its preview). */
    public kotlin.jvm.functions.Function0 onItemClick;

    /**
     * Mode 1 keeps only the view model; host stays null and onItemClick is not set here.
     */
    public MultiModeAdapter(AiCallSettingViewModel viewModel) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.data = viewModel;
    }

    /**
     * Mode 2 with a CallAiUiBinder as host. The other mode-2 constructor stores a function
     * instead, so in this mode host can hold either type.
     */
    public MultiModeAdapter(VoiceChangeViewModel viewModel, CallAiUiBinder callAiUiBinder) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.data = viewModel;
        this.host = callAiUiBinder;
    }

    /** Mode 2 for VoiceChangeActivity: host is its (Integer effect) -> Unit choice callback. */
    public MultiModeAdapter(VoiceChangeViewModel viewModel, kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onEffectChosen) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.data = viewModel;
        this.host = onEffectChosen;
    }

    /**
     * Mode 3: keyWorks is the List of TagInfo rows that bindItem reads by position, and
     * uiActionLambda becomes host.
     */
    public MultiModeAdapter(List keyWorks, Function1 uiActionLambda) {
        this.mode = 3;
        Intrinsics.checkNotNullParameter(keyWorks, "keyWorks");
        this.data = keyWorks;
        this.host = uiActionLambda;
    }

    /**
     * Binds row i of the current mode into the holder. Each case casts the holder's binding to one
     * class per mode, so a holder whose binding is of another class throws ClassCastException.
     */
    public final void bindItem(int i, BaseViewHolder baseViewHolder) {
        String stringRes;
        int currentMode = this.mode;
        // isCodeType starts true and isGiftType starts false; only the balance case flips them
        // from the row's type, and stringRes is reused there for plain text.
        boolean isCodeType = true;
        boolean isGiftType = false;
        // Modes 0 and 4 read a data object that their constructors accept without a null check.
        // Mode 0 throws on null, while mode 4 returns without binding.
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Map map = (Map) this.data;
                // The i-th key is found by copying the key set into a list, so row order is the
                // map's iteration order, which is insertion order for the LinkedHashMap passed in.
                // A missing map or a null value throws here.
                Intrinsics.checkNotNull(map != null ? (ProductDetails) map.get(CollectionsKt.toList(map.keySet()).get(i)) : null);
                String str = ((ProductDetails) map.get(CollectionsKt.toList(map.keySet()).get(i))).getName();
                Intrinsics.checkNotNullExpressionValue(str, "dataSet?.get(dataSet.key…oList()[position])!!.name");
                ((PlanPriceBinding) baseViewHolder.getBinding()).planText.setText(str);
                TextView priceView = ((PlanPriceBinding) baseViewHolder.getBinding()).priceText;
                Map map2 = (Map) this.data;
                Object productObj = map2.get(CollectionsKt.toList(map2.keySet()).get(i));
                Intrinsics.checkNotNull(productObj);
                // Play Billing returns null offer details for products without a one-time offer,
                // such as subscriptions, and the next check throws on that. The map therefore has
                // to hold one-time products only.
                OneTimePurchaseOfferDetails itemPlan = ((ProductDetails) productObj).getOneTimePurchaseOfferDetails();
                Intrinsics.checkNotNull(itemPlan);
                priceView.setText(itemPlan.getFormattedPrice());
                ((PlanPriceBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new CreditPlanClickListener(this, i, str));
                return;
            // Timbre rows are drawn as gender groups. After the single-voice cases, row 0 gets the
            // top background, and a row whose gender differs from the row above starts a group
            // with the top spacer. A row whose next row differs, or that is last, gets the bottom
            // background, and the rest are plain middle rows with a divider. Genders M, M, F, F, F
            // give top, bottom, top, middle, bottom. Both decorations are hidden before the chain
            // because recycled holders keep earlier visibility.
            case 1:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Object obj = ((AiCallSettingViewModel) this.data).getTimbreItems().get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "viewModel.timbreList[position]");
                TimbreItem timbreItem = (TimbreItem) obj;
                ArrayList arrayList = ((AiCallSettingViewModel) this.data).getTimbreItems();
                int size = arrayList.size();
                // Tallied over the whole list on every bind. Any gender other than exactly "Male",
                // null included, counts as female.
                int maleCount = 0;
                int femaleCount = 0;
                for (int index = 0; index < size; index++) {
                    Object obj2 = arrayList.get(index);
                    if (Intrinsics.areEqual(((TimbreItem) obj2).getGender(), "Male")) {
                        maleCount++;
                    } else {
                        femaleCount++;
                    }
                }
                ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).voiceTopFixView.setVisibility(8);
                ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).lineView.setVisibility(8);
                // The branches run in order and the first match wins. A lone male at row 0 gets
                // the standalone background. With exactly one female, so does the row at size
                // minus femaleCount: 5 rows with 4 males gives row 4.
                if (maleCount == 1 && i == 0) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).groupLayout.setBackgroundResource(R.drawable.aicall_bg_voice_item);
                } else if (femaleCount == 1 && i == ((AiCallSettingViewModel) this.data).getTimbreItems().size() - femaleCount) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).groupLayout.setBackgroundResource(R.drawable.aicall_bg_voice_item);
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).voiceTopFixView.setVisibility(0);
                } else if (i == 0) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).groupLayout.setBackgroundResource(R.drawable.aicall_bg_voice_item_top);
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).lineView.setVisibility(0);
                } else if (i <= getItemCount() - 1 && !Intrinsics.areEqual(((TimbreItem) ((AiCallSettingViewModel) this.data).getTimbreItems().get(i - 1)).getGender(), timbreItem.getGender())) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).groupLayout.setBackgroundResource(R.drawable.aicall_bg_voice_item_top);
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).voiceTopFixView.setVisibility(0);
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).lineView.setVisibility(0);
                } else if (i <= getItemCount() - 2 && !Intrinsics.areEqual(((TimbreItem) ((AiCallSettingViewModel) this.data).getTimbreItems().get(i + 1)).getGender(), timbreItem.getGender())) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).groupLayout.setBackgroundResource(R.drawable.aicall_bg_voice_item_bottom);
                } else if (i == getItemCount() - 1) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).groupLayout.setBackgroundResource(R.drawable.aicall_bg_voice_item_bottom);
                } else {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).groupLayout.setBackgroundResource(R.color.item_bg_new);
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).lineView.setVisibility(0);
                }
                // The gender badge follows the same rule: only "Male" gets the male text, color
                // and background, and anything else gets the female set.
                if (Intrinsics.areEqual(timbreItem.getGender(), "Male")) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).genderView.setText(R.string.male_voice);
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).genderView.setTextColor(ViewUtilsKt.getColorRes(R.color.text_blue2));
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).genderView.setBackgroundResource(R.drawable.aicall_bg_voice_text_m);
                } else {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).genderView.setText(R.string.female_voice);
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).genderView.setTextColor(ViewUtilsKt.getColorRes(R.color.text_plum));
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).genderView.setBackgroundResource(R.drawable.aicall_bg_voice_text_f);
                }
                // Only a defaulted value of exactly 1 shows the selected icon; any other value
                // hides it, which also clears the icon left on a recycled row.
                if (timbreItem.getDefaulted() == 1) {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).selectedIconView.setVisibility(0);
                } else {
                    ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).selectedIconView.setVisibility(8);
                }
                ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).nameView.setText(" - " + timbreItem.getShowTitle());
                ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).malePlayView.setImageResource(timbreItem.isPlaying() ? R.drawable.icon_voice_list_playing : R.drawable.icon_voice_list_play);
                ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new TimbreItemClickListener(this, timbreItem));
                ((VoiceGenderBaseBinding) baseViewHolder.getBinding()).malePlayView.setOnClickListener(new TimbrePlayClickListener(timbreItem, this, i));
                return;
            // Effect rows: the value at position i of getEffectValues drives the label, the icon
            // and the chosen state. Every row whose value equals getChosenEffect shows as chosen.
            case 2:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                int effect = ((VoiceChangeViewModel) this.data).getEffectValues()[i];
                // Only four values have their own label and icon; any other value falls to "None"
                // and the none icon. The icon chain passed to setIntValue must list the same four
                // values as this switch.
                switch (effect) {
                    case 33686016:
                        stringRes = "Old Man";
                        break;
                    case 33686272:
                        stringRes = "Boy";
                        break;
                    case 33686528:
                        stringRes = "Sister";
                        break;
                    case 33686784:
                        stringRes = "Girl";
                        break;
                    default:
                        stringRes = "None";
                        break;
                }
                ((ValueBinding) baseViewHolder.getBinding()).setStringValue(stringRes);
                ((ValueBinding) baseViewHolder.getBinding()).setIntValue(effect != 33686016 ? effect != 33686272 ? effect != 33686528 ? effect != 33686784 ? R.drawable.icon_voice_none : R.drawable.icon_voice_girls : R.drawable.icon_voice_sisters : R.drawable.icon_voice_boys : R.drawable.icon_voice_oldman);
                ((ValueBinding) baseViewHolder.getBinding()).setBoolValue(((VoiceChangeViewModel) this.data).getChosenEffect() == effect);
                ((ValueBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new VoiceEffectClickListener(i, this));
                return;
            // Tag chips show tagText; the click listener gets the position and the adapter, not
            // the TagInfo itself.
            case 3:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                ((TextBaseBinding) baseViewHolder.getBinding()).setText(((TagInfo) ((List) this.data).get(i)).tagText);
                // setFlags replaces the paint's whole flag set with textFlags; when textFlags is
                // null, the paint keeps whatever flags it already had.
                if (((TagInfo) ((List) this.data).get(i)).textFlags != null) {
                    Paint paint = ((TextBaseBinding) baseViewHolder.getBinding()).textView.getPaint();
                    Integer num = ((TagInfo) ((List) this.data).get(i)).textFlags;
                    Intrinsics.checkNotNull(num);
                    paint.setFlags(num.intValue());
                }
                ((TextBaseBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new TagChipClickListener(i, this));
                return;
            // Mode 4 balance rows. The memo is built from the row's remaining and original
            // credits, each passed through formatArgs with the "%.2f" pattern (12.5 would read
            // 12.50). The result is placed into the font_color string and then parsed with
            // Html.fromHtml.
            default:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                ArrayList arrayList2 = (ArrayList) this.data;
                // A null list or a null row leaves the holder as it was.
                if (arrayList2 != null) {
                    ActiveCreditBonusDTO activeCreditBonusDTO = (ActiveCreditBonusDTO) arrayList2.get(i);
                    if (activeCreditBonusDTO != null) {
                        String format = String.format(ViewUtilsKt.getStringRes(R.string.font_color_bbbbbb_plan_credits_font), Arrays.copyOf(new Object[]{CommonUtilsKt.formatArgs(new Object[]{activeCreditBonusDTO.getRemainCredits()}, 1, "%.2f", "format(...)"), CommonUtilsKt.formatArgs(new Object[]{activeCreditBonusDTO.getOriginalCredits()}, 1, "%.2f", "format(...)")}, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        Spanned fromHtml = Html.fromHtml(format);
                        ((PlanCreditsBindingBase) baseViewHolder.getBinding()).creditsMemo.setText(fromHtml);
                        // Type 2 picks the gift texts and type 3 the exchange-code texts. Any
                        // other type, null included, gets the plan-credit and reset texts, and
                        // each branch sets both creditsValue and creditsText.
                        Integer type = activeCreditBonusDTO.getType();
                        if (type != null && type.intValue() == 2) {
                            isGiftType = true;
                        }
                        if (isGiftType) {
                            stringRes = ViewUtilsKt.getStringRes(R.string.balance_gift);
                            String stringRes2 = ViewUtilsKt.getStringRes(R.string.balance_from_gift);
                            TextView textView = ((PlanCreditsBindingBase) baseViewHolder.getBinding()).creditsValue;
                            textView.setText(stringRes);
                            ((PlanCreditsBindingBase) baseViewHolder.getBinding()).creditsText.setText(stringRes2);
                            return;
                        }
                        if (type == null || type.intValue() != 3) {
                            isCodeType = false;
                        }
                        if (isCodeType) {
                            stringRes = ViewUtilsKt.getStringRes(R.string.your_balance_exchange_code_credits);
                            String stringRes22 = ViewUtilsKt.getStringRes(R.string.balance_from_user_gift);
                            TextView textView2 = ((PlanCreditsBindingBase) baseViewHolder.getBinding()).creditsValue;
                            textView2.setText(stringRes);
                            ((PlanCreditsBindingBase) baseViewHolder.getBinding()).creditsText.setText(stringRes22);
                            return;
                        }
                        stringRes = ViewUtilsKt.getStringRes(R.string.your_balance_plan_credits);
                        String stringRes222 = ViewUtilsKt.getStringRes(R.string.your_balance_reset_plan);
                        TextView textView22 = ((PlanCreditsBindingBase) baseViewHolder.getBinding()).creditsValue;
                        textView22.setText(stringRes);
                        ((PlanCreditsBindingBase) baseViewHolder.getBinding()).creditsText.setText(stringRes222);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Counts straight from the mode's source, so it matches what bindItem indexes: map entries,
     * timbres, effect values, tags or balance rows. A null map in mode 0 or a null list in mode 4
     * throws here.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                Map map = (Map) this.data;
                Intrinsics.checkNotNull(map);
                return map.size();
            case 1:
                return ((AiCallSettingViewModel) this.data).getTimbreItems().size();
            case 2:
                return ((VoiceChangeViewModel) this.data).getEffectValues().length;
            case 3:
                return ((List) this.data).size();
            default:
                ArrayList arrayList = (ArrayList) this.data;
                Integer valueOf = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
                Intrinsics.checkNotNull(valueOf);
                return valueOf.intValue();
        }
    }

    /**
     * Every mode makes the same call, so the case split only mirrors mode. The holder must be a
     * BaseViewHolder, or the cast throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
            case 1:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
            case 2:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
            case 3:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
            default:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
        }
    }

    /**
     * Gives SimpleAdapter the row layout id for the mode, one layout per mode whatever the
     * position; the parent is only null-checked.
     */
    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int i) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.subscribe_credit_item;
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.item_speech_voice;
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.item_voice_chang;
            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.common_tag_choose_item;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.your_balance_list_item;
        }
    }

    /**
     * Mode 4: the activity is null-checked but the list is not. bindItem tolerates a null list,
     * while getItemCount throws on it.
     */
    public MultiModeAdapter(ArrayList arrayList, YourBalanceActivity yourBalanceActivity) {
        this.mode = 4;
        Intrinsics.checkNotNullParameter(yourBalanceActivity, "activity");
        this.data = arrayList;
        this.host = yourBalanceActivity;
    }

    /**
     * Mode 0: the map's insertion order becomes the row order because bindItem picks entries by
     * key position. The map itself is not null-checked.
     */
    public MultiModeAdapter(LinkedHashMap linkedHashMap, GetCreditsActivity getCreditsActivity) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(getCreditsActivity, "activity");
        this.data = linkedHashMap;
        this.host = getCreditsActivity;
    }
}

/*
 * Draws the single header row of the assistant list. Its content comes from the application's
 * current user, not from the bound item. Bind shows the status of two switches, taken from the
 * first phone-detail entry with an empty number, and whether a local number is set. It wires each
 * option bar to the adapter's callbacks. It then reads the user's first plan entry: when that
 * plan's status is "1", it hides the whole header. Otherwise, for plan types "2" and "3", it fills
 * the title and description labels with text about the expired plan.
 */
package notification;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ApPls;
import ai.braw.common.model.UserInfo;
import ai.braw.common.model.phoneDetailRespInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.ui.AIAssistantModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.SettingsBinding;
import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import unnamed.CommonUtilsKt;

import recycler.ViewDelegate;

public final class AssistantHeaderDelegate implements ViewDelegate {
    public final AssistantAdapter owner;

    public AssistantHeaderDelegate(AssistantAdapter owner) {
        this.owner = owner;
    }

    /**
     * Inflates the header layout without attaching it to parent, because RecyclerView attaches
     * item views itself, and wraps the binding in a HeaderViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(context);
        int i = SettingsBinding.bindingVersion;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        SettingsBinding inflate = (SettingsBinding) ViewDataBinding.inflateInternal(from, R.layout.layout_aiassistent_header_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026lse\n                    )");
        return new HeaderViewHolder(inflate);
    }


    /**
     * The item is cast but its contents are not read. Every bind reads the user fresh from
     * BaseApplication, so a rebind shows the current user state.
     */
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        AIAssistantModel aiAssistantModel = (AIAssistantModel) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        
        // Get user data
        UserInfo userInfo = BaseApplication.Companion.getInstance().getUser();
        
        AssistantAdapter adapter = owner;
        
        adapter.getClass();
        SettingsBinding binding = holder.binding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        
        // Get user's phone number info
        UserInfo user = BaseApplication.Companion.getInstance().getUser();
        List<phoneDetailRespInfo> phoneDetailList = user.getPhoneDetailList();
        
        // First entry whose number is empty
        phoneDetailRespInfo phoneDetailInfo = null;
        // An entry that is null, or whose number is null, does not match. If nothing matches,
        // phoneDetailInfo stays null and both switch bars below show the set2 text with the main
        // color.
        for (phoneDetailRespInfo info : phoneDetailList) {
            String phNum = info != null ? info.getPhNum() : null;
            if (Intrinsics.areEqual(phNum, "")) {
                phoneDetailInfo = info;
                break;
            }
        }

        String string4;
        CharSequence fromHtml;

        // Update FSwitch status
        Integer fSwitch;
        // A switch counts as on only when its value is non-null and exactly 1. On shows the on2
        // text in the grey color; anything else asks the user to set it.
        if (phoneDetailInfo != null && (fSwitch = phoneDetailInfo.getFSwitch()) != null && fSwitch.intValue() == 1) {
            binding.firstOptionBar.setSubTitleText(ViewUtilsKt.getStringRes(R.string.on2));
            binding.firstOptionBar.getTvRightContent().setTextColor(ViewUtilsKt.getColorRes(R.color.color_9B9DAA));
        } else {
            binding.firstOptionBar.setSubTitleText(ViewUtilsKt.getStringRes(R.string.set2));
            binding.firstOptionBar.getTvRightContent().setTextColor(ViewUtilsKt.getColorRes(R.color.main));
        }

        // Update voicemail switch status
        Integer vmSwitch;
        if (phoneDetailInfo != null && (vmSwitch = phoneDetailInfo.getVmSwitch()) != null && vmSwitch.intValue() == 1) {
            binding.fourthOptionBar.setSubTitleText(ViewUtilsKt.getStringRes(R.string.on2));
            binding.fourthOptionBar.getTvRightContent().setTextColor(ViewUtilsKt.getColorRes(R.color.color_9B9DAA));
        } else {
            binding.fourthOptionBar.setSubTitleText(ViewUtilsKt.getStringRes(R.string.set2));
            binding.fourthOptionBar.getTvRightContent().setTextColor(ViewUtilsKt.getColorRes(R.color.main));
        }

        // Update local number status
        if (user.getLocalNumber().length() == 0) {
            // An empty local number shows the set2 prompt with its arrow. A local number that is
            // present shows done and hides the arrow.
            String string = binding.secondOptionBar.getContext().getString(R.string.set2);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.set2)");
            binding.secondOptionBar.setSubTitleAndColor(Color.parseColor("#00C699"), string);
            binding.secondOptionBar.setRightArrowVisible(true);
        } else {
            String string2 = binding.secondOptionBar.getContext().getString(R.string.done);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.done)");
            binding.secondOptionBar.setSubTitleAndColor(Color.parseColor("#9B9DAA"), string2);
            binding.secondOptionBar.setRightArrowVisible(false);
        }

        // Set click listeners
        AssistantClickListener clickListener1 = new AssistantClickListener(adapter, 0); // onPlanClick
        // The codes line up with AssistantClickListener: 0 is the plan callback on the third bar,
        // 1 the number callback on the first bar, 2 the message callback on the fourth bar, and 3
        // falls to the add callback on firstLabel.
        binding.thirdOptionBar.setOnClickListener(clickListener1);
        
        AssistantClickListener clickListener2 = new AssistantClickListener(adapter, 1); // onNumberClick
        binding.firstOptionBar.setOnClickListener(clickListener2);
        
        AssistantClickListener clickListener3 = new AssistantClickListener(adapter, 2); // onMessageClick
        binding.fourthOptionBar.setOnClickListener(clickListener3);

        AssistantClickListener clickListener4 = new AssistantClickListener(adapter, 3); // onAddClick
        binding.firstLabel.setOnClickListener(clickListener4);

        // The second bar uses its own listener, which also gets the binding.
        binding.secondOptionBar.setOnClickListener(new AssistantAddClickListener(binding, adapter));


        // Check subscription status and update UI
        ApPls apPls = (ApPls) CollectionsKt.firstOrNull(userInfo.getApPls());
        // A missing plan, or a plan status that is null, is treated as "0", so the header stays
        // visible.
        String apSts = apPls != null ? apPls.getApSts() : null;
        if (apSts == null) {
            apSts = "0";
        }
        // 8 is View.GONE and 0 is View.VISIBLE. A status of "1" hides rootLayout and skips the
        // label update below; any other status, "0" for example, shows it.
        int i = Intrinsics.areEqual(apSts, "1") ? 8 : 0;
        View view = binding.rootLayout;
        view.setVisibility(i);
        if (view.getVisibility() == View.VISIBLE&& view.getVisibility() == View.VISIBLE) {
            UserInfo userInfo2 = BaseApplication.Companion.getInstance().getUser();
            // The first-element calls below depend on this check that the plan list is non-empty.
            // When it fails, the labels keep the text they had.
            if (!userInfo2.getNumberList().isEmpty() && !userInfo2.getApPls().isEmpty()) {
                Iterable stringArrayOf = (Iterable) CollectionsKt.listOf(new String[]{"2", "3"});
                // Only plan types "2" and "3" change the labels.
                if (CollectionsKt.contains(stringArrayOf, ((ApPls) CollectionsKt.first(userInfo2.getApPls())).getApTp())) {
                    String format = "";
                    // For type "2", the title uses aicall_plan and format stays empty, so
                    // secondLabel gets only subscribe_expired_desc.
                    if (Intrinsics.areEqual(((ApPls) CollectionsKt.first(userInfo2.getApPls())).getApTp(), "2")) {
                        string4 = ViewUtilsKt.getStringRes(R.string.aicall_plan);
                    } else {
                        Integer apMulPh = ((ApPls) CollectionsKt.first(userInfo2.getApPls())).getApMulPh();
                        // For type "3" with a positive apMulPh, the plan's comma-separated numbers
                        // are listed and apMulPh goes into the plan name.
                        if (apMulPh != null && apMulPh.intValue() > 0) {
                            ArrayList arrayList = new ArrayList();
                            ApPls apPls2 = (ApPls) CollectionsKt.firstOrNull(userInfo2.getApPls());
                            String apPhNum = apPls2 != null ? apPls2.getApPhNum() : null;
                            if (apPhNum != null) {
                                // Each part is formatted on its own. For example, an apPhNum with
                                // two comma-separated numbers gives two formatted entries. A null
                                // apPhNum leaves the list empty, and format then stays empty.
                                Iterator it = StringsKt.split(apPhNum, new String[]{","}, false, 0).iterator();
                                while (it.hasNext()) {
                                    arrayList.add(PhoneNumberUtils2.formatInternationalCached((String) it.next()));
                                }
                            }
                            if (arrayList.size() > 0) {
                                // A limit of -1 means no truncation, so every number is joined
                                // with commas into the str_num2_expired_desc template.
                                format = CommonUtilsKt.formatArgs(new Object[]{CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null)}, 1, ViewUtilsKt.getStringRes(R.string.str_num2_expired_desc), "format(...)");
                            }
                            string4 = CommonUtilsKt.formatArgs(new Object[]{String.valueOf(apMulPh)}, 1, ViewUtilsKt.getStringRes(R.string.str_plan2_name), "format(...)");
                        } else {
                            format = ViewUtilsKt.getStringRes(R.string.str_num_expired_desc);
                            // When apMulPh is zero or negative, its value is used, for example
                            // "0". When it is null, "1" is used.
                            string4 = CommonUtilsKt.formatArgs(new Object[]{String.valueOf(apMulPh != null ? apMulPh.intValue() : 1)}, 1, ViewUtilsKt.getStringRes(R.string.str_plan_name), "format(...)");
                        }
                    }
                    // The plan name in string4 fills the title template, which is then parsed as
                    // HTML so its markup renders in thirdLabel.
                    String format2 = String.format(ViewUtilsKt.getStringRes(R.string.str_num_expired_title), Arrays.copyOf(new Object[]{string4}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                    
                    Spanned fromHtml2 = Html.fromHtml(format2);
                    binding.thirdLabel.setText(fromHtml2);
                    
                    // When format has text, it is joined to the standard description with two HTML
                    // line breaks. Otherwise the description is set as plain text, without HTML
                    // parsing.
                    if (format.length() > 0) {
                        fromHtml = Html.fromHtml(format + "<br><br>" + ViewUtilsKt.getStringRes(R.string.subscribe_expired_desc));
                    } else {
                        fromHtml = ViewUtilsKt.getStringRes(R.string.subscribe_expired_desc);
                    }
                    binding.secondLabel.setText(fromHtml);
                }
            }
        }
    }
}

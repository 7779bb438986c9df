/*
 * Shows the user's numbers as one stacked card. getItemViewType turns each entry with a null or
 * empty number into a footer row of type 1; all other entries become number rows of type 0.
 * onBindViewHolder picks each row's background and divider from its position, so the rows look
 * like one card with rounded ends. It shows a number row's feature icons or an expired note, with
 * its name and formatted number. Row and footer taps go to separate listener objects that receive
 * this adapter.
 */
package notification;

import ai.braw.common.model.NumberDetailInfoModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.callbacks.NumberDetailCallback;
import kotlin.jvm.internal.Intrinsics;
import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class NumberListAdapter extends BaseQuickAdapter {
    /**
     * The callback is stored as a Function1, so the NumberDetailCallback passed in must be one.
     * footerViewType is always 1.
     */
    public final Function1 listener;
    public final int footerViewType;

    public NumberListAdapter(NumberDetailCallback numberListner) {
        listener = numberListner;
        footerViewType = 1;
    }

    /**
     * Example: an entry whose phNum is "" or null gets type 1, and an entry with any number gets
     * type 0.
     */
    @Override
    public final int getItemViewType(int i, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        CharSequence phNum = ((NumberDetailInfoModel) list.get(i)).getPhNum();
        return (phNum == null || phNum.length() == 0) ? footerViewType : 0;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i, Object obj) {
        NumberDetailInfoModel numberDetailInfoModel = (NumberDetailInfoModel) obj;
        Intrinsics.checkNotNullParameter(contentHolder, "holder");
        // A null item leaves the holder as it is.
        if (numberDetailInfoModel != null) {
            if (contentHolder instanceof NumberItemViewHolder) {
                NumberItemViewHolder numberItemViewHolder = (NumberItemViewHolder) contentHolder;
                // The item count includes footer entries. With two numbers and a footer, row 0
                // gets the top-rounded background and a divider, row 1 the plain background and a
                // divider, and the footer the bottom-rounded one. The last-row case applies only
                // when that last entry is a number row.
                if (getItems().size() == 1) {
                    numberItemViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_color_202341_r12_top_no_strokew);
                    numberItemViewHolder.binding.dividerView.setVisibility(View.GONE);
                } else if (i == 0) {
                    numberItemViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_color_202341_r12_top_no_strokew);
                    numberItemViewHolder.binding.dividerView.setVisibility(View.VISIBLE);
                } else if (i == getItems().size() - 1)   {
                    numberItemViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_color_202341_r12_bottom_no_strokew);
                    numberItemViewHolder.binding.dividerView.setVisibility(View.GONE);
                } else {
                    numberItemViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_color_202341_no_strokew);
                    numberItemViewHolder.binding.dividerView.setVisibility(View.VISIBLE);
                }

                // An expired number hides all three icons and shows textDetail instead.
                if (Intrinsics.areEqual(numberDetailInfoModel.isExpired(), Boolean.TRUE)) {
                    numberItemViewHolder.binding.imageTop.setVisibility(View.GONE);
                    numberItemViewHolder.binding.imageBottom.setVisibility(View.GONE);
                    numberItemViewHolder.binding.imageAction.setVisibility(View.GONE);
                    numberItemViewHolder.binding.textDetail.setVisibility(View.VISIBLE);
                } else {
                    numberItemViewHolder.binding.textDetail.setVisibility(View.GONE);
                    // A non-expired entry must have fSwitch, sliFlag and vmSwitch all non-null, or
                    // checkNotNull throws. Each icon shows only when its flag equals 1.
                    Integer fSwitch = numberDetailInfoModel.getFSwitch();
                    Intrinsics.checkNotNull(fSwitch);
                    numberItemViewHolder.binding.imageTop.setVisibility(ViewUtilsKt.visibilityOf(fSwitch == 1));
                    Integer sliFlag = numberDetailInfoModel.getSliFlag();
                    Intrinsics.checkNotNull(sliFlag);
                    numberItemViewHolder.binding.imageBottom.setVisibility(ViewUtilsKt.visibilityOf(sliFlag == 1));
                    Integer vmSwitch = numberDetailInfoModel.getVmSwitch();
                    Intrinsics.checkNotNull(vmSwitch);
                    numberItemViewHolder.binding.imageAction.setVisibility(ViewUtilsKt.visibilityOf(vmSwitch == 1));
                }
                TextView textView = numberItemViewHolder.binding.textSubtitle;
                String showName = numberDetailInfoModel.getShowName();
                if (showName == null) {
                    showName = "";
                }
                // A null or empty showName falls back to the number3 string with the 1-based
                // position. For example, position 0 shows it with "1".
                if (showName.length() == 0) {
                    String string = getContext().getString(R.string.number3, String.valueOf(i + 1));
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026tring()\n                )");
                    showName = string;
                }
                textView.setText(showName);
				// Type 0 rows come only from entries with a non-empty phNum, so this check passes
				// as long as the item's number does not change between the type lookup and the
				// bind.
				String str = numberDetailInfoModel.getPhNum();
				Intrinsics.checkNotNull(str);
				String formatInternationalNumber = PhoneNumberUtils2.formatInternational(str, false);
                numberItemViewHolder.binding.textTitle.setText(formatInternationalNumber);
                NumberRowClickListener dispatcher = new NumberRowClickListener(this, numberDetailInfoModel);
                numberItemViewHolder.binding.getRoot().setOnClickListener(dispatcher);
            } else if (contentHolder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) contentHolder;
                // A footer that is the only item gets the fully rounded background. Otherwise it
                // gets the bottom-rounded one that closes the card.
                footerViewHolder.binding.rootLayout.setBackgroundResource(getItems().size() == 1 ? R.drawable.bg_color_202341_r12 : R.drawable.bg_color_202341_r12_bottom_no_strokew);
				NotificationListenerClickListener clickListener2 = new NotificationListenerClickListener(this);
                footerViewHolder.binding.rootLayout.setOnClickListener(clickListener2);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        // Type 0 creates a number row. Any other type creates a footer.
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (type == 0) {
            return new NumberItemViewHolder(parent);
        }
        return new FooterViewHolder(parent);
    }
}

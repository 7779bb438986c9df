/*
 * Drives a single-choice RecyclerView in one of three modes: product names with one-time prices
 * (0), feedback questions (1), or title/subtitle items (2 and above). setViewHolderLayout picks
 * the row layout by mode, and onBindViewHolder always delegates to bindItem, which fills the
 * binding and attaches a click listener that reports back through onSelect. Modes 0 and 2 keep the
 * choice in selectedPosition and compare it while binding. Mode 1 stores it on each
 * FeedbackQuestion instead, which selectItem sets before refreshing that single row.
 */
package app.subscribe;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractHeaderBinding;
import app.databinding2.LabelBindingBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails;
import app.ui.binding3.ConstraintTextBindingBase;

import com.aiphone.secondphonenumber.R;

import feedback.ui.FeedbackQuestion;
import register.TitledItem;

import java.util.List;

/**
 * Single-choice list adapter; {@code mode} picks the item layout and binding.
 */
public final class OptionListAdapter extends SimpleAdapter {
    /**
     * Element type depends on mode: ProductDetails for 0, FeedbackQuestion for 1, TitledItem
     * otherwise. A mismatch throws ClassCastException at bind time.
     */
    public final List dataSet;
    /**
     * Fixed at construction; every overridden method switches on it, so a mode never changes for
     * an adapter instance.
     */
    public final int mode;
    /**
     * Receives the choice. selectItem passes the question text, and ClickListener passes the
     * element (its type 0) or the index (its type 7).
     */
    public final Function1 onSelect;
    /**
     * Modes 1 and 2 start at -1, so no row is highlighted. Any other mode keeps the default 0, so
     * the first row starts highlighted.
     */
    public int selectedPosition;

    /**
     * Argument order is list, callback, then mode. The three paths differ only in the null-check
     * label and whether selection starts at -1.
     */
    public OptionListAdapter(List list, Function1 function1, int i) {
        this.mode = i;
        if (i != 1) {
            if (i != 2) {
                Intrinsics.checkNotNullParameter(list, "dataSet");
                this.dataSet = list;
                this.onSelect = function1;
                return;
            }
            Intrinsics.checkNotNullParameter(list, "dataSet");
            this.dataSet = list;
            this.onSelect = function1;
            this.selectedPosition = -1;
            return;
        }
        Intrinsics.checkNotNullParameter(list, "questions");
        this.dataSet = list;
        this.onSelect = function1;
        this.selectedPosition = -1;
    }

    public final void bindItem(int i, BaseViewHolder baseViewHolder) {
        List list = this.dataSet;
        int i2 = this.mode;
        boolean z = false;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                // A ProductDetails name is required here; the null check throws if the billing
                // library returns none.
                String str = ((ProductDetails) list.get(i)).getName();
                Intrinsics.checkNotNullExpressionValue(str, "dataSet[position].name");
                if (this.selectedPosition == i) {
                    z = true;
                }
                ((ConstraintTextBindingBase) baseViewHolder.getBinding()).rootLayout.setSelected(z);
                ((ConstraintTextBindingBase) baseViewHolder.getBinding()).titleText.setText(str);
                TextView textView = ((ConstraintTextBindingBase) baseViewHolder.getBinding()).subtitleText;
                OneTimePurchaseOfferDetails plan = ((ProductDetails) list.get(i)).getOneTimePurchaseOfferDetails();
                // Products without a one-time offer, such as subscriptions, get a null price,
                // which leaves the subtitle empty.
                textView.setText(plan != null ? plan.getFormattedPrice() : null);
                ((ConstraintTextBindingBase) baseViewHolder.getBinding()).getRoot().setOnClickListener(new OptionItemClickListener(i, this, false));
                ((ConstraintTextBindingBase) baseViewHolder.getBinding()).rootLayout.post(new OptionRowHeightTask(baseViewHolder));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                FeedbackQuestion feedbackQuestion = (FeedbackQuestion) list.get(i);
                ((LabelBindingBase) baseViewHolder.getBinding()).textView.setText(feedbackQuestion.text);
                ((LabelBindingBase) baseViewHolder.getBinding()).getRoot().setOnClickListener(new FeedbackOptionClickListener(this, i, feedbackQuestion));
                ((LabelBindingBase) baseViewHolder.getBinding()).constraintLayout.setSelected(feedbackQuestion.selected);
                return;
            default:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                ((AbstractHeaderBinding) baseViewHolder.getBinding()).subtitleTv.setText(((TitledItem) list.get(i)).title);
                ((AbstractHeaderBinding) baseViewHolder.getBinding()).titleTv.setText(((TitledItem) list.get(i)).subtitle);
                if (this.selectedPosition == i) {
                    z = true;
                }
                ((AbstractHeaderBinding) baseViewHolder.getBinding()).container.setSelected(z);
                ((AbstractHeaderBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new OptionItemClickListener(i, this, true));
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Each mode returns the list size; the default path additionally asserts the list is
        // non-null.
        switch (this.mode) {
            case 0:
                return this.dataSet.size();
            case 1:
                return this.dataSet.size();
            default:
                Intrinsics.checkNotNull(this.dataSet);
                return this.dataSet.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
            case 1:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
            default:
                bindItem(i, (BaseViewHolder) viewHolder);
                return;
        }
    }

    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.add_credit_item;
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.item_feedback_type;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.scence_select_item;
        }
    }

    /**
     * Only valid in mode 1, since the element is cast to FeedbackQuestion. The flag is set but
     * other questions are not cleared, and only this row is rebound.
     */
    public final void selectItem(int i) {
        FeedbackQuestion feedbackQuestion = (FeedbackQuestion) this.dataSet.get(i);
        feedbackQuestion.selected = true;
        this.onSelect.invoke(feedbackQuestion.text);
        notifyItemChanged(i);
    }
}

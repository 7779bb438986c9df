/*
 * Caches the eight views of one plan card, found by id once when the holder is built, so that
 * PlanBannerAdapter's binding only shows, hides and fills them.
 */
package app.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvTitle;
    public final TextView tvPrice;
    /**
     * tvSubPrice gets either the subtitle string or, for a pro period with no positive day count,
     * the bare price.
     */
    public final TextView tvSubPrice;
    public final TextView tvSendCredit;
    /**
     * llRealTimeCallTrans and imgProStar are shown only on pro cards. llSendCredit wraps the
     * credits line, which is hidden when no credits apply.
     */
    public final LinearLayout llRealTimeCallTrans;
    public final LinearLayout llSendCredit;
    public final ImageView imgSendCredit;
    public final ImageView imgProStar;

    /**
     * Every lookup is null-checked before its cast. A layout missing any of these ids throws at
     * construction, and a view of the wrong type fails the cast with ClassCastException.
     */
    public PlanViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvTitle)");
        this.tvTitle = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvPrice)");
        this.tvPrice = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvSubPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvSubPrice)");
        this.tvSubPrice = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvSendCredit);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvSendCredit)");
        this.tvSendCredit = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.llRealTimeCallTrans);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.llRealTimeCallTrans)");
        this.llRealTimeCallTrans = (LinearLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.llSendCredit);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.llSendCredit)");
        this.llSendCredit = (LinearLayout) findViewById6;
        View findViewById7 = view.findViewById(R.id.imgSendCredit);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.imgSendCredit)");
        this.imgSendCredit = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.imgProStar);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.imgProStar)");
        this.imgProStar = (ImageView) findViewById8;
    }
}

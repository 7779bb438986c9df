/*
 * Binds the plan settings screen, whose root is a FrameLayout. mapBindings walks the root once and
 * places each view whose id is in viewIds at its slot in a 53-entry array. The private constructor
 * then hands 29 slots to PlanSettingsBaseBinding in its parameter order, assigns slots 50 to 52 to
 * the three non-final View fields, and only casts the rest. No variable or observable field is
 * bound; dirtyFlags is the sole state, 1 after invalidateAll and 0 after executeBindings.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class PlanSettingsBinding extends PlanSettingsBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public PlanSettingsBinding(View root) {
        // 53 is one more than the highest slot read from objs (52, standardPlanHint). Raise it when a
        // slot is added.
        this(root, ViewDataBinding.mapBindings(null, root, 53, null,
                viewIds));
    }

    private PlanSettingsBinding(View root, Object[] objs) {
        // Slots in parameter order: 42 autoRenewText, 1 bgImage, 2 bgImageSp, 21 checkRateText, 18
        // cardNumberTips, 49 closeImage, 27 hasNetLayout, 32 autoRenewSwitch, 22 noNetLayout, 47
        // notesText, 28 productList, 3 scrollView, 4 spLayout, 29 tfLayout, 20 tick4Text, 9
        // tickLayout, 33 tickLayoutSp, 40 timeLimitMemo, 8 titleText, 6 titleDiscount, 7
        // titleNearly, 5 titleSp, 30 titleTxt, 48 topActionBar, 41 continueButton, 45 privacyText,
        // 46 restoreText, 26 retryText, 44 termsText.
        super(null, root, (TextView) objs[42], (ImageView) objs[1],
                (ImageView) objs[2], (TextView) objs[21], (ConstraintLayout) objs[18],
                (ImageView) objs[49], (ConstraintLayout) objs[27], (MaterialSwitch) objs[32],
                (ConstraintLayout) objs[22], (TextView) objs[47], (RecyclerView) objs[28],
                (NestedScrollView) objs[3], (ConstraintLayout) objs[4], (ConstraintLayout) objs[29],
                (TextView) objs[20], (ConstraintLayout) objs[9], (ConstraintLayout) objs[33],
                (TextView) objs[40], (TextView) objs[8], (TextView) objs[6],
                (TextView) objs[7], (TextView) objs[5], (TextView) objs[30],
                (ConstraintLayout) objs[48], (AIButton) objs[41], (TextView) objs[45],
                (TextView) objs[46], (TextView) objs[26], (TextView) objs[44]);
        dirtyFlags = -1;
        // The remaining slots, the tick rows, the no-net image and texts, the subtitle and cl_txt,
        // are cast only to check their types; no reference to them outlives the constructor.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objs[43];
        ImageView imageView3 = (ImageView) objs[23];
        TextView textView4 = (TextView) objs[25];
        TextView textView5 = (TextView) objs[31];
        TextView textView6 = (TextView) objs[11];
        TextView textView7 = (TextView) objs[35];
        TextView textView8 = (TextView) objs[13];
        TextView textView9 = (TextView) objs[37];
        TextView textView10 = (TextView) objs[15];
        TextView textView11 = (TextView) objs[39];
        TextView textView12 = (TextView) objs[17];
        TextView textView13 = (TextView) objs[24];
        ImageView imageView6 = (ImageView) objs[10];
        ImageView imageView7 = (ImageView) objs[34];
        ImageView imageView8 = (ImageView) objs[12];
        ImageView imageView9 = (ImageView) objs[36];
        ImageView imageView10 = (ImageView) objs[14];
        ImageView imageView11 = (ImageView) objs[38];
        ImageView imageView12 = (ImageView) objs[16];
        ImageView imageView13 = (ImageView) objs[19];
        // Assigned after super returns, so these three are null while PlanSettingsBaseBinding's
        // constructor runs; an id missing from the layout leaves its field null.
        standardPlanView = (View) objs[50];
        standardPlanInfo = (View) objs[51];
        standardPlanHint = (View) objs[52];
        // Slot 0 is the root FrameLayout; its tag is cleared before this binding is stored on the
        // root.
        FrameLayout frameLayout = (FrameLayout) objs[0];
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Any variable id is reported as handled, though nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; 1 marks the whole layout dirty.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; the views keep whatever state callers gave
            // them.
            dirtyFlags = 0;
        }
    }

    static {
        // Tick rows pair an image slot viewN with a text slot tickN: view0 10 and tick0 11 through
        // view3 16 and tick3 17. cl_number_tips at 18 breaks the run before view4 19 and tick4 20,
        // and the sp rows repeat the pattern from view00 34 to tick22 39. The constructor casts
        // each viewN to ImageView and each tickN to TextView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bg_img, 1);
        viewIds.put(R.id.bg_img_sp, 2);
        viewIds.put(R.id.scrollView, 3);
        viewIds.put(R.id.sp_cl, 4);
        viewIds.put(R.id.title_sp, 5);
        viewIds.put(R.id.title_discount, 6);
        viewIds.put(R.id.title_nearly, 7);
        viewIds.put(R.id.title, 8);
        viewIds.put(R.id.tick_layout, 9);
        viewIds.put(R.id.view0, 10);
        viewIds.put(R.id.tick0, 11);
        viewIds.put(R.id.view1, 12);
        viewIds.put(R.id.tick1, 13);
        viewIds.put(R.id.view2, 14);
        viewIds.put(R.id.tick2, 15);
        viewIds.put(R.id.view3, 16);
        viewIds.put(R.id.tick3, 17);
        viewIds.put(R.id.cl_number_tips, 18);
        viewIds.put(R.id.view4, 19);
        viewIds.put(R.id.tick4, 20);
        viewIds.put(R.id.check_rate, 21);
        viewIds.put(R.id.no_net, 22);
        viewIds.put(R.id.no_net_img, 23);
        viewIds.put(R.id.title_no_net, 24);
        viewIds.put(R.id.subtitle_no_net, 25);
        viewIds.put(R.id.txt_retry, 26);
        viewIds.put(R.id.has_net, 27);
        viewIds.put(R.id.product_recyclerview, 28);
        viewIds.put(R.id.tf, 29);
        viewIds.put(R.id.title_txt, 30);
        viewIds.put(R.id.subtitle_txt, 31);
        viewIds.put(R.id.ivSwitch, 32);
        viewIds.put(R.id.tick_layout_sp, 33);
        viewIds.put(R.id.view00, 34);
        viewIds.put(R.id.tick00, 35);
        viewIds.put(R.id.view11, 36);
        viewIds.put(R.id.tick11, 37);
        viewIds.put(R.id.view22, 38);
        viewIds.put(R.id.tick22, 39);
        viewIds.put(R.id.time_limit_memo, 40);
        viewIds.put(R.id.txt_continue, 41);
        viewIds.put(R.id.auto_nenews_txt, 42);
        viewIds.put(R.id.cl_txt, 43);
        viewIds.put(R.id.txt_terms, 44);
        viewIds.put(R.id.txt_privacy, 45);
        viewIds.put(R.id.txt_restore, 46);
        viewIds.put(R.id.notes_txt, 47);
        viewIds.put(R.id.topActionBar, 48);
        viewIds.put(R.id.close_img, 49);
        // Slots 50 to 52 feed the non-final standard plan fields, and the highest of them sets the
        // array size in the constructor.
        viewIds.put(R.id.standardPlanView, 50);
        viewIds.put(R.id.standardPlanInfo, 51);
        viewIds.put(R.id.standardPlanHint, 52);
    }
}

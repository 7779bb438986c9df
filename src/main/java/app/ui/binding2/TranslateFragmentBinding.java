package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.lifecycle.x_2;

import app.di.f_2;

import com.aiphone.secondphonenumber.R;

public final class TranslateFragmentBinding extends InputBaseBinding {

    public static final f_2 includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots 2 and 3, both under slot 1, use include_item_txt_trans_fun_view, and the
        // constructor casts both to SpeakBaseBinding. The 19 covers slots 0 to 18.
        includedLayouts = new f_2(19);
        includedLayouts.H(1, new int[]{2, 3}, new int[]{R.layout.include_item_txt_trans_fun_view, R.layout.include_item_txt_trans_fun_view}, new String[]{"include_item_txt_trans_fun_view", "include_item_txt_trans_fun_view"});
        sViewsWithIds = new SparseIntArray();
        // Values are the slots the constructor reads. Slots 0 to 3 have no id entry here.
        sViewsWithIds.put(R.ViewIds.clTitle, 4);
        sViewsWithIds.put(R.ViewIds.ivBack, 5);
        sViewsWithIds.put(R.ViewIds.clTopChangeLangView, 6);
        sViewsWithIds.put(R.ViewIds.ivTopSwitch, 7);
        sViewsWithIds.put(R.ViewIds.tvTopLangFrom, 8);
        sViewsWithIds.put(R.ViewIds.pbDetectLoading, 9);
        sViewsWithIds.put(R.ViewIds.tvTopLangTo, 10);
        sViewsWithIds.put(R.ViewIds.svInputView, 11);
        sViewsWithIds.put(R.ViewIds.edInputText, 12);
        sViewsWithIds.put(R.ViewIds.line, 13);
        sViewsWithIds.put(R.ViewIds.svTransView, 14);
        sViewsWithIds.put(R.ViewIds.edTranslateText, 15);
        sViewsWithIds.put(R.ViewIds.viewLoading, 16);
        sViewsWithIds.put(R.ViewIds.flNewTrans, 17);
        sViewsWithIds.put(R.ViewIds.tvNewTrans, 18);
    }

    public TranslateFragmentBinding(View root) {
        this(root, k_2.c1(root, 19, includedLayouts, sViewsWithIds));
    }

    private TranslateFragmentBinding(View root, Object[] bindings) {
        // Base arguments in order: edInputText 12, edTranslateText 15, flNewTrans 17, the two
        // includes 2 and 3, ivBack 5, the root layout 0, tvTopLangFrom 8, tvTopLangTo 10.
        super(null, root, (EditText) bindings[12], (EditText) bindings[15], (FrameLayout) bindings[17], (SpeakBaseBinding) bindings[2], (SpeakBaseBinding) bindings[3], (ImageView) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[10]);
        // views without a field in the base binding, only type-checked
        ConstraintLayout clTitle = (ConstraintLayout) bindings[4];
        ConstraintLayout clTopChangeLangView = (ConstraintLayout) bindings[6];
        AppCompatImageView ivTopSwitch = (AppCompatImageView) bindings[7];
        View line = (View) bindings[13];
        ProgressBar pbDetectLoading = (ProgressBar) bindings[9];
        ScrollView svInputView = (ScrollView) bindings[11];
        ScrollView svTransView = (ScrollView) bindings[14];
        TextView tvNewTrans = (TextView) bindings[18];
        View viewLoading = (View) bindings[16];
        // All bits are set until a1 at the end replaces them with 4.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // Each include's W is pointed back at this binding.
        if (this.includeTransFromSpeak != null) {
            (this.includeTransFromSpeak).W = this;
        }
        if (this.includeTransToSpeak != null) {
            (this.includeTransToSpeak).W = this;
        }
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        (linearLayout).setTag(null);
        (this.rootLayout).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    /**
     * Own bits are cleared under the lock. W0 then runs on the from include before the to include.
     */
    @Override
    public final void V0() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        includeTransFromSpeak.W0();
        includeTransToSpeak.W0();
    }

    /**
     * Any own bit gives true. Otherwise the result is true if either include reports true, with
     * the from include checked first.
     */
    @Override
    public final boolean Y0() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (includeTransFromSpeak.Y0()) {
            return true;
        } else {
            return includeTransToSpeak.Y0();
        }
    }

    /**
     * Bit 4 is kept apart from bits 1 and 2, which the include listeners set.
     */
    @Override
    public final void a1() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        includeTransFromSpeak.a1();
        includeTransToSpeak.a1();
        f1();
    }

    /**
     * fieldId 0 from the from include sets bit 1, while onChangeIncludeTransTo uses bit 2. Other
     * fieldIds return false.
     */
    private boolean onChangeIncludeTransFrom(final SpeakBaseBinding TransFromBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIncludeTransTo(final SpeakBaseBinding TransToBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void i1(final x_2 lifecycleOwner) {
        super.i1(lifecycleOwner);
        this.includeTransFromSpeak.i1(lifecycleOwner);
        this.includeTransToSpeak.i1(lifecycleOwner);
    }

    /**
     * Accepts every variableId and variable, returning true without reading either.
     */
    @Override
    public final boolean j1(final int variableId, final BaseViewModel variable) {
        return true;
    }
    /**
     * localFieldId 0 goes to the from handler and 1 to the to handler. Any other id returns false.
     */
    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTransFrom((SpeakBaseBinding) object, fieldId);
            case 1:
                return onChangeIncludeTransTo((SpeakBaseBinding) object, fieldId);
        }
        return false;
    }
}

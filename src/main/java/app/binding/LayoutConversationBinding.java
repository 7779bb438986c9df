/*
 * Binds a conversation screen to a CallAiViewModel: setViewModel stores the model and sets bit
 * 0x4, and executeBindings passes the model to the included content binding. A full invalidate
 * (bit 0x8) also attaches a click listener to closeIv whose callback, onItemClick, toggles the
 * model's keypad. Invalidation, the lifecycle owner and pending checks are forwarded to the two
 * included bindings, and each pass also runs the view stub's binding once it is inflated. The DTMF
 * tips sub-layout is bound by hand through ViewBindings and must contain all of its children.
 */
package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;
import ai.braw.common.widget.CustomCountDownView;
import ai.braw.common.widget.TagChoose;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.click.ClickCallbackListener;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewStubProxy;
import androidx.viewbinding.ViewBindings;

import com.aiphone.secondphonenumber.R;

public final class LayoutConversationBinding extends CallAiBinding2 implements ClickCallbackListener {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray keyToViewIds;
    /**
     * Built once in the constructor with this binding as its callback, and handed to closeIv only
     * on a pass that follows invalidateAll.
     */
    public final ActionClickListener clickListener;
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CallAiViewModel viewModel = this.viewModel;
        // Only invalidateAll sets bit 0x8, so the listener is attached on the first pass and after
        // each full invalidate, but not on a plain view-model change.
        if ((l & 0x8L) != 0L) {
            this.closeIv.setOnClickListener(this.clickListener);
        }
        // Mask 0xC covers a new view model (0x4) or a full invalidate (0x8). After setViewModel
        // alone the flags are 0x4, so this runs while the listener step above is skipped; a null
        // model is passed on as null.
        if ((l & 0xCL) != 0L) {
            this.contentBinding.setViewModel(viewModel);
        }
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.viewholderEBaseOrder);
        // getBinding stays null until the stub is inflated, so the speaking layout is bound only
        // after inflation.
        androidx.databinding.ViewDataBinding speakingBinding = (androidx.databinding.ViewDataBinding) this.viewStubHolder.getBinding();
        if (speakingBinding != null) {
            executeBindingsOn(speakingBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.viewholderEBaseOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** Binds the DTMF tips layout of slot 2 inline; null when it is absent. */
    private static MultiLayoutBinding bindDtmfTips(Object dtmfTipsView) {
        MultiLayoutBinding dtmfTipsBinding;
        // The DTMF tips layout is bound inline and every child in it is required.
        found: {
            // Children are checked in the order close, countDownView, tvContent, and missingId
            // moves forward before each lookup so that the exception names the first absent child.
            // For example, with close present but countDownView absent, the message names
            // countDownView.
            if (dtmfTipsView != null) {
                View dtmfTipsRoot = (View) dtmfTipsView;
                int missingId = R.id.close;
                ImageView close = (ImageView) ViewBindings.findChildViewById(dtmfTipsRoot, R.id.close);
                if (close != null) {
                    missingId = R.id.countDownView;
                    CustomCountDownView countDownView = (CustomCountDownView) ViewBindings.findChildViewById(dtmfTipsRoot, R.id.countDownView);
                    if (countDownView != null) {
                        missingId = R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(dtmfTipsRoot, R.id.tvContent);
                        if (tvContent != null) {
                            dtmfTipsBinding = new MultiLayoutBinding((FrameLayout) dtmfTipsRoot, close, countDownView, tvContent);
                            break found;
                        }
                    }
                }
                // getResourceName turns the id into its package:type/name form for the message.
                String resourceName = dtmfTipsRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // A null slot, meaning no view was mapped for dtmfTipsRoot, gives a null binding
            // instead of an error.
            dtmfTipsBinding = null;
        }
        return dtmfTipsBinding;
    }

    public LayoutConversationBinding(View view) {
        // 27 slots: 0 is the root, 1 a tagged image view, 2 the DTMF tips root, 3 and 4 the two
        // included layouts, and 5 to 26 the ids in keyToViewIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 27, INCLUDES, keyToViewIds));
    }

    private LayoutConversationBinding(View view, Object[] os) {
        // bindDtmfTips runs as an argument before the base constructor, so a DTMF tips layout that
        // lacks a required child makes construction fail with NullPointerException.
        super(null, view, ((ConstraintLayout) os[11]), ((PreIntentTranslateBottomView) os[12]), ((View) os[13]), bindDtmfTips(os[2]), ((EditText) os[19]), ((View) os[26]),
                ((FrameLayout) os[6]), ((FrameLayout) os[24]), ((ImageView) os[1]), ((RecyclerView) os[7]), ((LinearLayout) os[15]), ((FrameLayout) os[9]), ((TagChoose) os[5]), ((CallAiBindingBase) os[3]), ((ImageView) os[16]),
                ((KeypadBaseBinding) os[4]), ((RecyclerView) os[22]), ((LinearLayout) os[21]), ((ConstraintLayout) os[0]), ((ImageView) os[20]), ((View) os[8]), ((FrameLayout) os[23]),
                new ViewStubProxy((ViewStub) os[25]));

        this.closeIv.setTag(null);
        // Both included bindings are registered as contained, so rebinds they request go through
        // this binding.
        androidx.databinding.ViewDataBinding contentIncluded = this.contentBinding;
        if (contentIncluded != null) {
            setContainedBinding(contentIncluded);
        }
        androidx.databinding.ViewDataBinding footerIncluded = this.viewholderEBaseOrder;
        if (footerIncluded != null) {
            setContainedBinding(footerIncluded);
        }
        this.rootLayout.setTag(null);
        // Tells the stub proxy which binding owns it, so the binding it creates on inflation
        // belongs to this one.
        this.viewStubHolder.setContainingBinding(this);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, whose bit 0x8 makes the next pass hand this listener to
        // closeIv.
        this.clickListener = new ActionClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int callbackId) {
        switch (localFieldId) {
        case 0:
            // Observable fields 0 and 1 set bits 0x1 and 0x2. executeBindings tests neither bit,
            // so they only keep hasPendingBindings true until the next pass clears the flags.
            if (callbackId == 0) {
                synchronized (LayoutConversationBinding.this) {
                    LayoutConversationBinding.this.dirtyFlags = LayoutConversationBinding.this.dirtyFlags | 0x1;
                }
                return true;
            }
            return false;
        case 1:
            if (callbackId == 0) {
                synchronized (LayoutConversationBinding.this) {
                    LayoutConversationBinding.this.dirtyFlags = LayoutConversationBinding.this.dirtyFlags | 0x2;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23, the one setViewModel also notifies, is accepted; any other id returns false.
        if (23 == variableId) {
            setViewModel((CallAiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CallAiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 0x4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x8. Because 0xC includes 0x8, a full pass also
                // pushes the current model to the content binding.
                this.dirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, so they rewrite all their views on their
        // next pass.
        this.contentBinding.invalidateAll();
        this.viewholderEBaseOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included bindings observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.viewholderEBaseOrder.setLifecycleOwner(lifecycleOwner);
    }

    static {
        INCLUDES = new IncludedLayouts(27);
        // Both layouts are included under the root (slot 0) and land in slots 3 and 4.
        INCLUDES.setIncludes(0, new String[] {"item_key_word", "call_key_padd_dialog"}, new int[] {3, 4}, new int[] {R.layout.item_key_word, R.layout.call_key_padd_dialog});
        keyToViewIds = new SparseIntArray();
        keyToViewIds.put(R.id.dtmfTipsRoot, 2);
        keyToViewIds.put(R.id.keyWords, 5);
        keyToViewIds.put(R.id.frameLayout, 6);
        keyToViewIds.put(R.id.info, 7);
        keyToViewIds.put(R.id.topBg, 8);
        keyToViewIds.put(R.id.keyBordTopHintRoot, 9);
        keyToViewIds.put(R.id.marginSpacer, 10);
        keyToViewIds.put(R.id.bottomAction, 11);
        keyToViewIds.put(R.id.bottomBtn, 12);
        keyToViewIds.put(R.id.bottomBtnBelowView, 13);
        keyToViewIds.put(R.id.inputLayout, 14);
        keyToViewIds.put(R.id.input, 15);
        keyToViewIds.put(R.id.openQuickReply, 16);
        keyToViewIds.put(R.id.etLayout, 17);
        keyToViewIds.put(R.id.view, 18);
        keyToViewIds.put(R.id.editText, 19);
        keyToViewIds.put(R.id.send, 20);
        keyToViewIds.put(R.id.quickReplyLayout, 21);
        keyToViewIds.put(R.id.quickReplyInfo, 22);
        keyToViewIds.put(R.id.topHintRoot, 23);
        keyToViewIds.put(R.id.hasNew, 24);
        keyToViewIds.put(R.id.viewSpeaking, 25);
        keyToViewIds.put(R.id.fixKeyboardHeight, 26);
    }

    /**
     * Callback for clickListener, which was built with this binding. If no model has been set yet,
     * a click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId) {
        CallAiViewModel viewModel = this.viewModel;
        if (viewModel!=null) {
            viewModel.toggleKeypad();
        }
    }
}

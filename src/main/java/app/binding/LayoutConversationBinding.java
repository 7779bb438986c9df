package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;
import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.CustomCountDownView;
import ai.braw.common.widget.TagChoose;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.click.ClickCallbackListener;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.stub.ViewStubHolder;
import app.views.ViewFinder;

import com.aiphone.secondphonenumber.R;

/**
 * Binds the conversation layout, which has two included bindings, the DTMF tips view, a speaking
 * view stub and the close icon. Dirty bits: 0x1 and 0x2 come from local fields 0 and 1, 0x4 from
 * setViewModel, and 0x8 from a1.
 */
public final class LayoutConversationBinding extends CallAiBinding2 implements ClickCallbackListener {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray keyToViewIds;
    public final ActionClickListener clickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's a1 call
     * replaces the value with 0x8.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long l;
        // Flags are read and cleared in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CallAiViewModel viewModel = this.viewModel;
        // The click listener is attached only on a full rebind (bit 0x8), since it never changes
        // afterwards.
        if ((l & 0x8L) != 0L) {
            this.closeIv.setOnClickListener(this.clickListener);
        }
        // 0xC is 0x4 | 0x8, meaning a new view model or a full rebind. For example, after
        // setViewModel alone l is 0x4, so the listener is skipped but the content binding still
        // gets the view model.
        if ((l & 0xCL) != 0L) {
            this.contentBinding.setViewModel(viewModel);
        }
        // Included bindings run on every pass, whatever bits are set here.
        this.contentBinding.executePendingBindings();
        this.footerBinding.executePendingBindings();
        // The speaking stub's binding stays null until the stub is inflated, and is skipped until
        // then.
        androidx.databinding.ViewDataBinding speakingBinding = (androidx.databinding.ViewDataBinding) this.viewSpeaking.binding;
        if (speakingBinding != null) {
            speakingBinding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding counts here; the speaking stub's binding is not
        // consulted.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public LayoutConversationBinding(View view) {
        // 27 slots, matching INCLUDES and the highest index (26) in keyToViewIds.
        Object[] os = androidx.databinding.ViewDataBinding.mapBindings(null, view, 27, INCLUDES, keyToViewIds);
        ConstraintLayout bottomAction = (ConstraintLayout) os[11];
        PreIntentTranslateBottomView bottomBtn = (PreIntentTranslateBottomView) os[12];
        View bottomBtnBelowView = (View) os[13];
        Object dtmfTipsView = os[2];
        DtmfTipsBinding dtmfTipsBinding;
        // The DTMF tips layout is bound inline and every child in it is required.
        found: {
            // If the tips root is absent, the binding is left null. If the root is present but a
            // child is missing, construction throws.
            if (dtmfTipsView != null) {
                View dtmfTipsRoot = (View) dtmfTipsView;
                // missingId always names the lookup about to run, so the exception reports the
                // first child that was not found.
                int missingId = R.id.close;
                ImageView close = (ImageView) ViewFinder.findChildViewById(R.id.close, dtmfTipsRoot);
                if (close != null) {
                    missingId = R.id.countDownView;
                    CustomCountDownView countDownView = (CustomCountDownView) ViewFinder.findChildViewById(R.id.countDownView, dtmfTipsRoot);
                    if (countDownView != null) {
                        missingId = R.id.tvContent;
                        TextView tvContent = (TextView) ViewFinder.findChildViewById(R.id.tvContent, dtmfTipsRoot);
                        if (tvContent != null) {
                            dtmfTipsBinding = new DtmfTipsBinding((FrameLayout) dtmfTipsRoot, close, countDownView, tvContent);
                            break found;
                        }
                    }
                }
                String resourceName = dtmfTipsRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            dtmfTipsBinding = null;
        }
        EditText editText = (EditText) os[19];
        ConstraintLayout etLayout = (ConstraintLayout) os[17];
        View fixKeyboardHeight = (View) os[26];
        FrameLayout frameLayout = (FrameLayout) os[6];
        FrameLayout hasNew = (FrameLayout) os[24];
        ImageView closeIv = (ImageView) os[1];
        RecyclerView info = (RecyclerView) os[7];
        LinearLayout input = (LinearLayout) os[15];
        ConstraintLayout inputLayout = (ConstraintLayout) os[14];
        FrameLayout keyBordTopHintRoot = (FrameLayout) os[9];
        TagChoose keyWords = (TagChoose) os[5];
        ItemKeyWordBinding keyWordBinding = (ItemKeyWordBinding) os[3];
        Space marginSpacer = (Space) os[10];
        ImageView openQuickReply = (ImageView) os[16];
        CallKeyPaddDialogBinding keyPadBinding = (CallKeyPaddDialogBinding) os[4];
        RecyclerView quickReplyInfo = (RecyclerView) os[22];
        LinearLayout quickReplyLayout = (LinearLayout) os[21];
        ConstraintLayout rootLayout = (ConstraintLayout) os[0];
        ImageView send = (ImageView) os[20];
        View topBg = (View) os[8];
        FrameLayout topHintRoot = (FrameLayout) os[23];
        View separator = (View) os[18];
        super(null, view, bottomAction, bottomBtn, bottomBtnBelowView, dtmfTipsBinding, editText, fixKeyboardHeight,
                frameLayout, hasNew, closeIv, info, input, keyBordTopHintRoot, keyWords, keyWordBinding, openQuickReply,
                keyPadBinding, quickReplyInfo, quickReplyLayout, rootLayout, send, topBg, topHintRoot,
                new ViewStubHolder((ViewStub) os[25]));
        // closeIv (slot 1) and rootLayout (slot 0) have no keyToViewIds entry, and their layout
        // tags are cleared once they have been looked up.
        this.closeIv.setTag(null);
        androidx.databinding.ViewDataBinding contentIncluded = this.contentBinding;
        // These null checks cover a layout where an include is absent.
        if (contentIncluded != null) {
            contentIncluded.W = this;
        }
        androidx.databinding.ViewDataBinding footerIncluded = this.footerBinding;
        if (footerIncluded != null) {
            footerIncluded.W = this;
        }
        this.rootLayout.setTag(null);
        this.viewSpeaking.containingBinding = this;
        // Lets this binding be recovered from its root view.
        view.setTag(R.id.dataBinding, this);
        // Assigned before a1 requests the first pass, which attaches it under bit 0x8.
        this.clickListener = new ActionClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int callbackId) {
        // Only callback id 0 on local fields 0 and 1 is recorded. Returning true means a rebind is
        // needed.
        switch (localFieldId) {
        case 0:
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
        // The field is stored before the bit is set, so any pass that sees 0x4 reads the new view
        // model.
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
                // This assigns rather than ORs, so pending bits 0x1 to 0x4 are dropped. 0x8 alone
                // still passes both tests in V0, and both included bindings are then reset as
                // well.
                this.dirtyFlags = 0x8L;
        }
        this.contentBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings, but not to the speaking
        // stub.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        INCLUDES = new IncludedLayouts(27);
        // The root (index 0) includes slot 3 as item_key_word and slot 4 as call_key_padd_dialog,
        // matching the casts in the constructor.
        INCLUDES.setIncludes(0, new String[] {"item_key_word", "call_key_padd_dialog"}, new int[] {3, 4}, new int[] {R.layout.item_key_word, R.layout.call_key_padd_dialog});
        keyToViewIds = new SparseIntArray();
        // Slots 0, 1, 3 and 4 have no entry here, because they hold the root, the close icon and
        // the two includes. R.id.view fills slot 18.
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

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        CallAiViewModel viewModel = this.viewModel;
        // sourceId is ignored, so every click routed here toggles the keypad. Nothing happens
        // while no view model is set.
        if (viewModel!=null) {
            viewModel.toggleKeypad();
        }
    }
}

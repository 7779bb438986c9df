/*
 * Abstract data-binding base for a conversation screen: it keeps references to the screen's views,
 * two nested bindings and a view-stub proxy, plus a CallAiViewModel variable that subclasses bind
 * through setViewModel. The constructor registers two observable local fields with ViewDataBinding
 * and copies each argument into a final field, so the references never change after construction.
 * A set of getters then exposes several of those fields under role names, which is how callers
 * reach the views without knowing the field names.
 */
package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;
import ai.braw.common.widget.TagChoose;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewStubProxy;

public abstract class CallAiBinding2 extends androidx.databinding.ViewDataBinding {

    public final LinearLayout actionBar;

    public final LinearLayout bottomBar;

    public final FrameLayout leftPanel;

    public final ImageView closeIv;

    public final FrameLayout rightPanel;

    /**
     * Filled from the constructor argument named wildcardBinding.
     */
    public final CallAiBindingBase contentBinding;

    public final ConstraintLayout rootLayout;

    /**
     * Not final and not assigned by the constructor, so it is null until it is set.
     */
    public CallAiViewModel viewModel;

    public final ImageView micIv;

    public final EditText inputText;

    public final View overlayView;

    public final TagChoose tagChoose;

    public final ConstraintLayout statusLayout;

    public final ImageView statusIcon;

    public final FrameLayout sheetPanel;

    public final View dimView;

    public final View statusOverlay;

    public final RecyclerView historyList;

    public final RecyclerView chatList;

    public final ViewStubProxy viewStubHolder;

    public final PreIntentTranslateBottomView translateBottomView;
    public final FrameLayout tipPanel;
    public final KeypadBaseBinding viewholderEBaseOrder;
    public final MultiLayoutBinding multiLayout;

    public CallAiBinding2(Object _bindingComponent, View _root,
                             ConstraintLayout rootLayout,
                             PreIntentTranslateBottomView translateBottomView,
                             View overlayView,
                             MultiLayoutBinding multiLayout,
                             EditText inputText, View dimViewDim, FrameLayout leftPanel, FrameLayout rightPanel,
                             ImageView closeIv, RecyclerView chatList,
                             LinearLayout bottomBar, FrameLayout tipPanel, TagChoose tagChoose,
                             CallAiBindingBase wildcardBinding,
                             ImageView micIv,
                             KeypadBaseBinding viewholderEBaseOrder,
                             RecyclerView historyList,
                             LinearLayout actionBar,
                             ConstraintLayout statusLayout,
                             ImageView statusIcon, View statusOverlay,
                             FrameLayout sheetPanel,
                             ViewStubProxy viewStubHolder) {
        // The 2 tells ViewDataBinding how many observable local fields to reserve listener slots
        // for.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.translateBottomView = translateBottomView;
        this.overlayView = overlayView;
        this.multiLayout = multiLayout;
        this.inputText = inputText;
        // The dimViewDim argument is kept as dimView, which getDividerView hands out.
        this.dimView = dimViewDim;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.closeIv = closeIv;
        this.chatList = chatList;
        this.bottomBar = bottomBar;
        this.tipPanel = tipPanel;
        this.tagChoose = tagChoose;
        this.contentBinding = wildcardBinding;
        this.micIv = micIv;
        this.viewholderEBaseOrder = viewholderEBaseOrder;
        this.historyList = historyList;
        this.actionBar = actionBar;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.statusOverlay = statusOverlay;
        this.sheetPanel = sheetPanel;
        this.viewStubHolder = viewStubHolder;
    }

    /**
     * Abstract, so each concrete layout binding decides how the view model is stored and what
     * rebinding it triggers.
     */
    public abstract void setViewModel(CallAiViewModel viewModel);


    // Id-named views of layout_conversation, by the slots LayoutConversationBinding fills:
    // call_key_padd_dialog include (slot 4), bottomBtn (12), dtmfTipsRoot (2), editText (19),
    // send (20), openQuickReply (16), quickReplyLayout (21), quickReplyInfo (22). keypadButton is
    // the tagged view of slot 1 (no id) and dividerView fixKeyboardHeight (26): read from the
    // callers' use, not from an id.
    public final KeypadBaseBinding getPlaceholder() {
        // Each getter returns the stored reference as it is, so it yields null wherever the
        // constructor received null.
        return viewholderEBaseOrder;
    }

    public final PreIntentTranslateBottomView getTranslateView() {
        return translateBottomView;
    }

    public final MultiLayoutBinding getDtmfBinding() {
        return multiLayout;
    }

    public final EditText getEditText() {
        return inputText;
    }

    /**
     * The send button is the field statusIcon, so any code that changes statusIcon also changes
     * what callers treat as the send button.
     */
    public final ImageView getSendButton() {
        return statusIcon;
    }

    /**
     * The quick-reply button is backed by micIv.
     */
    public final ImageView getQuickReplyButton() {
        return micIv;
    }

    public final LinearLayout getQuickReplyLayout() {
        // The quick-reply layout is backed by actionBar, and its list on the next getter by
        // historyList.
        return actionBar;
    }

    public final RecyclerView getQuickReplyList() {
        return historyList;
    }

    /**
     * The keypad button is backed by closeIv.
     */
    public final ImageView getKeypadButton() {
        return closeIv;
    }

    public final View getDividerView() {
        return dimView;
    }
}

/*
 * Drives a multi-step registration screen from two variables: an Integer step value and a
 * RegisterViewModel. Setting either one, or a change in one of four observed LiveData fields, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and
 * updates only the views whose inputs changed. The step value picks which of the code field, phone
 * field, container and title are shown, and which title string becomes the subtitle. The next
 * button's click calls the view model's nextStep.
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AIEditText;
import ai.braw.common.widget.AIVerifyCodeView;
import ai.braw.setting.ui.register.RegisterViewModel;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ActionClickListener;
import com.aiphone.secondphonenumber.R;
import app.dialog.AIEditTextInfo;
import app.click.ClickCallbackListener;

public final class RegisterBinding extends AbstractRegisterBinding implements ClickCallbackListener {

    /**
     * Slots 7 to 10 come from these ids, and slots 0 to 6 are filled from binding tags in the
     * layout, so mapBindings needs 11 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.verifyCodeView, 9);
        sViewsWithIds.put(R.id.verifyCodeErr, 10);
    }

    /**
     * Bit meanings: 0x1 resendText changed, 0x2 phoneInput, 0x4 nameInput, 0x8 phoneError, 0x10
     * step value set, 0x20 view model set, 0x40 full rebind. The -1 start is replaced by 0x40 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created once in the constructor; its clicks come back to this binding's onItemClick.
     */
    public final ActionClickListener clickListener;

    // views
    public final LinearLayout containerLayout;

    public RegisterBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private RegisterBinding(View root, Object[] bindings) {
        // Slot 4 is kept by this class as containerLayout, and the other slots go to the base
        // class.
        super(null, root, (AIButton) bindings[5], (AIEditText) bindings[3]
            , (NestedScrollView) bindings[0], (TextView) bindings[6], (TextView) bindings[1]
            , (TextView) bindings[8], (AIEditText) bindings[2], (TextView) bindings[10]
            , (AIVerifyCodeView) bindings[9]);
        // Clears the binding tags that mapBindings used to find each view.
        this.nextButton.setTag(null);
        this.containerLayout = (LinearLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.phoneEditText.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.codeEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is created before invalidateAll so that the first full rebind can attach it
        // to the next button.
        this.clickListener = new ActionClickListener(1, 3, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals once, so the whole pass works from one snapshot.
        java.lang.Integer countdownSeconds = this.countdownSeconds;
        RegisterViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitlesI = null;
        boolean innerCondition = false;
        androidx.lifecycle.LiveData viewModelPhoneInput = null;
        java.lang.String viewModelPhoneInputGet = null;
        androidx.lifecycle.LiveData viewModelResendText = null;
        androidx.lifecycle.LiveData viewModelPhoneError = null;
        boolean innerCondition3 = false;
        int viewGroupVisible2VISIBLEGONE = 0;
        int g1COUNTSECONDS0 = 0;
        boolean innerCondition2 = false;
        java.lang.String[] viewModelTitles = null;
        java.lang.String viewModelNameInputGet = null;
        int viewGroupVisible1VISIBLEGONE = 0;
        int viewGroupVisibleVISIBLEGONE = 0;
        androidx.lifecycle.LiveData viewModelPhoneInput2 = null;
        android.text.Spanned viewModelResendTextGet = null;
        java.lang.String viewModelTitlesIViewModelTitle = null;

        // 0x70 covers a new step value, a new view model or a full rebind.
        if ((dirtyFlags & 0x70L) != 0) {
                    // safeUnbox turns a null Integer into 0, so with no step value set the screen
                    // shows step 0.
                    g1COUNTSECONDS0 = ViewDataBinding.safeUnbox(countdownSeconds);

            // 0x50 leaves out 0x20, so a new view model alone does not recompute visibility.
            if ((dirtyFlags & 0x50L) != 0) {
                        innerCondition = (g1COUNTSECONDS0) == (0);
                        innerCondition2 = (g1COUNTSECONDS0) == (2);
                        innerCondition3 = (g1COUNTSECONDS0) == (1);
                if((dirtyFlags & 0x50L) != 0) {
                    if(innerCondition) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(innerCondition2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(innerCondition3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // step 0 shows the code field, step 1 the phone field, step 2 the container and title
                    viewGroupVisibleVISIBLEGONE = ((innerCondition) ? (View.VISIBLE) : (View.INVISIBLE));
                    // A step other than 0, 1 or 2, say 5, leaves the code field INVISIBLE, still
                    // taking its space, and the other three views GONE.
                    viewGroupVisible2VISIBLEGONE = ((innerCondition2) ? (View.VISIBLE) : (View.GONE));
                    viewGroupVisible1VISIBLEGONE = ((innerCondition3) ? (View.VISIBLE) : (View.GONE));
            }
        }


        // 0x7f is any bit from 0x1 to 0x40; each inner block then checks its own field bit
        // together with 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendText
                        viewModelResendText = viewModel.resendText;
                    }
                    // Slot 0 watches this LiveData so that changes come back through
                    // onFieldChange. Passing null, as when the view model is null, drops any
                    // earlier watch on that slot.
                    updateLiveDataRegistration(0, viewModelResendText);


                    if (viewModelResendText != null) {
                        // read viewModel.resendText.get()
                        viewModelResendTextGet = (Spanned) viewModelResendText.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneInput
                        viewModelPhoneInput = viewModel.phoneInput;
                    }
                    else {
                        viewModelPhoneInput = null;
                    }
                    // Slot 1 watches phoneInput, and a null view model clears the watch.
                    updateLiveDataRegistration(1, viewModelPhoneInput);


                    if (viewModelPhoneInput != null) {
                        // read viewModel.phoneInput.get()
                        viewModelPhoneInputGet = (java.lang.String) viewModelPhoneInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameInput
                        viewModelPhoneInput2 = viewModel.nameInput;
                    }
                    else {
                        viewModelPhoneInput2 = null;
                    }
                    // Slot 2 watches nameInput, although the local is named viewModelPhoneInput2.
                    updateLiveDataRegistration(2, viewModelPhoneInput2);


                    if (viewModelPhoneInput2 != null) {
                        // read viewModel.nameInput.get()
                        viewModelNameInputGet = (java.lang.String) viewModelPhoneInput2.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titles
                        viewModelTitles = viewModel.titles;
                    }


                    // The subtitle is titles[step] only when 0 <= step < length. For titles of
                    // length 3 with step 3, or with no titles at all, it stays null and the
                    // subtitle text is set to null.
                    if (viewModelTitles != null && (g1COUNTSECONDS0) >= (0)) {
                        // read viewModel.titles.length
                        int viewModelTitlesLength = viewModelTitles.length;

                        boolean viewModelTitlesILength = (g1COUNTSECONDS0) < (viewModelTitlesLength);
                        if (viewModelTitlesILength) {
                            // read viewModel.titles[countdownSeconds]
                            viewModelTitlesIViewModelTitle = viewModelTitles[g1COUNTSECONDS0];
                        }
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.phoneError;
                    }
                    // Slot 3 watches phoneError; its current value is read into viewModelTitlesI.
                    updateLiveDataRegistration(3, viewModelPhoneError);


                    if (viewModelPhoneError != null) {
                        // read viewModel.phoneError.get()
                        viewModelTitlesI = (java.lang.String) viewModelPhoneError.getValue();
                    }
            }
        }
        // Only a full rebind (0x40) attaches the click listener, so it is set on the first pass
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.nextButton.setOnClickListener(this.clickListener);
        }
        // Visibility is applied only when the step value or a full rebind is pending, using the
        // values computed above.
        if ((dirtyFlags & 0x50L) != 0) {

            this.containerLayout.setVisibility(viewGroupVisible2VISIBLEGONE);
            this.phoneEditText.setVisibility(viewGroupVisible1VISIBLEGONE);
            this.titleText.setVisibility(viewGroupVisible2VISIBLEGONE);
            this.codeEditText.setVisibility(viewGroupVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The phone field's info receives the LiveData objects themselves, not their current
            // values.
            AIEditTextInfo phoneEditTextInfo = this.phoneEditText.getAIEditTextInfo();
            phoneEditTextInfo.errorText = (androidx.lifecycle.MutableLiveData<String>) viewModelPhoneError;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            AIEditTextInfo phoneEditTextInfo = this.phoneEditText.getAIEditTextInfo();
            phoneEditTextInfo.inputText = (androidx.lifecycle.MutableLiveData<String>) viewModelPhoneInput;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // titleText shows resendText's current value, refreshed whenever slot 0 reports a
            // change.
            TextViewBindingAdapter.setText(this.titleText, viewModelResendTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitlesIViewModelTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            AIEditTextInfo codeEditTextInfo = this.codeEditText.getAIEditTextInfo();
            // codeEditText receives nameInput, held in viewModelPhoneInput2, not phoneInput.
            codeEditTextInfo.inputText = (androidx.lifecycle.MutableLiveData<String>) viewModelPhoneInput2;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x40 alone stands for everything, because every mask tested in executeBindings
            // includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 21 goes to setCountdown and id 23 to setViewModel, the same ids they pass to
        // notifyPropertyChanged; the casts throw for a non-null object of the wrong type.
        if (21 == variableId) {
            setCountdown((java.lang.Integer) (Object) variable);
        }
        else if (23 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCountdown(java.lang.Integer CountdownSeconds) {
        this.countdownSeconds = CountdownSeconds;
        synchronized(this) {
            // Bit 0x10 makes the next pass redo visibility and the subtitle, but not the LiveData
            // registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 reruns every LiveData registration, so the watches move from the old view
            // model to the new one.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int clickId) {
        // clickId is ignored, and with no view model set the click does nothing.
        RegisterViewModel viewModel = this.viewModel;
        // viewModel.nextStep()
        if (viewModel != null) {
            viewModel.nextStep();
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 resendText, 1
        // phoneInput, 2 nameInput, 3 phoneError; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResendText((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneInput((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelNameInput((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneError((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResendText(androidx.lifecycle.LiveData ViewModelResendText, int fieldId) {
        // LiveData changes arrive with fieldId 0. Returning true lets the base class schedule a
        // rebind, which then refreshes titleText through bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneInput(androidx.lifecycle.LiveData ViewModelPhoneInput, int fieldId) {
        // Bit 0x2 makes the next pass re-register phoneInput and hand it to the phone field again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameInput(androidx.lifecycle.LiveData ViewModelNameInput, int fieldId) {
        // Bit 0x4 makes the next pass re-register nameInput and hand it to the code field again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneError(androidx.lifecycle.LiveData ViewModelPhoneError, int fieldId) {
        // Bit 0x8 makes the next pass re-register phoneError and hand it to the phone field's
        // error text again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}

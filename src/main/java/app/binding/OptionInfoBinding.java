/*
 * Binds an option detail panel to a CallAiViewModel and its optInfo LiveData. Setting the view
 * model marks bit 0x2, a change in optInfo arrives through onFieldChange and marks 0x1, and
 * invalidateAll marks 0x4. executeBindings re-registers the LiveData observer, reads the current
 * OptInfo and shows the key, value, option name and action name, hiding each part that is missing.
 * Two CallAiInfoClickListener instances are created once and reused, and only their viewModel
 * reference is refreshed on each rebind.
 */
package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.model.OptInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aiphone.secondphonenumber.R;

public final class OptionInfoBinding extends CallAiBindingBase {

    public static final SparseIntArray viewIdMap;

    /**
     * Created lazily in executeBindings with argument 1 and attached to footerView; kept so later
     * rebinds reuse the same listener.
     */
    public CallAiInfoClickListener secondClickHandler;

    /**
     * Created lazily with argument 0 and attached to rightIconView.
     */
    public CallAiInfoClickListener firstClickHandler;

    public long dirtyFlags = -1;

    /**
     * Held here rather than in the base class; it receives the OptInfo value text.
     */
    public final TextView itemValue;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pdt, 7);
        viewIdMap.put(R.id.pdb, 8);
        viewIdMap.put(R.id.close, 9);
    }

    public OptionInfoBinding(View root) {
        // Ten slots: R.id.pdt, pdb and close fill slots 7 to 9, and the rest are the root and the
        // tagged views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, viewIdMap));
    }

    // The mapped views are handed to the super constructor, so they are looked up first.
    private OptionInfoBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[9], (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[1], (ConstraintLayout) bindings[0], (ScrollView) bindings[3]);
        // The two padding views are read from their slots but not kept in fields.
        View paddingBottomView = (View) bindings[8];
        View paddingTopView = (View) bindings[7];
        this.rightIconView.setTag(null);
        this.titleView.setTag(null);
        this.itemValue = (TextView) bindings[4];
        this.itemValue.setTag(null);
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything changed. It falls inside both masks, 0x6 and 0x7, so a full
            // invalidation rebinds the listeners and the text.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((CallAiViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CallAiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 also falls in both masks, so a new view model refreshes the listeners and
            // every text and visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the optInfo LiveData registered in executeBindings; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptInfo((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOptInfo(androidx.lifecycle.LiveData ViewModelOptInfo, int fieldId) {
        // Returning true after setting bit 0x1 asks for a rebind. Because 0x1 is outside mask 0x6,
        // only texts and visibilities are refreshed, not the click listeners.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallAiViewModel viewModel = this.viewModel;
        long viewModelChanged = dirtyFlags & 0x7L;
        Integer viewModelOptInfoGetOptActName = null;
        CallAiInfoClickListener firstClickListener = null;
        CallAiInfoClickListener secondClickListener;
        Integer viewModelOptInfoGetOptName;
        String viewModelOptInfoGetKey;
        String viewModelOptInfoGetValue;
        int scrollViewVisibility;
        int itemKeyVisibility;
        int itemOptNameVisibility;
        int itemOptStateVisibility;
        // Mask 0x7 combines all three change bits: a LiveData update, a new view model and a full
        // invalidation.
        if (viewModelChanged != 0) {
            boolean viewModelOptInfoGetKeyIsEmpty = true;
            // Listeners are rebuilt only when the view model itself changed or everything was
            // invalidated. With no view model both stay null, and clicks are removed below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                secondClickListener = this.secondClickHandler;
                if (secondClickListener == null) {
                    secondClickListener = new CallAiInfoClickListener(1);
                    this.secondClickHandler = secondClickListener;
                }
                // Updating the reused listener's viewModel avoids allocating a new listener on
                // each rebind.
                secondClickListener.viewModel = viewModel;
                firstClickListener = this.firstClickHandler;
                if (firstClickListener == null) {
                    firstClickListener = new CallAiInfoClickListener(0);
                    this.firstClickHandler = firstClickListener;
                }
                firstClickListener.viewModel = viewModel;
            } else {
                secondClickListener = null;
                firstClickListener = null;
            }
            androidx.lifecycle.LiveData viewModelOptInfo;
            if (viewModel != null) {
                viewModelOptInfo = viewModel.optInfo;
            } else {
                viewModelOptInfo = null;
            }
            // Ties observed slot 0 to the current optInfo LiveData, or to nothing when it is null,
            // so later LiveData changes come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelOptInfo);
            OptInfo viewModelOptInfoGetValueObject;
            if (viewModelOptInfo != null) {
                viewModelOptInfoGetValueObject = (OptInfo) viewModelOptInfo.getValue();
            } else {
                viewModelOptInfoGetValueObject = null;
            }
            // With no OptInfo every value stays null, which hides the title, subtitle, footer and
            // scroll view.
            if (viewModelOptInfoGetValueObject != null) {
                viewModelOptInfoGetOptActName = viewModelOptInfoGetValueObject.getOptActName();
                viewModelOptInfoGetValue = viewModelOptInfoGetValueObject.getValue();
                viewModelOptInfoGetOptName = viewModelOptInfoGetValueObject.getOptName();
                viewModelOptInfoGetKey = viewModelOptInfoGetValueObject.getKey();
            } else {
                viewModelOptInfoGetKey = null;
                viewModelOptInfoGetValue = null;
                viewModelOptInfoGetOptName = null;
            }
            boolean viewModelOptInfoGetOptActNameIsNull = viewModelOptInfoGetOptActName == null;
            boolean viewModelOptInfoGetOptNameIsNull = viewModelOptInfoGetOptName == null;
            if (viewModelChanged != 0) {
                if (viewModelOptInfoGetOptActNameIsNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelOptInfoGetOptNameIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Key and value count as empty when null or of length 0. Example: key "Lang" and value
            // "" give a visible title and a hidden scroll view.
            int viewModelOptInfoGetValueLength = ((viewModelOptInfoGetValue != null) ? viewModelOptInfoGetValue.length() : 0);
            int viewModelOptInfoGetKeyLength = ((viewModelOptInfoGetKey != null) ? viewModelOptInfoGetKey.length() : 0);
            itemOptStateVisibility = ((viewModelOptInfoGetOptActNameIsNull) ? View.GONE : View.VISIBLE);
            itemOptNameVisibility = ((viewModelOptInfoGetOptNameIsNull) ? View.GONE : View.VISIBLE);
            boolean viewModelOptInfoGetValueIsEmpty = viewModelOptInfoGetValueLength == 0;
            if (viewModelOptInfoGetKeyLength != 0) {
                viewModelOptInfoGetKeyIsEmpty = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelOptInfoGetValueIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelOptInfoGetKeyIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            scrollViewVisibility = ((viewModelOptInfoGetValueIsEmpty) ? View.GONE : View.VISIBLE);
            itemKeyVisibility = ((viewModelOptInfoGetKeyIsEmpty) ? View.GONE : View.VISIBLE);
        } else {
            viewModelOptInfoGetKey = null;
            viewModelOptInfoGetValue = null;
            secondClickListener = null;
            viewModelOptInfoGetOptName = null;
            itemKeyVisibility = 0;
            itemOptStateVisibility = 0;
            itemOptNameVisibility = 0;
            scrollViewVisibility = 0;
            viewModelOptInfoGetOptActName = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The first listener goes on rightIconView and the second on footerView; passing null
            // detaches an earlier listener.
            this.rightIconView.setOnClickListener(firstClickListener);
            this.footerView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelOptInfoGetKey);
            this.titleView.setVisibility(itemKeyVisibility);
            TextViewBindingAdapter.setText(this.itemValue, viewModelOptInfoGetValue);
            TextView optStateView = this.footerView;
            // Option and action names are string resource ids. When one is null the old text is
            // left in place, but the view is hidden by the visibility set just after.
            if (viewModelOptInfoGetOptActName != null) {
                optStateView.setText(viewModelOptInfoGetOptActName.intValue());
            }
            this.footerView.setVisibility(itemOptStateVisibility);
            TextView optNameView = this.subtitleView;
            if (viewModelOptInfoGetOptName != null) {
                optNameView.setText(viewModelOptInfoGetOptName.intValue());
            }
            this.subtitleView.setVisibility(itemOptNameVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
    }
}

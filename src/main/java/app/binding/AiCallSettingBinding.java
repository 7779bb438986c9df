/*
 * Holds typed references to the views of the call-setting screen, plus a public view-model slot,
 * for a concrete subclass that supplies the views. The constructor stores each view once in a
 * final field and passes the count of observable local fields to ViewDataBinding. No binding logic
 * lives here.
 */
package app.binding;

import ai.braw.aicall.ui.AiCallSettingViewModel;
import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import net.center.blurview.ShapeBlurView;

public abstract class AiCallSettingBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it;
     * nothing in this class reads it.
     */
    public AiCallSettingViewModel vm;

    // Data fields
    public final ShapeBlurView blurView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout headerLayout;
    /**
     * autoSwitch, recordSwitch and notifySwitch share the MaterialSwitch type, and seven fields
     * are TextView. Arguments passed in the wrong position therefore still compile, and the
     * mistake only shows at run time as the wrong view.
     */
    public final MaterialSwitch autoSwitch;
    public final LinearLayout rowLayout;
    public final LinearLayout groupLayout;
    public final MaterialSwitch recordSwitch;
    public final MaterialSwitch notifySwitch;
    public final TextView titleText;
    public final AITitleBar titleBar;
    public final TextView hintText;
    public final TextView remoteText;
    public final TextView localText;
    public final TextView callText;
    public final TextView videoText;
    public final TextView creditText;
    public final FrameLayout tipLayout;

    /**
     * Arguments are positional and mirror the field order. No argument is checked for null, so a
     * view missing from the layout leaves its field null.
     */
    public AiCallSettingBinding(Object _bindingComponent,
                                View _root,
                                ShapeBlurView _blurView,
                                ConstraintLayout _contentLayout,
                                RecyclerView _recyclerView,
                                LinearLayout _headerLayout,
                                MaterialSwitch _autoSwitch,
                                LinearLayout _rowLayout,
                                LinearLayout _groupLayout,
                                MaterialSwitch _recordSwitch,
                                MaterialSwitch _notifySwitch,
                                TextView _titleText,
                                AITitleBar _titleBar,
                                TextView _hintText,
                                TextView _remoteText,
                                TextView _localText,
                                TextView _callText,
                                TextView _videoText,
                                TextView _creditText,
                                FrameLayout _tipLayout) {
        // The 5 tells ViewDataBinding how many observable local fields a subclass may register for
        // change tracking.
        super(_bindingComponent, _root, 5);
        this.blurView = _blurView;
        this.contentLayout = _contentLayout;
        this.recyclerView = _recyclerView;
        this.headerLayout = _headerLayout;
        this.autoSwitch = _autoSwitch;
        this.rowLayout = _rowLayout;
        this.groupLayout = _groupLayout;
        this.recordSwitch = _recordSwitch;
        this.notifySwitch = _notifySwitch;
        this.titleText = _titleText;
        this.titleBar = _titleBar;
        this.hintText = _hintText;
        this.remoteText = _remoteText;
        this.localText = _localText;
        this.callText = _callText;
        this.videoText = _videoText;
        this.creditText = _creditText;
        this.tipLayout = _tipLayout;
    }
}

/*
 * Holds each view of the translate screen that a subclass locates: top and bottom language
 * selectors, input and result EditTexts, their ScrollViews, clear and detail icons, loading
 * indicators, the back button, and two nested SpeakBaseBindings for the from and to sides. It
 * stores only what it is given and reserves two observed local fields in ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TranslateBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout clBottomView;
    public final ConstraintLayout clTopChangeLangView;
    public final EditText edInputText;
    public final EditText edTranslateText;
    public final FrameLayout flNewTrans;
    /**
     * itemTransFrom and itemTransTo are bindings of included layouts, not views; TranslateBinding
     * registers them as contained bindings and forwards rebinds and the lifecycle owner to them.
     */
    public final SpeakBaseBinding itemTransFrom;
    public final SpeakBaseBinding itemTransTo;
    public final ImageView ivBack;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivShowDetail;
    /**
     * line and viewLoading are typed as plain View, so only View methods apply without a cast.
     */
    public final View line;
    public final ProgressBar pbDetectLoading;
    /**
     * The layout's root view; TranslateBinding passes slot 0 here.
     */
    public final RelativeLayout rootLayout;
    public final ScrollView svInputView;
    public final ScrollView svTransView;
    public final TextView tvLangFrom;
    public final TextView tvLangTo;
    public final TextView tvTitle;
    public final TextView tvTopLangFrom;
    public final TextView tvTopLangTo;
    public final View viewLoading;

    public TranslateBaseBinding(Object bindingComponent, View root, ConstraintLayout clBottomView,
            ConstraintLayout clTopChangeLangView, EditText edInputText, EditText edTranslateText,
            FrameLayout flNewTrans, SpeakBaseBinding itemTransFrom,
            SpeakBaseBinding itemTransTo, ImageView ivBack, AppCompatImageView ivClear,
            AppCompatImageView ivShowDetail, View line, ProgressBar pbDetectLoading, RelativeLayout rootLayout,
            ScrollView svInputView, ScrollView svTransView, TextView tvLangFrom, TextView tvLangTo,
            TextView tvTitle, TextView tvTopLangFrom, TextView tvTopLangTo, View viewLoading) {
        // Two observed local fields, so local field ids 0 and 1 are the valid ones;
        // TranslateBinding maps them to dirty bits 0 and 1.
        super(bindingComponent, root, 2);
        this.clBottomView = clBottomView;
        this.clTopChangeLangView = clTopChangeLangView;
        this.edInputText = edInputText;
        this.edTranslateText = edTranslateText;
        this.flNewTrans = flNewTrans;
        this.itemTransFrom = itemTransFrom;
        this.itemTransTo = itemTransTo;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivShowDetail = ivShowDetail;
        this.line = line;
        this.pbDetectLoading = pbDetectLoading;
        this.rootLayout = rootLayout;
        this.svInputView = svInputView;
        this.svTransView = svTransView;
        this.tvLangFrom = tvLangFrom;
        this.tvLangTo = tvLangTo;
        this.tvTitle = tvTitle;
        this.tvTopLangFrom = tvTopLangFrom;
        this.tvTopLangTo = tvTopLangTo;
        this.viewLoading = viewLoading;
    }
}

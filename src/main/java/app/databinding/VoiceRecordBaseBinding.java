/*
 * Holds the views of a recording layout: a name field with its underline, a title bar, a progress
 * bar, and three TextViews for delete, play and status. The getters return these same fields under
 * other names. getNameEdit returns the EditText typed as a TextView, so its caller sees only
 * TextView methods.
 */
package app.databinding;

import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VoiceRecordBaseBinding extends ViewDataBinding {
    public final EditText etName;
    public final AITitleBar numNameTitle;
    public final View viewNameLine;

    public final TextView tvDelete;
    public final TextView tvPlayBtn;
    public final ProgressBar progressBar;
    public final TextView tvVoiceStatue;

    /** The views under the names the greeting screen and its callbacks read. */
    public final TextView getNameEdit() {
        return etName;
    }

    public final AITitleBar getTitleBar() {
        return numNameTitle;
    }

    public final TextView getDeleteButton() {
        return tvDelete;
    }

    public final TextView getPlayButton() {
        return tvPlayBtn;
    }

    public final TextView getStatusText() {
        return tvVoiceStatue;
    }

    public final View getNameLine() {
        return viewNameLine;
    }

    /**
     * The three TextView parameters are delete, play and status, in that order; the last parameter
     * is the underline view.
     */
    public VoiceRecordBaseBinding(Object obj, View view, EditText editText, AITitleBar aITitleBar, ProgressBar progressBar2, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, 0);
        this.etName = editText;
        this.numNameTitle = aITitleBar;
        this.progressBar = progressBar2;
        this.tvDelete = textView;
        this.tvPlayBtn = textView2;
        this.tvVoiceStatue = textView3;
        this.viewNameLine = view2;
    }
}

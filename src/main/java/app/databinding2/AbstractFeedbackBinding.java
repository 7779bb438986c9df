package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of activity_feed_back (AIFeedbackActivity): the question types, the note with its
 * counter, the pictures, the agreement tick and the submit text. The constructor keeps the order
 * the setting module mapper passes the views in.
 */
public abstract class AbstractFeedbackBinding extends ViewDataBinding {

    /** The agreement tick. */
    public final ImageView checkedIv;

    /** The question-type block. */
    public final LinearLayout llQuestionType;

    /** The page's container (the root). */
    public final LinearLayout llContainer;

    /** The note the user types. */
    public final EditText noteEt;

    /** The pictures attached to the feedback. */
    public final RecyclerView rvFeedbackImg;

    /** The question types to choose from. */
    public final RecyclerView rvQuestionType;

    /** The note's length counter ("0/500"). */
    public final TextView questionTypeTitle;

    /** The submit text. */
    public final TextView tvSubmitFb;

    /** The user id line. */
    public final TextView tvUserId;

    public AbstractFeedbackBinding(Object bindingComponent, View root, ImageView checkedIv, LinearLayout llQuestionType, LinearLayout llContainer, EditText noteEt, RecyclerView rvFeedbackImg, RecyclerView rvQuestionType, TextView questionTypeTitle, TextView tvSubmitFb, TextView tvUserId) {
        super(bindingComponent, root, 0);
        this.checkedIv = checkedIv;
        this.llQuestionType = llQuestionType;
        this.llContainer = llContainer;
        this.noteEt = noteEt;
        this.rvFeedbackImg = rvFeedbackImg;
        this.rvQuestionType = rvQuestionType;
        this.questionTypeTitle = questionTypeTitle;
        this.tvSubmitFb = tvSubmitFb;
        this.tvUserId = tvUserId;
    }
}

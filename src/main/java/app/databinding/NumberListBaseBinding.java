/*
 * Abstract holder for a number-list screen's views: texts for renewal tips, credit, subscription
 * status and title, a back icon and an arrow icon, the number RecyclerView, an add-line view and
 * two ConstraintLayouts. Subclasses resolve the views and pass them in. The constructor only
 * stores them and declares no observable fields.
 */
package app.databinding;

import ai.braw.common.widget.CreateNewNumberView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NumberListBaseBinding extends ViewDataBinding {
    public final TextView renewTips;
    public final RecyclerView numberList;
    public final TextView creditNum;
    public final TextView subStatus;
    public final ImageView backIcon;
    public final CreateNewNumberView addNewLine;
    public final ConstraintLayout subExpiredLayout;
    public final ImageView rightArrowIcon;
    public final TextView subTitle;
    public final ConstraintLayout rightContainer;

    /**
     * Parameter order is not field order, so callers must follow this signature; for example, the
     * add-line view comes first and the number list sixth.
     */
    public NumberListBaseBinding(Object component, View root, CreateNewNumberView addNewLine,
                                 TextView creditNum, ConstraintLayout rightContainer, ImageView backIcon,
                                 ImageView rightArrowIcon, RecyclerView numberList, TextView renewTips,
                                 ConstraintLayout subExpiredLayout, TextView subStatus, TextView subTitle) {
        super(component, root, 0);
        this.addNewLine = addNewLine;
        this.creditNum = creditNum;
        this.rightContainer = rightContainer;
        this.backIcon = backIcon;
        this.rightArrowIcon = rightArrowIcon;
        this.numberList = numberList;
        this.renewTips = renewTips;
        this.subExpiredLayout = subExpiredLayout;
        this.subStatus = subStatus;
        this.subTitle = subTitle;
    }
}

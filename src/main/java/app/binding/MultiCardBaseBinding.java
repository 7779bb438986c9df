/*
 * Holds twenty-one views of a layout made of five ConstraintLayout cards, two horizontal scroll
 * rows, a tab container and a help icon, each stored once in a public final field. There is no
 * binding logic and no observable field tracking; subclasses add those.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MultiCardBaseBinding extends ViewDataBinding {
    /**
     * The fifth card carries its own content, title and value fields, like the first two cards.
     * The third and fourth cards have only the card and a divider.
     */
    public final LinearLayout fifthContent;
    public final ConstraintLayout fifthCard;
    public final ConstraintLayout fourthCard;
    public final HorizontalScrollView firstTabScroll;
    public final HorizontalScrollView secondTabScroll;
    public final ConstraintLayout firstCard;
    public final ImageView helpIcon;
    public final TextView fifthTitle;
    public final LinearLayout firstContent;
    public final TextView fifthValue;
    public final TextView firstHint;
    public final TextView firstTitle;
    public final ConstraintLayout secondCard;
    public final LinearLayout secondContent;
    public final TextView firstValue;
    public final TextView secondTitle;
    public final ConstraintLayout thirdCard;
    public final TextView secondValue;
    public final LinearLayout tabLayout;
    /**
     * Dividers are typed as plain View, so only View methods are available on them without a cast.
     */
    public final View thirdDivider;
    public final View fourthDivider;

    /**
     * Arguments are grouped as the tab container and scroll rows, then the help icon, then cards
     * one to five each followed by their children. This differs from field declaration order, and
     * subclasses must pass views in this order.
     */
    public MultiCardBaseBinding(Object bindingComponent, View root, LinearLayout tabLayout,
                                HorizontalScrollView firstTabScroll, HorizontalScrollView secondTabScroll,
                                ImageView helpIcon, ConstraintLayout firstCard, TextView firstTitle,
                                LinearLayout firstContent, TextView firstValue, TextView firstHint,
                                ConstraintLayout secondCard, TextView secondTitle, LinearLayout secondContent,
                                TextView secondValue, ConstraintLayout thirdCard, View thirdDivider,
                                ConstraintLayout fourthCard, View fourthDivider, ConstraintLayout fifthCard,
                                LinearLayout fifthContent, TextView fifthTitle, TextView fifthValue) {
        // 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.firstTabScroll = firstTabScroll;
        this.secondTabScroll = secondTabScroll;
        this.helpIcon = helpIcon;
        this.firstCard = firstCard;
        this.firstTitle = firstTitle;
        this.firstContent = firstContent;
        this.firstValue = firstValue;
        this.firstHint = firstHint;
        this.secondCard = secondCard;
        this.secondTitle = secondTitle;
        this.secondContent = secondContent;
        this.secondValue = secondValue;
        this.thirdCard = thirdCard;
        this.thirdDivider = thirdDivider;
        this.fourthCard = fourthCard;
        this.fourthDivider = fourthDivider;
        this.fifthCard = fifthCard;
        this.fifthContent = fifthContent;
        this.fifthTitle = fifthTitle;
        this.fifthValue = fifthValue;
    }
}

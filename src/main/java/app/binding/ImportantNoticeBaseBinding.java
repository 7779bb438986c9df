/*
 * Holds fourteen views of a notice layout in public final fields, filled once by position in the
 * constructor. It also exposes three getters that return some of those fields under other names.
 * There is no binding logic here; ImportantNoticeBinding supplies it.
 */
package app.binding;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.CustomGradientTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImportantNoticeBaseBinding extends ViewDataBinding {
    public final AIButton continueButton;
    public final ImageView closeIcon;
    public final LinearLayout contentLayout;
    public final TextView averageWaitText;
    public final LinearLayout serviceHoursLayout;
    public final LinearLayout waitTimeLayout;
    public final LinearLayout requiredItemsLayout;
    public final LinearLayout youNeedLayout;
    public final TextView noticeText;
    public final TextView serviceHoursText;
    public final RelativeLayout organizationLayout;
    public final CustomGradientTextView noticeContentText;
    public final TextView organizationNameText;
    public final TextView serviceHoursStatusText;

    /**
     * Parameter order differs from field declaration order. Subclasses forward views by position,
     * so each view ends up in the field at the same place in this list, whatever its name was at
     * the call site.
     */
    public ImportantNoticeBaseBinding(Object bindingComponent, View root, TextView noticeText, AIButton continueButton,
                                      ImageView closeIcon, LinearLayout contentLayout,
                                      LinearLayout serviceHoursLayout, LinearLayout waitTimeLayout,
                                      LinearLayout requiredItemsLayout, TextView serviceHoursText,
                                      TextView serviceHoursStatusText, LinearLayout youNeedLayout,
                                      RelativeLayout organizationLayout, TextView organizationNameText,
                                      TextView averageWaitText, CustomGradientTextView noticeContentText) {
        // 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.noticeText = noticeText;
        this.continueButton = continueButton;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.serviceHoursLayout = serviceHoursLayout;
        this.waitTimeLayout = waitTimeLayout;
        this.requiredItemsLayout = requiredItemsLayout;
        this.serviceHoursText = serviceHoursText;
        this.serviceHoursStatusText = serviceHoursStatusText;
        this.youNeedLayout = youNeedLayout;
        this.organizationLayout = organizationLayout;
        this.organizationNameText = organizationNameText;
        this.averageWaitText = averageWaitText;
        this.noticeContentText = noticeContentText;
    }

    // The views under the names AICallPreInfoImportantActivity reads.
    public final LinearLayout getLlServiceHours() {
        // Backed by serviceHoursLayout, the fifth view argument of the constructor.
        return serviceHoursLayout;
    }

    public final LinearLayout getLlYouNeed() {
        // Backed by requiredItemsLayout, the seventh view argument of the constructor.
        return requiredItemsLayout;
    }

    public final TextView getNoticeContent() {
        // Returns serviceHoursText as a TextView. The separate noticeContentText field, a
        // CustomGradientTextView, is not reached by any getter here.
        return serviceHoursText;
    }
}

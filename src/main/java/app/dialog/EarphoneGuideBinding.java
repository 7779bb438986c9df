/*
 * Builds the earphone-offer dialog view entirely in the constructor. It inflates the layout,
 * checks that five required child views exist, and wraps the root and three of those views in a
 * layout binding. It then fills the subtitle with the price $0.99, styled bold and in a fixed
 * accent colour. A missing view aborts construction with an exception that names that view's
 * resource.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.EarphoneGuideLayoutBinding;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CommonUtilsKt;

public final class EarphoneGuideBinding {

    public final Context context;

    public final EarphoneGuideLayoutBinding binding;

    public EarphoneGuideBinding(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        // The view is inflated with no parent and without attaching, so the root's XML layout
        // parameters are not applied here.
        View inflate = from.inflate(R.layout.layout_obtain_earphone_guide_dialog, null, false);
        // i always holds the id being looked up, so if any lookup returns null the exception below
        // names that id.
        int i = R.id.bannerImage;

        ImageView imageView = (ImageView) inflate.findViewById(com.aiphone.secondphonenumber.R.id.bannerImage);
        if (imageView != null) {
            i = com.aiphone.secondphonenumber.R.id.imgClose;
            ImageView imageView2 = (ImageView) inflate.findViewById(com.aiphone.secondphonenumber.R.id.imgClose);
            if (imageView2 != null) {
                i = com.aiphone.secondphonenumber.R.id.tvDesc;
                TextView textView = (TextView) inflate.findViewById(com.aiphone.secondphonenumber.R.id.tvDesc);
                if (textView != null) {
                    i = com.aiphone.secondphonenumber.R.id.tvSubTitle;
                    TextView textView2 = (TextView) inflate.findViewById(com.aiphone.secondphonenumber.R.id.tvSubTitle);
                    if (textView2 != null) {
                        i = com.aiphone.secondphonenumber.R.id.tvTitle;
                        TextView textView3 = (TextView) inflate.findViewById(com.aiphone.secondphonenumber.R.id.tvTitle);
                        if (textView3 != null) {
                            this.binding = new EarphoneGuideLayoutBinding((ConstraintLayout) inflate, imageView2, textView, textView2);
                            String string = ViewUtilsKt.getStringRes(R.string.obtain_earphone_sub_title);
                            // The formatted text must contain the price: otherwise indexOf returns
                            // -1 and setSpan rejects the negative start.
                            String string2 = String.format(string, "$0.99");
                            String str = string2;
                            String str2 = "$0.99";
                            SpannableString spannableString = new SpannableString(str);
                            int indexOf$default = kotlin.text.StringsKt.indexOf(spannableString, str2, 0, false);
                            // The span covers exactly the price, e.g. a match at index 10 spans 10
                            // to 15 for the five-character $0.99.
                            int length = indexOf$default + str2.length();
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                            // edge does not take on the styling.
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf$default, length, 33);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00CABF")), indexOf$default, length, 33);
                            textView2.setText(spannableString);
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed; getResourceName turns i into a readable
        // resource name for the message.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Builds a two-item list of guide drawables. The first is fixed, and the second is chosen from the
 * default locale's language.
 */
package app.core

import com.aiphone.secondphonenumber.R
import java.util.Locale

public class EarphoneDialogGuideImages: Function0<List<Int>> {
    override fun invoke(): List<Int> {
        var guideImages: java.util.ArrayList<Int> = java.util.ArrayList()
        guideImages.add(R.drawable.earphone_bound_dialog_guide_1)
        val country = Locale.getDefault().language
        // Any language code starting with "zh" takes the Chinese image, while es and pt must match
        // exactly. Every other language gets the plain image.
        if (country.startsWith("zh")) {
            guideImages.add(R.drawable.earphone_bound_dialog_guide_3_cn)
        } else if (country == "es") {
            guideImages.add(R.drawable.earphone_bound_dialog_guide_3_es)
        } else if (country == "pt") {
            guideImages.add(R.drawable.earphone_bound_dialog_guide_3_pt)
        } else {
            guideImages.add(R.drawable.earphone_bound_dialog_guide_3)
        }

        return guideImages
    }
}

/*
 * Builds a three-item list of guide drawables: two fixed, then one chosen from the default
 * locale's language.
 */
package app.core

import com.aiphone.secondphonenumber.R
import java.util.Locale

public class EarphoneGuideImages: Function0<List<Int>>{
    override fun invoke(): List<Int> {
        var guideImages:ArrayList<Int> = ArrayList()
        guideImages.add(R.drawable.earphone_bound_guide_1)
        guideImages.add(R.drawable.earphone_bound_guide_2)
        val country= Locale.getDefault().language
        // Any code starting with "zh" takes the zh image. Among the rest, es and pt match exactly,
        // and all others fall back to the en image.
        if(!country.startsWith("zh"))
        {
            if (country == "es") {
                guideImages.add(R.drawable.earphone_bound_guide_3_es)
            } else if (country == "pt") {
                guideImages.add(R.drawable.earphone_bound_guide_3_pt)
            } else {
                guideImages.add(R.drawable.earphone_bound_guide_3_en)
            }
        }
        else
        {
            guideImages.add(R.drawable.earphone_bound_guide_3_zh)
        }
        return guideImages
    }
}

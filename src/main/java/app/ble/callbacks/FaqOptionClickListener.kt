package app.ble.callbacks

import ai.braw.aichat.ui.view.MeFragment
import ai.braw.common.model.MePageConfig
import android.view.View
import java.util.ServiceLoader
import app.info.ISetting

/**
 * The FAQ option of MeFragment2: opens the FAQ page in the app language and reports the click.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 14); owner, payload and extra as it passed them.
 */
class FaqOptionClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val faqLanguagePair = owner as Pair<Boolean, CharSequence>
        val fragment = payload as MeFragment2
        val configBean = extra as MePageConfig?
        if (faqLanguagePair.first && faqLanguagePair.second.isNotEmpty() && configBean != null) {
            // This is the same guard as in the MeFragment branch: true flag, non-empty
            // language, and a non-null configBean.
            val iSetting = ServiceLoader.load(ISetting::class.java).first() as ISetting
            val context = fragment.requireContext()
            val url = configBean!!.faqUrl + faqLanguagePair.second
            iSetting.openFaq(context, url)
        }
        // The FAQ click is reported even when the FAQ page is not opened.
        MeFragment2.reportEnterClick("FAQ")
    }
}

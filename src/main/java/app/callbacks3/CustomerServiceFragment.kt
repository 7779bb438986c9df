/*
 * Shows one page of a customer-service intro, filling the avatar, flag, city and texts from the
 * code held in language, with a page counter built from currentIndex and totalCount. The binding
 * is created in onCreateView and read in onViewCreated, which applies every field once. Language
 * and the indexes must therefore be set before the view is created for them to show. updatePadding
 * can be called again later and leaves the views alone while the binding is null.
 */
package app.callbacks3

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.CustomerItemBinding
import app.callbacks2.KeypadResources
import app.util.currentContext
import app.util.getScreenWidth
import app.util.intDpToPx
import com.aiphone.secondphonenumber.R
import unnamed.GradientTextRunnable
import app.util.getDisplayName

class CustomerServiceFragment : Fragment() {

    var binding: CustomerItemBinding? = null

    private val intpermission =
        DialogInfo(
            BaseApplication.instance.getString(R.string.microphone_permission_required),
            R.drawable.img_permission_microphone,
            BaseApplication.instance.getString(R.string.to_make_a_phone_call_we_need_to_access_to_your_microphone),
        )

    /**
     * Codes are matched with their region, such as "ja-JP". The default "en" matches no explicit
     * case, so it gets the English avatar and hints but the else-branch icon_chinese flag.
     */
    var language: String = "en"
    var currentIndex: Int = 0
    /**
     * The indicator shows currentIndex + 1 over this value, so index 0 of 3 reads "1/3".
     */
    var totalCount: Int = 3

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val stable = 0
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across activity re-creation, so language and the indexes survive a
        // configuration change.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.aicall_call_try_call_speaker_fragment, container, false)
        // Lets LiveData expressions in the layout observe this fragment's lifecycle.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        //设置用户头像尺寸
        val imgParams = b.customerImg.layoutParams
        // Width is the screen width less 50 dp, and height keeps a 311:416 ratio using integer
        // division. For example, 1080 px at density 3 gives 1080 - 150 = 930, and 930 * 416 / 311
        // = 1243.
        imgParams.width = requireContext().getScreenWidth() - requireContext().intDpToPx(50)
        imgParams.height = imgParams.width * 416 / 311
        b.customerImg.layoutParams = imgParams

        //设置用户头像
        val lang = language
        // Only ja-JP and zh-CN have their own avatar; en-US and every other code use the English
        // one.
        val customerImgRes =
            when (lang) {
                "ja-JP" -> R.drawable.customer_img_jp
                "zh-CN" -> R.drawable.customer_img_zh
                else -> R.drawable.customer_img_en
            }
        b.customerImg.setImageResource(customerImgRes)

        //设置【用户(Customer)】
        b.customerService.text = BaseApplication.instance.currentContext().getString(R.string.customer_service)

        //设置客户信息
        b.customerName.text = KeypadResources.customerNamePrefix(lang)
        // zh-CN is not listed, so it and any other unlisted code, including the default "en",
        // reach icon_chinese.
        val flagRes =
            when (lang) {
                "en-US" -> R.drawable.icon_english
                "es-ES" -> R.drawable.icon_spanish
                "fr-FR" -> R.drawable.icon_france
                "ja-JP" -> R.drawable.icon_japanese
                "pt-PT" -> R.drawable.icon_portuguese
                else -> R.drawable.icon_chinese
            }
        b.customerCityImg.setImageResource(flagRes)

        //设置城市
        b.customerCity.text = getDisplayName(lang, true)

        //设置用户回复提示文本
        val customerHint =
            when (lang) {
                "en-US" -> BaseApplication.instance.currentContext().getString(R.string.customer_hint_en)
                "fr-FR" -> BaseApplication.instance.currentContext().getString(R.string.customer_hint_en)
                "ja-JP" -> BaseApplication.instance.currentContext().getString(R.string.customer_hint_jp)
                "zh-CN" -> BaseApplication.instance.currentContext().getString(R.string.customer_hint_zh)
                "pt-PT" -> BaseApplication.instance.currentContext().getString(R.string.customer_hint_en)
                "es-ES" -> BaseApplication.instance.currentContext().getString(R.string.customer_hint_en)
                else -> BaseApplication.instance.currentContext().getString(R.string.customer_hint_en)
            }
        // The resource text is parsed as HTML, so markup in it styles the hint. Only ja-JP and
        // zh-CN choose different hint resources.
        b.customerHint.setText(Html.fromHtml(customerHint))

        //设置菜单栏位置提示文本
        val weizhi =
            when (lang) {
                "en-US" -> BaseApplication.instance.currentContext().getString(R.string.customer_weizhi_en)
                "fr-FR" -> BaseApplication.instance.currentContext().getString(R.string.customer_weizhi_en)
                "ja-JP" -> BaseApplication.instance.currentContext().getString(R.string.customer_weizhi_jp)
                "zh-CN" -> BaseApplication.instance.currentContext().getString(R.string.customer_weizhi_zh)
                "pt-PT" -> BaseApplication.instance.currentContext().getString(R.string.customer_weizhi_en)
                "es-ES" -> BaseApplication.instance.currentContext().getString(R.string.customer_weizhi_en)
                else -> BaseApplication.instance.currentContext().getString(R.string.customer_weizhi_en)
            }
        b.customerWeizhi.text = weizhi

        b.indicator.text = "${currentIndex + 1}/$totalCount"

        // The title starts invisible, and GradientTextRunnable, given the view and 2, is posted on
        // that view to run on the main thread no sooner than 100 ms later.
        b.customerService.visibility = View.INVISIBLE
        b.customerService.postDelayed(GradientTextRunnable(b.customerService, 2), 100)
        updatePadding(currentIndex == INITIAL_INDEX)
    }

    @SuppressLint("UseKtx")
    fun updatePadding(isFirst: Boolean) {
        // A detached fragment has no context, so padding falls back to 0 instead of failing.
        // Otherwise both views get 20 dp on the left and right, and top and bottom are reset to 0.
        val pad = if (isFirst || context == null) 0 else context!!.intDpToPx(20)
        binding?.textlayout?.setPadding(pad, 0, pad, 0)
        binding?.customerHint?.setPadding(pad, 0, pad, 0)
    }
}

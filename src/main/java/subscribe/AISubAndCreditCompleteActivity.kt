/*
 * Shows the success page after a subscription or credit purchase and picks one of three layouts
 * from the intent's "credits" extra and the current user's formatted number. Credits take priority
 * over the number, and the generic thank-you layout is the fallback. The title text is flipped
 * vertically and painted with a gradient shader. On creation and again on the continue button, the
 * first SubscribeUpgradeActivity found in the application's activity stack is finished, so the
 * purchase flow closes behind this page.
 */
package subscribe

import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import android.app.Activity
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ImageTextBaseBinding
import com.aiphone.secondphonenumber.R
import javax.inject.Inject
import app.network3.ApiService
import renreLor.SubscribeUpgradeActivity
import app.util.PhoneNumberUtils2
import app.util.loadSuccessGif
import app.util.setTransparentSystemBars
class AISubAndCreditCompleteActivity : Hilt_AISubAndCreditCompleteActivity(){
    lateinit var binding: ImageTextBaseBinding
    @Inject
    lateinit var pageHelper: ApiService
    /**
     * Formatted current number, used only to choose the layout branch; an absent number formats
     * from an empty string.
     */
    lateinit var phoneNumber: String
    /**
     * Empty when the extra is absent, which sends the layout to the number or thank-you branch.
     */
    lateinit var credits: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.ai_num_credit_subscribe_complete
        )

        EventRouter.instance.trackSimpleEvent("sub_num_succ_page_show", null)

        intent?.getStringExtra("from")
        credits = intent?.getStringExtra("credits")?:""
        phoneNumber = PhoneNumberUtils2.formatInternationalCached(BaseApplication.instance.user.currentNumber?:"")
        // Both number views get the same formatted text, and the safe calls skip either view if
        // the layout lacks that id.
        findViewById<TextView>(R.id.number)?.apply {
            this.text = PhoneNumberUtils2.formatInternationalCached(BaseApplication.instance.user.currentNumber?:"")
        }
        findViewById<TextView>(R.id.mirror_number)?.apply {
            this.text = PhoneNumberUtils2.formatInternationalCached(BaseApplication.instance.user.currentNumber?:"")
        }

        // Turned 180 degrees about the X axis, so the title renders upside down beneath the
        // number.
        binding.titleText.rotationX = 180f
        //渐变
        val gradient = LinearGradient(
            0f,
            0f,
            0f,
            binding.titleText.lineHeight.toFloat(),
            Color.parseColor("#0033F1C6"),
            Color.parseColor("#3669F3AA"),
            Shader.TileMode.CLAMP
        )
        // A shader on the paint overrides the text color, and invalidate forces a redraw so it
        // shows at once.
        binding.titleText.paint.shader = gradient
        binding.titleText.invalidate()

        findViewById<ImageView>(R.id.img)?.let {
            it.loadSuccessGif()
        }
        // Closes the upgrade page if it is still open, then this page, so the user does not land
        // back on the purchase screen.
        findViewById<TextView>(R.id.txt_continue)?.setOnClickListener {
           //点击按钮返回
            BaseApplication.instance.activityStack.firstOrNull {it is SubscribeUpgradeActivity}?.apply {
                finish()
            }
            this@AISubAndCreditCompleteActivity.finish()
        }

        // Credit branch: only the left images and the credit message show, with credits
        // substituted into the format string.
        if(credits.isNotEmpty()){
            binding.imageTopLeft.visibility= View.VISIBLE
            binding.imageLeft.visibility= View.VISIBLE

            binding.continueText.text = getString(R.string.success)
            binding.subtitleText.text = String.format(getString(R.string.credit_add_account), credits)

            binding.numberText.visibility= View.GONE
            binding.titleText.visibility= View.GONE
            binding.imageTopRight.visibility= View.GONE
            binding.imageRight.visibility= View.GONE
        }else if(phoneNumber.length>3 ){

            binding.imageTopLeft.visibility= View.GONE
            binding.imageLeft.visibility= View.GONE

            binding.continueText.text = getString(R.string.congratulations)
            binding.subtitleText.text = getString(R.string.your_got_number)

            binding.numberText.visibility= View.VISIBLE
            binding.titleText.visibility= View.VISIBLE
            binding.imageTopRight.visibility= View.VISIBLE
            binding.imageRight.visibility= View.VISIBLE


        }else{
            binding.imageTopLeft.visibility= View.VISIBLE
            binding.imageLeft.visibility= View.VISIBLE

            binding.continueText.text = getString(R.string.success)
            binding.subtitleText.text = getString(R.string.thank_you_sub)

            binding.numberText.visibility= View.GONE
            binding.titleText.visibility= View.GONE
            binding.imageTopRight.visibility= View.GONE
            binding.imageRight.visibility= View.GONE
        }


        //订阅成功后关闭订阅升级页
        var mainActivity: Activity? = null
        // Only the first matching activity is finished; later instances in the stack stay open.
        for (activity in BaseApplication.instance.activityStack) {
            if (activity is SubscribeUpgradeActivity) {
                mainActivity = activity
                break
            }
        }
        mainActivity?.finish()

    }



    companion object {

        /** Opens this page from [context]; [from] names the page or feature that opened it. */
        @JvmStatic
        fun start(context: android.content.Context, from: String?) {
            val intent = android.content.Intent(context, AISubAndCreditCompleteActivity::class.java)
            intent.putExtra("from", from)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context. Only "from" is put in the intent, so pages opened this way
            // show the number or thank-you layout.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

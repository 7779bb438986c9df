/*
 * Shows the user's credit balance. The total comes from the user's creditNum and the general
 * credits from the apCrds entry of type 0, both formatted to two decimals. Every other apCrds
 * entry is listed in a RecyclerView through MultiModeAdapter, and the title bar's right action
 * opens RedeemGiftCodeActivity with timer and scene extras. start opens the page from any Context.
 */
package subscribe

import app.subscribe.MultiModeAdapter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ActiveCreditBonusDTO
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import app.ui.binding3.CreditsPlanBaseBinding
import app.network3.ApiService
import ai.braw.aiphone.guide.InputInvitationCodeActivity as RedeemGiftCodeActivity

class YourBalanceActivity : Hilt_YourBalanceActivity() {
    private val items: ArrayList<ActiveCreditBonusDTO> = arrayListOf()
    private val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    @JvmField
    var dataService: ApiService? = null
    /**
     * This stays 0.0 when no entry has type 0, and if several do, the last one wins.
     */
    var remainCredits = 0.0

    private lateinit var binding: CreditsPlanBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_your_balance)

        val credits = BaseApplication.instance.user.creditNum
        // A null creditNum throws here. "%.2f" follows the default locale, so 12.5 shows as
        // "12.50" or "12,50".
        val creditStr = String.format("%.2f", credits!!.toDouble())
        binding.creditsStr.text = creditStr

        // The list is cleared before rebuilding so repeated runs do not duplicate entries.
        items.clear()
        BaseApplication.instance.user.apCrds.forEach {
            // Entries with a null type go into the list, and a type-0 entry with a null
            // remainCredits throws.
            if (it.type != null && it.type == 0) {
                remainCredits = it.remainCredits!!
            } else {
                items.add(it)
            }
        }

        val remainCreditsStr = String.format("%.2f", remainCredits)
        binding.generalCreditsValue.text = remainCreditsStr

        binding.creditsPlanList.layoutManager = layoutManager
        // The adapter is handed the same list instance that was filled above.
        binding.creditsPlanList.adapter = MultiModeAdapter(items, this)

        binding.titleBar.onRightClickListener = {
            val lastScene = "get giftcode page"
            val intent = Intent(this, RedeemGiftCodeActivity::class.java).apply {
                // The redeem page receives HAS_TIMER set to 1 and the scene name under LAST_SCENE.
                putExtra(Constants.HAS_TIMER, 1)
                putExtra(Constants.LAST_SCENE, lastScene)
            }
            this.startActivity(intent)
        }
    }

    companion object {
        /** Opens this page from [context]. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, YourBalanceActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
}

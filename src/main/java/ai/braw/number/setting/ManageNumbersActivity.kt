/*
 * Shows the user's phone numbers with their credit balance and subscription plan state. onCreate
 * first fills the views from the cached values on BaseApplication.instance.user, then launches
 * fetchPhoneNumbers. fetchPhoneNumbers loads the number list and fetches each number's detail one
 * at a time, refreshes the shared user caches and the adapter, and ends by calling fetchAssets.
 * fetchAssets refreshes the credit and plan views, and because it runs last, its subtitle replaces
 * the one written by updateSubscriptionText. When a screen started through activityResultLauncher
 * returns RESULT_OK, the whole refresh runs again.
 */
package ai.braw.number.setting

import app.businesshours.NumberDetailAdapter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.NumberDetailInfoModel
import ai.braw.common.model.phoneDetailReq
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.network3.ApiService
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NumberListBaseBinding
import app.dialog.LoadingDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.number.settings.NumberClickCallback
import subscribe.ManageSubcriptionActivity as PlanDetailManagerActivity
import subscribe.ManageSubcriptionActivity as NumberBillingActivity
import app.util.getColorRes
@AndroidEntryPoint
class ManageNumbersActivity : Hilt_ManageNumbersActivity() {

    lateinit var binding: NumberListBaseBinding

    @Inject
    lateinit var commonService: ApiService

    /**
     * Screens opened from rightContainer or rightArrowIcon reload the list only when they finish
     * with RESULT_OK; any other result leaves the screen unchanged. As a property initializer, it
     * is registered during construction, before the activity starts, which
     * registerForActivityResult requires.
     */
    val activityResultLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result ->
            if (result.resultCode == RESULT_OK) {
                lifecycleScope.launch {
                    fetchPhoneNumbers()
                }
            }
        }

    /**
     * Built on first access, which happens when onCreate assigns it to numberList.
     */
    private val numberAdapter by lazy {
        NumberDetailAdapter(NumberClickCallback(this))
    }
    /**
     * Holds the number currently being processed by the loop in fetchPhoneNumbers. After the loop
     * it keeps the last number in the list.
     */
    private var selectedPhoneNumber: String? = null

    /**
     * If the call fails or returns no data, this returns without touching any view, so the values
     * already on screen stay.
     */
    suspend fun fetchAssets() {
        val dataBean = commonService.getAssets()
        if (dataBean.data == null || !dataBean.isSuccess) {
            return
        }
        val user = BaseApplication.instance.user
        dataBean.data?.let { assets ->
            user.creditNum = assets.apCreNum

            // For example, "12.5" displays as "12.50", and a null value falls back to "0", which
            // displays as "0.00".
            binding.creditNum.text = String.format(
                "%.2f",
                (assets.apCreNum ?: "0").toDouble()
            )
            val apCrds = assets.apPls
            // With no plans, the expired banner and all three plan views are hidden.
            if (apCrds.isNullOrEmpty()) {
                binding.subExpiredLayout.visibility = View.GONE
                setPlanViewsVisible(false)
            } else {
                user.apPls.clear()
                user.apPls.addAll(assets.apPls!!)
                user.apCrds.clear()
                user.apCrds.addAll(assets.apCrds!!)
                user.subId = apCrds.first().apSubsId
                // A null flag counts as not expired.
                if (user.currentNumberExpired != true) {
                    binding.subExpiredLayout.visibility = View.GONE
                    binding.subStatus.text = getString(R.string.active)
                    binding.subStatus.setTextColor(ContextCompat.getColor(this, R.color.main))
                    val phoneNumbersStr = apCrds[0].apPhNum!!
                    if (phoneNumbersStr.isNotEmpty()) {
                        // For example, "a,b,c" splits into three entries, so the count is "3". The
                        // plan string is formatted twice: first by getString with apMulPh, then by
                        // String.format with the count.
                        val phoneNumbersList = phoneNumbersStr.split(",")
                        val numberCount = phoneNumbersList.size
                        binding.subTitle.text = String.format(
                            getString(R.string.subscription_plan_s, apCrds[0].apMulPh.toString()),
                            numberCount.toString()
                        )
                    } else {
                        binding.subTitle.text = String.format(
                            getString(R.string.subscription_plan_s, apCrds[0].apMulPh.toString()),
                            "0"
                        )
                    }
                    setPlanViewsVisible(true)
                } else {
                    // When expired, the banner shows, the status turns red, and the count is
                    // forced to "0".
                    binding.subExpiredLayout.visibility = View.VISIBLE
                    binding.subStatus.text = getString(R.string.inactive)
                    binding.subStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ffff3b30))
                    binding.subTitle.text =
                        String.format(
                            getString(R.string.subscription_plan_s, apCrds[0].apMulPh.toString()),
                            "0"
                        )
                    setPlanViewsVisible(true)
                }
            }
        }
    }

    suspend fun fetchPhoneNumbers() {
        loading?.show()

        val controlLine = BaseApplication.instance.user
        // The add-line control is hidden unless the first plan exists and has apSts "1".
        if (controlLine.apPls.isEmpty() || controlLine.apPls.first().apSts != "1") {
            binding.addNewLine.hide()
        }
        val dataBean = commonService.getPhoneList()
        // If the request fails or returns an empty list, the adapter is not resubmitted, so the
        // rows already shown stay. Assets are still refreshed.
        if (dataBean.data == null || !dataBean.isSuccess
            || dataBean.data?.phNums.isNullOrEmpty()
        ) {
            loading?.dismiss()
            fetchAssets()
            return
        }
        val user = BaseApplication.instance.user
        // Cleared first, so that afterwards it holds only the numbers whose detail request
        // succeeded in this pass.
        user.aiNumber.clear()
        val numbers = mutableListOf<NumberDetailInfoModel>()
        // Each detail request is awaited before the next starts, so n numbers take n sequential
        // calls.
        dataBean.data?.phNums?.forEach { phone ->
            selectedPhoneNumber = phone.phNum
            val numberStatusBean =
                commonService.getPhoneDetail(phoneDetailReq(phone.phNum))
            // Numbers whose detail request fails are skipped
            if (!numberStatusBean.isSuccess
                || numberStatusBean.data == null
            ) {
                // Moves on to the next number. The number is left out of aiNumber and out of the
                // displayed list.
                return@forEach
            }
            // Replace any cached detail for this number with the fresh one
            val existing = user.phoneDetailList.firstOrNull { it?.phNum == selectedPhoneNumber }
            if (existing != null) {
                user.phoneDetailList.remove(existing)
            }
            user.phoneDetailList.add(numberStatusBean.data)
            // The size of aiNumber is the count that updateSubscriptionText shows.
            user.aiNumber.add(selectedPhoneNumber!!)
            numberStatusBean.data!!.let { model ->
                numbers.add(
                    NumberDetailInfoModel(
                        model.fSwitch,
                        model.vmSwitch,
                        model.sliFlag,
                        model.showName,
                        model.phNum
                    )
                )
            }
        }
        updateSubscriptionText(numbers.isNotEmpty())
        binding.addNewLine.hide()
        // Replaces the adapter's whole contents with the numbers that loaded successfully in this
        // pass.
        numberAdapter.submitList(numbers)
        loading?.dismiss()
        // Called last, so its plan subtitle overwrites the one set by updateSubscriptionText
        // whenever a plan exists.
        fetchAssets()
    }

    /**
     * Does nothing when there are no plans. Otherwise, two loaded numbers would fill the count
     * with "2", and no numbers with "0".
     */
    private fun updateSubscriptionText(hasPhoneNumbers: Boolean) {
        val controlLine = BaseApplication.instance.user
        if (controlLine.apPls.isEmpty()) return
        if (hasPhoneNumbers) {
            val format = getString(R.string.subscription_plan_s, controlLine.apPls.first().apMulPh.toString())
            binding.subTitle.text = String.format(format, controlLine.aiNumber.size.toString())
        } else {
            binding.subExpiredLayout.visibility = View.GONE
            val format = getString(R.string.subscription_plan_s, controlLine.apPls.first().apMulPh.toString())
            binding.subTitle.text = String.format(format, "0")
        }
    }

    /**
     * Shows or hides the three plan views together.
     */
    private fun setPlanViewsVisible(visible: Boolean) {
        if (visible) {
            binding.subTitle.visibility = View.VISIBLE
            binding.subStatus.visibility = View.VISIBLE
            binding.rightArrowIcon.visibility = View.VISIBLE
        } else {
            binding.subTitle.visibility = View.GONE
            binding.subStatus.visibility = View.GONE
            binding.rightArrowIcon.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the fetch is launched, because fetchPhoneNumbers shows and dismisses it.
        loading = LoadingDialog(this)
        binding =
            DataBindingUtil.setContentView<NumberListBaseBinding>(this, R.layout.manage_num_activity).apply {
                // Renders the HTML markup in the tips string resource.
                renewTips.text = Html.fromHtml(getString(R.string.manage_number_renew_tips))
                subExpiredLayout.setOnClickListener {
                    startActivity(
                        PlanDetailManagerActivity.getIntent(this@ManageNumbersActivity)
                    )
                }
                backIcon.setOnClickListener { finish() }
                rightContainer.setOnClickListener {
                    activityResultLauncher.chooseFreeNumberOrPurchasePlan(this@ManageNumbersActivity)
                }
                rightArrowIcon.setOnClickListener {
                    activityResultLauncher.chooseFreeNumberOrPurchasePlan(this@ManageNumbersActivity)
                }
                subStatus.setOnClickListener {
                    startActivity(
                        Intent(
                            this@ManageNumbersActivity,
                            NumberBillingActivity::class.java
                        )
                    )
                }
            }
        // Initial placeholder state. The plan views stay hidden until fetchAssets finds a plan.
        updateSubscriptionText(false)
        setPlanViewsVisible(false)
        val user = BaseApplication.instance.user
        // Shows the cached credit right away, before the network refresh replaces it.
        binding.creditNum.text = String.format("%.2f", (user.creditNum ?: "0").toDouble())
        if (user.currentNumberExpired != true) {
            binding.subStatus.text = getString(R.string.active)
            binding.subStatus.setTextColor(getColorRes(R.color.main))
        } else {
            binding.subStatus.text = getString(R.string.inactive)
            binding.subStatus.setTextColor(getColorRes(R.color.color_ffff3b30))
        }
        binding.numberList.apply {
            adapter = numberAdapter
            layoutManager = LinearLayoutManager(this@ManageNumbersActivity)
        }
        // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            fetchPhoneNumbers()
        }
    }

    companion object {
    }
}

/*
 * Shows a guide page of four evaluation cards in an auto-scrolling list, then decides where the
 * guide goes next when the go button is pressed. After the container's zoom-in animation, the list
 * is filled, moved to a large middle position, and the recycle view's scrollRunnable is posted;
 * onDestroy removes that runnable again. A press takes one of three paths: Bluetooth setup for one
 * attribution tracker name, device registration when there is no user id, or an invitation
 * exchange whose result picks the period passed to GuideActivity.showNextPage. Registration calls
 * onNextClicked again on success, and BaseApplication's mIsUserReging flag keeps a second login
 * from starting while one is running.
 */
package app.guide

import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity
import ai.braw.aiphone.guide.GuideActivity
import ai.braw.aiphone.guide.InputInvitationCodeActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CommonOnlyCodeResponse
import ai.braw.common.model.ExchangeInvitationReq
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AdjustTracker
import app.analytics.EventRouter
import app.binding4.RecyclerPageBaseBinding
import app.dialog.LoadingDialog
import app.network3.appLogin
import app.network3.syncUserInfo
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getNetCommon
import app.util.getStringRes
import app.util.putPreference
import app.util.translateAnim
import app.util.zoomInAnim
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuideEvaluationFragment: Fragment() {
    private val tag = "GuideNumberNewS5Fragment"

    lateinit var mBinding: RecyclerPageBaseBinding
    lateinit var loading: LoadingDialog
    private val adapterLazy by lazy { EvaluateAdapter() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built when the fragment is constructed, because getStringRes runs in this property
     * initializer; the four entries reach the adapter only inside the animation lambda in
     * onViewCreated.
     */
    private val evaluationItems = arrayListOf(
        EvaluationData(getStringRes(R.string.guide_evaluation1_title), R.drawable.guide_evaluation1_head,
            getStringRes(R.string.guide_evaluation1_content), getStringRes(R.string.guide_evaluation1_time)),

        EvaluationData(getStringRes(R.string.guide_evaluation2_title), R.drawable.guide_evaluation2_head,
            getStringRes(R.string.guide_evaluation2_content), getStringRes(R.string.guide_evaluation2_time)),

        EvaluationData(getStringRes(R.string.guide_evaluation3_title), R.drawable.guide_evaluation3_head,
            getStringRes(R.string.guide_evaluation3_content), getStringRes(R.string.guide_evaluation3_time)),

        EvaluationData(getStringRes(R.string.guide_evaluation4_title), R.drawable.guide_evaluation4_head,
            getStringRes(R.string.guide_evaluation4_content), getStringRes(R.string.guide_evaluation4_time)),
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RecyclerPageBaseBinding.inflate(layoutInflater)
        loading = LoadingDialog(requireActivity())

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the auto scroll started in onViewCreated, so a still-pending scrollRunnable post
        // is not left on the view after the fragment is destroyed.
        mBinding.recycle.apply {
            running = false
            removeCallbacks(scrollRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val invitationConfig = BaseApplication.instance.appConfig.invitationConfig

        // 提交按钮
        mBinding.goButton.setOnClickListener {
            onNextClicked()
        }

        val adCompaign = BaseApplication.instance.adCompaign
        EventRouter.instance.trackSimpleEvent("guide_rate_page_show", mapOf("campaign" to adCompaign))

        // The click listener is attached only when the config asks for it; the same check is
        // repeated in the animation lambda before the text is underlined and shown.
        if(invitationConfig.needShowInvitationText()){
            mBinding.invitationText.setOnClickListener {
                openInvitationCode()
            }
        }

        EventRouter.instance.trackSimpleEvent("guide_show_4", null)

        // 设置动画
        mBinding.cl.zoomInAnim(1000L) {
            if(BaseApplication.instance.appConfig.invitationConfig.needShowInvitationText()) {
                mBinding.invitationText.apply {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    text = getStringRes(R.string.guide_bottom_invitation_word)
                    translateAnim()
                }
            }

            mBinding.recycle.translateAnim()

            mBinding.apply {
                recycle.adapter = adapterLazy
                adapterLazy.addAll(evaluationItems)
                // 从中间位置开始，实现循环滚动
                val itemCount = adapterLazy.items.size
                // With four items: Int.MAX_VALUE / 2 = 1073741823, / 4 = 268435455, * 4 =
                // 1073741820. Integer division makes the result a multiple of itemCount, so
                // position modulo itemCount is 0, the first card. The zero check avoids dividing
                // by zero on an empty list.
                recycle.scrollToPosition(if (itemCount == 0) 0 else itemCount * (Int.MAX_VALUE / 2 / itemCount))
                recycle.apply {
                    // Stops any earlier run first, so only one scrollRunnable is posted if this
                    // lambda runs again while scrolling is active.
                    if (running) {
                        running = false
                        removeCallbacks(scrollRunnable)
                    }
                    running = true
                    autoScroll = true
                    postDelayed(scrollRunnable, 10L)
                }
            }
        }
    }

    /**
     * Exactly one branch runs: the tracker name check takes priority over the user id check, and
     * the invitation exchange only runs for a user who already has an id.
     */
    fun onNextClicked() {
        // This tracker name skips the exchange: it marks the guide finished in the data store,
        // opens Bluetooth device setup with isNeedOpenMain set, and closes the host activity.
        if(TextUtils.equals("AP_earbudmanual", AdjustTracker.attributionData["trackerName"].toString())){
            BaseApplication.instance.getDataStore2().putPreference("IS_GUIDE_FINISH", true)
            BluetoothAddDeviceActivity.start(requireContext(), isNeedOpenMain = true)
            requireActivity().finish()
        }else if(BaseApplication.instance.user.userId.isEmpty()){
            ensureUserRegistered(true)
        }else{
            val adcode = AdjustTracker.getAdCampaignConfig()
            Logger2.log("onClickNextBtn", "${"campaign"} = $adcode")
            // Requires the host to be GuideActivity; otherwise the cast throws ClassCastException.
            val onExchangeResult: (Int) -> Unit = { period ->
                (requireActivity() as GuideActivity).showNextPage(period)
            }
            loading.show()

            // Launched in the fragment's lifecycleScope, so the exchange is cancelled if the
            // lifecycle is destroyed before it returns.
            lifecycleScope.launch {
                Logger2.log(tag, "start exchange")
                val adjustAdcode = adcode
                val mNetworkApiService = requireActivity().getNetCommon()
                val exchangeInvitationReq = ExchangeInvitationReq(adjustAdcode)
                val response = mNetworkApiService.exchangeInvitation(exchangeInvitationReq)

                Logger2.log(tag, "exchange response = $response")

                // The dialog is dismissed as soon as a response arrives, before any branch
                // inspects it.
                withContext(Dispatchers.Main) {
                    loading.dismiss()
                }

                // Only a data code of 1 counts as success; a failed response, null data or any
                // other code shows the next page with period 0 and falls through to the fail
                // event.
                if(response.isSuccess && response.data != null) {
                    if((response.data as CommonOnlyCodeResponse).code == 1) {
                        mNetworkApiService.syncUserInfo(BaseApplication.instance.user)

                        var bonus = ""
                        val productId = (response.data as CommonOnlyCodeResponse).productId
                        val duration = (response.data as CommonOnlyCodeResponse?)?.subscriptionPeriod
                        // Example: a non-empty productId with subscriptionPeriod 7 passes 7 to
                        // showNextPage and sets bonus to offer. An empty productId, or a period
                        // that is null or 0, passes 0 instead; bonus is then discount only when
                        // extInfo.exchangeCodePromotion is 1, and stays empty otherwise.
                        if(!productId.isNullOrEmpty() && duration != null && duration > 0) {
                            bonus = "offer"
                            onExchangeResult(duration)
                        }else{
                            onExchangeResult(0)
                            BaseApplication.instance.user.extInfo?.exchangeCodePromotion?.let {
                                if (it == 1) {
                                    bonus = "discount"
                                }
                            }
                        }

                        EventRouter.instance.trackSimpleEvent("invite_enter_page_res", mapOf("type" to "success", "code" to adcode, "bonus" to bonus))
                        EventRouter.instance.trackSimpleEvent("adjust_link_res", mapOf("type" to "success", "code" to adcode, "bonus" to bonus))

                        // Returning here keeps the fail event at the end of the coroutine from
                        // also firing after a success.
                        return@launch
                    }else{
                        onExchangeResult(0)
                    }
                }else{
                    onExchangeResult(0)
                }

                EventRouter.instance.trackSimpleEvent("invite_enter_page_res", mapOf("type" to "fail", "code" to adcode))
            }
        }
    }

    /**
     * clickDirect picks the indicator: true puts a spinner on the go button, false shows the
     * loading dialog. If BaseApplication reports a registration already in progress, neither
     * indicator is shown and no new login starts.
     */
    private fun ensureUserRegistered(clickDirect: Boolean){
        if(clickDirect && !BaseApplication.instance.mIsUserReging){
            mBinding.goButton.showLoading()
        }else if(!BaseApplication.instance.mIsUserReging){
            loading.show()
        }

        if(!BaseApplication.instance.mIsUserReging){
            // The login runs on an IO scope that is not tied to the fragment. Its callback
            // switches to the main thread through lifecycleScope before touching views, clears
            // both indicators, and on a true result calls onNextClicked again.
            CoroutineScope(Dispatchers.IO).launch {
                (requireActivity() as GuideActivity).commonService.appLogin(BaseApplication.instance, "first_device_reg_start", true) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if(loading.isShowing){
                            loading.dismiss()
                        }
                        mBinding.goButton.hideLoading()

                        if(it){
                            onNextClicked()
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a user id, registration runs first; otherwise the invitation code screen opens and
     * the host activity finishes.
     */
    fun openInvitationCode() {
        if(BaseApplication.instance.user.userId.isEmpty()){
            ensureUserRegistered(false)
        }else {
            InputInvitationCodeActivity.start(requireActivity())
            requireActivity().finish()
        }
    }
}

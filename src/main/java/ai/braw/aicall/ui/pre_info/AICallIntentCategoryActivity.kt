/*
 * Shows the pre-call screen that lists business categories for the institution named in the
 * CallInfo passed with the launching intent. onCreate turns off the transition animation, makes
 * the system bars transparent and logs a page-show event. initView then reads the CallInfo, slides
 * the title in, highlights the institution name and fills the adapter with the categories. When
 * the CallInfo carries no validation formats, noInfoFormats is set and the confirm button is
 * relabeled and given a call icon. Both buttons share one listener class, told apart by an index.
 */
package ai.braw.aicall.ui.pre_info

import ai.braw.common.model.CallInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ai.braw.businesshours.IntentSelectionAdapter
import app.analytics.EventRouter
import app.anim.ViewAnimations
import app.binding.IntentSelectionBinding
import app.ext.setHighlightText
import app.ui.actions.CallIntentCategoryClickListener
import app.ui.actions.IntentCategoryRevealAction
import app.util.intDpToPx
import app.util.setTransparentSystemBars
import com.aiphone.secondphonenumber.R
import extensions.setHighlightText

class AICallIntentCategoryActivity :
    Hilt_AICallIntentCategoryActivity<AICallIntentSelectionViewModel, IntentSelectionBinding>() {

    /**
     * Filled from the "CALL_INFO" extra in initView and null if that extra is absent, so every
     * read below goes through safe calls.
     */
    @JvmField
    var callInfo: CallInfo? = null

    /**
     * True only when the CallInfo has no validation formats, whether the list is null, empty or
     * the CallInfo itself is missing.
     */
    var noInfoFormats = false

    lateinit var intentAdapter: IntentSelectionAdapter

    override fun initVariableVmId(): Int = 23

    override fun layoutId(): Int = R.layout.activity_ai_call_intent_selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animation resources disables the enter and exit transitions for this
        // screen.
        overridePendingTransition(0, 0)
        setTransparentSystemBars()
        EventRouter.instance.trackSimpleEvent("call_trans_pre_page_option_show", null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        callInfo = intent.getParcelableExtra("CALL_INFO")
        // Reveal the title by moving it in over 10dp
        val distance = this.intDpToPx(10)
        val title = mBinding.title
        title.visibility = View.VISIBLE
        val animation = ViewAnimations.animate(title)
        animation.translateBy(distance)
        // The end action receives the same pixel distance plus the index 1, which distinguishes it
        // from the pre-fill screen's index 2.
        animation.onEnd(IntentCategoryRevealAction(this, distance, 1))
        animation.animator.duration = 500L
        animation.start()
        val dataFormats = callInfo?.callPreIntentData?.instInfoValidationFormats
        // isNullOrEmpty covers both a broken safe-call chain and an empty list, so a missing
        // CallInfo also takes this branch.
        if (dataFormats.isNullOrEmpty()) {
            noInfoFormats = true
            mBinding.confirm.aiphone_text = getString(R.string.confirm_to_call)
            mBinding.confirm.setLeftDrawable(R.drawable.call_pre_left_call)
        }
        // The institution name serves both as the format argument and as the span to colour, so
        // the highlight lands on the inserted name.
        mBinding.title.setHighlightText(getString(R.string.call_pre_info_category_title, callInfo?.callPreIntentData?.instNumberBase?.instName ?: ""), callInfo?.callPreIntentData?.instNumberBase?.instName ?: "", Color.parseColor("#FFF173"))
        mBinding.confirm.setOnClickListener(CallIntentCategoryClickListener(this, 0))
        mBinding.tryToCall.setOnClickListener(CallIntentCategoryClickListener(this, 1))
        // Both callbacks are empty lambdas, so any row events the adapter reports are ignored
        // here.
        intentAdapter = IntentSelectionAdapter({ }, { })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = intentAdapter
        // setData receives null when the CallInfo or its category list is missing.
        intentAdapter.setData(callInfo?.callPreIntentData?.bizCategorys)
    }

    override fun initObserver() {
    }
}

/*
 * Shows a full-screen dialog that cannot be cancelled and binds it to a CallAiViewModel, either
 * one set by the caller or one taken from a CallingActivity on the activity stack. onViewCreated
 * picks the window styling and visible sections by liveMode. It then wires icons and tab titles to
 * listener objects that are told apart by an int index, attaches a pager adapter with a
 * page-change callback, and registers LiveData observers scoped to the view lifecycle. The
 * companion helpers style and center tab titles, and animateSettingPanel grows or shrinks the
 * settings panel height. onDismiss runs dismissAction before the normal dismissal.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.widget.AiCallSettingCallingV2
import ai.braw.businesshours.CallPagerAdapter
import ai.braw.common.base.app.BaseApplication
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.CallAiPagerBindingBase
import app.chatinput.FunctionObserver
import app.util.getColorRes
import app.util.intDpToPx
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Ref

class CallAiDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so scrollToTabTitle and anything else that reads it must run after
     * the view exists.
     */
    lateinit var binding: CallAiPagerBindingBase

    /**
     * A caller may set this before the view is created; if it is still null then, onViewCreated
     * looks it up, and if none is found the views stay unwired.
     */
    var viewModel: CallAiViewModel? = null
    var dismissAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so viewModel and dismissAction, which
        // are not saved to the bundle, remain set.
        retainInstance = true
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setDimAmount(0f)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_ai_call_ai_dialog, container, false)
        // Both the fragment and its dialog are made non-cancelable, so the back button does not
        // dismiss the dialog.
        isCancelable = false
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) {
            viewModel =
                (BaseApplication.instance.activityStack.find { it is CallingActivity } as? CallingActivity)?.viewModel
        }
        // A local non-null copy allows smart casts below; without a view model nothing is bound or
        // observed.
        val viewModel = viewModel ?: return
        binding.viewModel = viewModel
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets touches outside the dialog window pass through to the windows behind it.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        dialog?.setCanceledOnTouchOutside(false)

        binding.callingSettingView.setOnSwitchChangeCallback(
            ViewModelUpdater(
                viewModel, 0
            )
        )
        binding.callingSettingView.setCallInfo(viewModel.callInfo)

        // In live mode the header is hidden and the right icon dismisses the dialog; otherwise the
        // bottom bar is hidden and swiping is disabled, so the pager changes page only from code.
        if (viewModel.liveMode) {
            binding.headerLayout.visibility = View.GONE
            dialog?.window?.statusBarColor = requireContext().getColor(R.color.bg_main)
            binding.contentLayout.visibility = View.VISIBLE
            binding.rightIconView.setOnClickListener(DismissClickListener(this, 0))
        } else {
            binding.bottomLayout.visibility = View.GONE
            binding.pager.isUserInputEnabled = false
            dialog?.window?.statusBarColor = requireContext().getColor(R.color.bg_dialog)
            dialog?.window?.navigationBarColor = requireContext().getColor(R.color.bg_main)
        }


        // The modified attributes are assigned back to the window so that the full height and
        // bottom-center gravity take effect.
        val params = dialog?.window?.attributes
        if (params != null) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            dialog!!.window!!.attributes = params
        }
        val adapter = viewModel.transcriptAdapter
        adapter.enabled = false

        // The int argument selects the behavior inside CallSettingsClickListener, so the four
        // icons share one class.
        binding.tabIconView4.setOnClickListener(CallSettingsClickListener(viewModel, this, 0))
        binding.leftIconView.setOnClickListener(DismissClickListener(this, 1))
        binding.tabIconView3.setOnClickListener(CallSettingsClickListener(viewModel, this, 1))
        binding.tabIconView1.setOnClickListener(CallSettingsClickListener(viewModel, this, 2))
        binding.tabIconView2.setOnClickListener(CallSettingsClickListener(viewModel, this, 3))

        // 创建 ViewPager 适配器
        val pagerAdapter = CallPagerAdapter(
            childFragmentManager, lifecycle, viewModel, DismissCallAiDialogAction(this)
        )
        binding.pager.setAdapter(pagerAdapter)

        // 注册页面变化回调
        binding.pager.registerOnPageChangeCallback(SummaryTabChangeListener(
            this, viewModel, pagerAdapter
        )
        )

        binding.tabTitleView1.setOnClickListener(CallAiClickListener(viewModel, 0))
        binding.tabTitleView3.setOnClickListener(CallAiClickListener(viewModel, 1))
        binding.tabTitleView2.setOnClickListener(CallAiClickListener(viewModel, 2))

        viewModel.selectedIndex.observe(
            viewLifecycleOwner, FunctionObserver(7, CallAiStatusObserver(
                viewModel, this, 0
            )
            )
        )
        viewModel.speechState.observe(
            viewLifecycleOwner, FunctionObserver(7, CallAiDialogObserver(this, 1))
        )


        viewModel.displayMode.observe(
            viewLifecycleOwner, FunctionObserver(7, CallAiStatusObserver(
                viewModel, this, 1
            )
            )
        )


        viewModel.isSending.observe(viewLifecycleOwner, FunctionObserver(7, CallAiDialogObserver(this, 2)))

        viewModel.isHintShown.observe(
            viewLifecycleOwner, FunctionObserver(7, CallAiDialogObserver(this, 3))
        )

        viewModel.isAutoPlay.observe(
            viewLifecycleOwner, FunctionObserver(7, CallAiDialogObserver(this, 4))
        )


        // A mutable holder seeded from callInfo and passed to LanguageChangeObserver, which keeps
        // a reference to it.
        val speechTranslation = Ref.BooleanRef()
        speechTranslation.element = viewModel.callInfo.isOPenSpeechTranslation()
        // 监听语言变化
        if (!viewModel.liveMode) {
            // A mutable holder for LanguageChangeObserver that lasts across its invocations.
            val lanHolder = Ref.LongRef()
            // Observed only outside live mode, and tied to the view's lifecycle.
            BaseApplication.instance.changeLan.observe(
                viewLifecycleOwner, FunctionObserver(7, LanguageChangeObserver(
                    lanHolder, this, viewModel, speechTranslation, 0
                )
                )
            )
        }

        // isSendingLive exists only on CallingViewModel and is nullable, so it is observed only
        // when both conditions hold.
        if (viewModel is CallingViewModel) {
            viewModel.isSendingLive?.let {
                it.observe(
                    viewLifecycleOwner, FunctionObserver(7, CallAiDialogObserver(this, 5))
                )
            }
        }

        // isSpeaking is nullable; when it is null no observer is attached.
        viewModel.isSpeaking?.observe(
            viewLifecycleOwner, FunctionObserver(7, CallAiDialogObserver(this, 0))
        )

    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before super.onDismiss, while the fragment is still attached.
        dismissAction?.invoke()
        super.onDismiss(dialog)
    }

    companion object {
        const val STATE_INIT = 0

        @JvmStatic
        fun selectTabTitle(fragment: CallAiDialogFragment, view: TextView) {
            // A selected title is 16sp, bold and white; unselectTabTitle restores 14sp, normal
            // weight and the text_third color.
            view.textSize = 16f
            view.setTextColor(getColorRes(R.color.white))
            view.setTypeface(null, Typeface.BOLD)
        }

        @JvmStatic
        fun unselectTabTitle(fragment: CallAiDialogFragment, view: TextView) {
            view.textSize = 14f
            view.setTextColor(getColorRes(R.color.text_third))
            view.setTypeface(null, Typeface.NORMAL)
        }

        // Scrolls the tab strip so that the given title sits in its center
        @JvmStatic
        fun scrollToTabTitle(fragment: CallAiDialogFragment, view: TextView) {
            val scrollWidth = fragment.binding.tabScrollView.width
            val left = view.left
            // Example: with a 400 px strip, a title at left 500 and width 100 gives 50 + 500 - 200
            // = 350, so the title's center at 550 lands at the strip's center.
            val scrollX = view.width / 2 + left - scrollWidth / 2
            fragment.binding.tabScrollView.smoothScrollTo(scrollX, 0)
        }
    }

    /**
     * Animates the panel height between 1 px and a target height taken from callInfo. It does
     * nothing when there is no view model or when hiding a panel that is already GONE.
     */
    fun animateSettingPanel(settingPanel: AiCallSettingCallingV2, hide: Boolean, duration: Long) {
        if (viewModel == null) return
        // 如果已经是隐藏状态，且要隐藏，则直接返回，不执行动画
        if (hide && settingPanel.visibility == View.GONE) {
            return
        }

        // When callTypeFinish is -1 the target is 100 dp. Otherwise it is 150 dp with speech
        // translation on, and 170 dp in both remaining cases.
        val targetHeightDp = if (viewModel!!.callInfo.callTypeFinish != -1) {
            if (viewModel!!.callInfo.isOPenSpeechTranslation()) {
                150
            } else if (viewModel!!.callInfo.tranLang == "OFF") {
                170
            } else {
                170
            }
        } else {
            100
        }
        val targetHeight =
            BaseApplication.instance.intDpToPx(targetHeightDp)
        // The animation starts from 1 px rather than 0.
        val startHeight = 1
        val layoutParams = settingPanel.layoutParams as ViewGroup.MarginLayoutParams

        // 创建动画
        val animator = if (hide) {
            ValueAnimator.ofInt(targetHeight, startHeight)
        } else {
            ValueAnimator.ofInt(startHeight, targetHeight)
        }.apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()

            // Each animated value goes to ExpandAnimationListener together with the hide flag, the
            // panel and its layout params.
            addUpdateListener(ExpandAnimationListener(hide, settingPanel, layoutParams, 0))
        }

        animator.start()
    }


}

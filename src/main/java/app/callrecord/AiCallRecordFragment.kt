/*
 * Hosts the call-record screen. It inflates a data-bound layout, fills a pager from
 * CallRecordPagerAdapter, and wires numbered HomeTabActionListener and HomeUiObserver instances to
 * its views and to LiveData from AiCallRecordVm and BaseApplication. The view model is scoped to
 * the host activity, so its data outlives this fragment's view. EventBus registration starts in
 * onViewCreated and ends in onDestroy, and each RefrestAllContactsEvent triggers a view-model
 * refresh. mBinding is set in onCreateView and must exist before onStart, onViewCreated or
 * updateTitle read it.
 */
package app.callrecord

import app.chatinput.FunctionObserver
import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.RefrestAllContactsEvent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.aiphone.secondphonenumber.R
import app.binding.RecordBaseBinding
import dialogs.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.info.ISetting
import app.info.ISubModule
import app.util.SharedPrefs
import app.util.getScreenWidth
import java.util.ServiceLoader

class AiCallRecordFragment : HiltFragmentBase(0) {

    /**
     * activityViewModels scopes the view model to the host activity. The JvmName keeps the
     * property getter from clashing with the explicit getViewModel below.
     */
    @get:JvmName("getViewModelLazy")
    val viewModel: AiCallRecordVm by activityViewModels()

    /**
     * Lateinit: reading it before onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RecordBaseBinding

    /** mBinding under the name the page callback (TabPageChangeCallback, Java) reads; null until the view is made. */
    @JvmField
    var binding: RecordBaseBinding? = null

    var loaded = false

    val permissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")

    init {
        // Fails early if no ISetting implementation is registered.
        ServiceLoader.load(ISetting::class.java).first()
    }

    fun getViewModel(): AiCallRecordVm {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_ai_call_record,
            container,
            false
        )
        binding = mBinding
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        mBinding.lifecycleOwner = this

        // Runs on every view creation, so a view recreated from the back stack reloads its data.
        getViewModel().loadData()

        return mBinding.root
    }

    /**
     * Unregisters here, not when the view is destroyed, so events keep arriving while the fragment
     * has no view. onEvent touches only the view model.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefrestAllContactsEvent) {
        val vm = getViewModel()
        // Launched in viewModelScope, so the refresh continues after this fragment is destroyed,
        // until the view model is cleared.
        vm.viewModelScope.launch {
            vm.refreshAll()

        }
    }

    override fun onResume() {
        super.onResume()
        val vm = getViewModel()
        // Runs checkAppAvailability on the IO dispatcher on every resume.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.checkAppAvailability()
        }
    }

    override fun onStart() {
        super.onStart()
        // A stored HAS_NEW_TRAN value other than 0 shows the indicator. A missing key reads as 0
        // and hides it.
        if (SharedPrefs.get(SharedPrefs.dataStore(BaseApplication.getInstance()), "HAS_NEW_TRAN", 0L) != 0L) {
            mBinding.newTranIndicator.setVisibility(View.VISIBLE)
        } else {
            mBinding.newTranIndicator.setVisibility(View.GONE)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered guard skips a second register call, which EventBus rejects, when the
        // view is recreated while the fragment lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val adapter = CallRecordPagerAdapter(childFragmentManager, this.lifecycle)
        // The guide texts are capped at four fifths of the screen width. For example, 1080 px
        // gives 864 px, and integer division drops any fraction.
        val maxCoverWidth = requireContext().getScreenWidth() * 4 / 5
        mBinding.callGuideDesc.setMaxWidth(maxCoverWidth)
        val videoMaxCoverWidth = requireContext().getScreenWidth() * 4 / 5
        mBinding.videoGuideDesc.setMaxWidth(videoMaxCoverWidth)
        val descTipString = getString(R.string.trail_call_guide_desc)
        mBinding.callGuideDesc.setText(Html.fromHtml(descTipString))

        val videoDescTipString = getString(R.string.trail_video_guide_desc)
        mBinding.videoGuideDesc.setText(Html.fromHtml(videoDescTipString))
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.registerOnPageChangeCallback(TabPageChangeCallback(this@AiCallRecordFragment))
        // Each clickable view gets its own listener, told apart by the code 0 to 7 passed with
        // this fragment.
        val listener = HomeTabActionListener(this@AiCallRecordFragment, 0)
        mBinding.firstTab.setOnClickListener(listener)
        mBinding.secondTab.setOnClickListener(HomeTabActionListener(this@AiCallRecordFragment, 1))
        mBinding.thirdTab.setOnClickListener(HomeTabActionListener(this@AiCallRecordFragment, 2))
        mBinding.firstAction.setOnClickListener(HomeTabActionListener(this@AiCallRecordFragment, 3))
        mBinding.secondAction.setOnClickListener(HomeTabActionListener(this@AiCallRecordFragment, 4))
        mBinding.setViewModel(getViewModel())
        mBinding.secondIcon.setOnClickListener(HomeTabActionListener(this@AiCallRecordFragment, 5))
        mBinding.firstIcon.setOnClickListener(HomeTabActionListener(this@AiCallRecordFragment, 6))
        mBinding.thirdAction.setOnClickListener(HomeTabActionListener(this@AiCallRecordFragment, 7))
        // The observers use viewLifecycleOwner, so they are removed with the view and re-added on
        // the next onViewCreated. Codes 0 to 5 pick the HomeUiObserver behaviour for each source.
        BaseApplication.getInstance().isEdgeConnected
            .observe(viewLifecycleOwner, FunctionObserver(0, HomeUiObserver(this@AiCallRecordFragment, 0)))

        getViewModel().errorState
            .observe(viewLifecycleOwner, FunctionObserver(0, HomeUiObserver(this@AiCallRecordFragment, 1)))

        getViewModel().pendingRequest
            .observe(viewLifecycleOwner, FunctionObserver(0, HomeUiObserver(this@AiCallRecordFragment, 2)))

        BaseApplication.getInstance().videoTypeInfo
            .observe(viewLifecycleOwner, FunctionObserver(0, HomeUiObserver(this@AiCallRecordFragment, 3)))

        BaseApplication.getInstance().userInfo
            .observe(viewLifecycleOwner, FunctionObserver(0, HomeUiObserver(this@AiCallRecordFragment, 4)))

        getViewModel().isReady
            .observe(viewLifecycleOwner, FunctionObserver(0, HomeUiObserver(this@AiCallRecordFragment, 5)))


    }

    /**
     * Returns false when the user has an effective subscription, after first storing
     * keyClickPadBtn as true. Otherwise it opens the subscribe flow from the first ISubModule and
     * returns true.
     */
    fun checkSubscription(): Boolean {
        return if (BaseApplication.getInstance().user.hasEffectiveSubscribe()) {
            SharedPrefs.put(SharedPrefs.dataStore(BaseApplication.getInstance()), "keyClickPadBtn", true)
            false
        } else {
            // first() throws NoSuchElementException if no ISubModule is registered.
            val subProvider = ServiceLoader.load(ISubModule::class.java).first()
            subProvider.openSubscribeFlow(
                requireActivity(),
                "ChooseNumberDialog", false
            )
            true

        }
    }


    /** The title line: "home" text when connected, else the connecting dots (companion updateTitle). */
    fun updateTitle(text: String) = updateTitle(this, text)

    companion object {
        const val INITIAL_STATE = 0

        // A null connection value counts as not connected and takes the loadTitle branch. That
        // branch runs in the fragment's lifecycleScope, which is cancelled when the fragment is
        // destroyed.
        @JvmStatic
        fun updateTitle(fragment: AiCallRecordFragment, phoneNumber: String) {
            if (BaseApplication.getInstance().isEdgeConnected.value == true) {
                fragment.mBinding.titleText.setText(R.string.home_tab_title)
            } else {
                fragment.lifecycleScope.launch {
                    loadTitle(fragment, phoneNumber)
                }
            }
        }
    }
}

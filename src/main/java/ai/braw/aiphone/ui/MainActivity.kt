/*
 * Hosts the main tabbed screen. A ViewPager2 with swiping disabled is driven by a bottom
 * navigation bar. Setup runs as follows: onCreate handles the launch intent, initObserver
 * registers a network listener and LiveData observers, and initView picks the starting tab and
 * decides which dialogs or flows to show. The decisions in initView rest on counters and
 * timestamps kept in the key-value store. onStart reloads user info and the stored video call code
 * each time, and onResume opens a subscribe flow that was requested earlier. onDestroy clears
 * events, unregisters the network listener and cancels the countdown timer, if it was started.
 */
package ai.braw.aiphone.ui

import app.callbacks3.GuideFragmentAdapter
import ai.braw.aicall.model.CallVideoInfo
import ai.braw.aichat.ui.InBoxFragment
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TTDialogConfig
import ai.braw.aiphone.ui.MainTabSelectListener
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.aiphone.secondphonenumber.R
import app.network2.NetworkMonitor
import app.binding4.MainBindingBase
import app.dialog.EarphoneClaimClickListener
import app.dialog.DialogHelper
import app.dialog.EarphoneGuideBinding
import app.dialog.PaddedDialog
import events.AppEvents
import kotlinx.coroutines.launch
import app.launch.BannerClickListener
import app.launch.ConnectionStateObserver
import app.launch.DialogVisibilityUpdater
import app.launch.intentHandlerCoroutine
import app.launch.loadViewModelCoroutine
import app.launch.MainActivityCountdownTimer
import app.launch.MainViewModelRefreshListener
import app.launch.ActionSupplier
import app.launch.userInfoLoaderCoroutine
import app.launch.videoCallCoroutine
import app.info.IAiCall
import app.info.ISubModule
import app.callrecord.AiCallRecordFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.DialogDismissListener
import app.util.get
import app.util.put
import app.util.store
import app.logging2.Logger2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.ServiceLoader

class MainActivity : Hilt_MainActivity<MainViewModel, MainBindingBase>() {

    val aiCallService: IAiCall = ServiceLoader.load(IAiCall::class.java).first()

    /**
     * When true, the next onResume clears the flag and opens the subscribe flow with the source
     * "auto_2min"; it runs at most once per set.
     */
    var pendingAutoSubscribe = false

    var unknownDialogHolder: BottomSheetDialog? = null

    /** The earphone connect alert, while shown (BannerClickListener and ConnectionStateObserver close it). */
    var connectAlertDialog: android.app.Dialog? = null

    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewpager: ViewPager2

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    /**
     * Set only when initView starts the timer, so onDestroy cancels the timer only after it has
     * been started.
     */
    var countDownStarted = false

    val countDownTimer = MainActivityCountdownTimer(this)

    /**
     * Holds the registered listener instance, so onDestroy can remove that exact object from the
     * shared list.
     */
    private var networkRefreshListener: MainViewModelRefreshListener? = null

    override fun initObserver() {
        val refreshListener = MainViewModelRefreshListener(this)
        networkRefreshListener = refreshListener
        val registry = NetworkMonitor.instance.history
        // The listener list is shared, so adding and removing both lock on it.
        synchronized(registry.connectivityListeners) {
            registry.connectivityListeners.add(refreshListener)
        }
        DialogHelper.dialogVisible.observe(this, Observer(DialogVisibilityUpdater(this)))
        DialogHelper.dialogEvent.observe(this, Observer(ConnectionStateObserver(this, 2)))

        val hasApPls = !BaseApplication.getInstance().user.apPls.isEmpty()

        // Counts how many times the TT dialog has been shown; the value is read as a Number
        // because the store returns Any.
        val ttDialogShowSize = (get(store(this), "firstOpenTTDialogSize", 0) as Number).toInt()

        if (hasApPls) {
            val config = BaseApplication.getInstance().appConfig.ttDialogConfig
            val record = (get(store(this), "firstOpenTTDialogTime", 0L) as Number).toLong()
            // The dialog shows when the count is below the configured limit (3 if there is no
            // config) and the stored time is more than 24 hours away in either direction. With the
            // default record of 0, the gap is the whole current epoch time, so only the count
            // decides.
            if (ttDialogShowSize < (config?.firstOpenTTDialogSize ?: 3)
                    && Math.abs((record - System.currentTimeMillis()).toDouble()).toLong() > 24 * 60 * 60 * 1000L
            ) {
                DialogHelper.dialogSource = "auto_daily"
                DialogHelper.showTTDialogDefault(this, true, ActionSupplier(ttDialogShowSize, 0, this))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Logger2.info("tagMainPage", "supportedAbis : " + Build.SUPPORTED_ABIS.joinToString(","))

        Logger2.verbose("tagMainPage", "initView : ${mViewModel.currentItem}")
        val bottomNav = mBinding.navView
        val pager = mBinding.viewpager
        viewpager = pager
        // Swiping is disabled, so the page changes only through the bottom navigation.
        pager.isUserInputEnabled = false
        viewpager.adapter = GuideFragmentAdapter(this)

        window.navigationBarColor = getColor(R.color.main_dark)
        // A nonzero currentItem, such as one already held by the view model, is not applied to the
        // pager here; only setItemSelect below applies it.
        if (mViewModel.currentItem == 0) {
            if (intent == null || intent!!.getExtras() == null) {

                // Without extras, the start tab is the call record fragment's position in the
                // navigation bar.
                mViewModel.currentItem = mBinding.navView.indexOfFragment(AiCallRecordFragment::class.java)
            } else {
                // The tab comes from the BOTTOM_NAV_SELECT_ITEM extra. A missing extra gives 0,
                // which is then used as the page index.
                mViewModel.currentItem =
                        intent!!.getExtras()!!.getInt("BOTTOM_NAV_SELECT_ITEM", 0)
                if (mViewModel.currentItem ==
                        mBinding.navView.indexOfFragment(InBoxFragment::class.java)) {
                    // The earphone dialog is only considered when the chosen tab is the inbox and
                    // the stored flag is true; the flag is not cleared here.
                    val needShowObtainEarphoneDialog =
                            get(
                                    store(BaseApplication.getInstance()),
                                    "need_show_obtain_earphone_dialog",
                                    java.lang.Boolean.FALSE
                            ) as Boolean
                    if (needShowObtainEarphoneDialog) {
                        val guide = EarphoneGuideBinding(this@MainActivity)
                        val binding = guide.binding
                        val root = binding.root
                        val dialog = PaddedDialog(guide.context, root)
                        // The dialog cannot be dismissed by back or outside touches, so only its
                        // confirm and close buttons end it.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        binding.confirmButton.setOnClickListener(EarphoneClaimClickListener(guide, dialog))
                        binding.closeButton.setOnClickListener(DialogDismissListener(dialog, 3))
                        // Each showing adds one to the stored inbox count before the dialog
                        // appears, so a stored 2 becomes 3.
                        put(
                                store(BaseApplication.getInstance()),
                                "show_obtain_earphone_dialog_inbox_count",
                                (get(
                                        store(BaseApplication.getInstance()),
                                        "show_obtain_earphone_dialog_inbox_count",
                                        0
                                ) as Number).toInt() + 1
                        )
                        dialog.show()
                    }
                }
            }
            // Jumps straight to the page without a smooth scroll.
            viewpager.setCurrentItem(mViewModel.currentItem, false)
        }
        Logger2.debug("AiCallRecordFragment index = ${mBinding.navView.indexOfFragment(AiCallRecordFragment::class.java)}")
        // A new MainTabSelectListener is built for each selection, and it receives the tapped
        // item.
        bottomNav.setOnItemSelectedListener { MainTabSelectListener(this, bottomNav).invoke(it) }
        bottomNav.setItemSelect(mViewModel.currentItem)

        put(store(this), "IS_GUIDE_FINISH", true)
        put(store(this), "has_into_main_page", true)
        mBinding.rootLayout.setOnClickListener(BannerClickListener(this, 0))
        mBinding.homeIcon.setOnClickListener(BannerClickListener(this, 1))

        // The product list is fetched only once base info has been initialised.
        if (BaseApplication.getInstance().hasBaseInfoInit) {
            ServiceLoader.load(ISubModule::class.java).first().fetchProductList("MainActivity", false)
        }

        if (get(store(this), "showMiniTTDialog", false) as Boolean) {
            val config = ttDialogConfig
            if (config != null && config.miniDialogEnable == 1) {
            }
        }
        // Resets dialog visibility to false after setup; DialogVisibilityUpdater, observed in
        // initObserver, receives this value.
        DialogHelper.dialogVisible.value = false

        mBinding.contentLayout.setOnClickListener(BannerClickListener(this, 2))
        mBinding.tabIcon.setOnClickListener(BannerClickListener(this, 3))

        val user = BaseApplication.getInstance().user
        // Only users with no effective subscription and a register time in the past reach the
        // countdown or the daily subscribe check.
        if (!user.hasEffectiveSubscribe() && System.currentTimeMillis() > user.registerTimestamp) {
            val registerTimestamp = user.registerTimestamp
            var shouldShowCountdown = false
            // A registerTimestamp of 0 never starts the countdown. Otherwise, local-time yyyyMMdd
            // strings are compared, so a registration at 23:50 and a launch at 00:10 the next day
            // differ and the countdown is not started.
            if (registerTimestamp != 0L) {
                val currentDayStr = SimpleDateFormat("yyyyMMdd").format(
                        Date(
                                System.currentTimeMillis()
                        )
                )
                if (currentDayStr
                                ==
                        SimpleDateFormat("yyyyMMdd").format(
                                Date(
                                        registerTimestamp
                                )
                        )
                ) {
                    shouldShowCountdown = true
                }
            }

            if (shouldShowCountdown) {
                // 注册当天
                countDownStarted = true
                countDownTimer.start()
            } else {
                // 过期弹窗一天一次
                if (user.currentNumberExpired == true) {
                    // The stored time of the last automatic subscribe flow is compared by day. A
                    // value of 0, or a different day, opens the flow and then records the current
                    // time, so the flow opens at most once per calendar day.
                    val record = (get(
                            store(this),
                            "tagAutoIntoSubscribe",
                            0L
                    ) as Number).toLong()
                    var hasRecord = false
                    if (record != 0L) {
                        val currentDayStr = SimpleDateFormat("yyyyMMdd").format(
                                Date(
                                        System.currentTimeMillis()
                                )
                        )
                        if (currentDayStr
                                        ==
                                SimpleDateFormat("yyyyMMdd").format(
                                        Date(
                                                record
                                        )
                                )
                        ) {
                            hasRecord = true
                        }
                    }

                    if (!hasRecord) {
                        put(store(this), "showclienttypt", 11)
                        ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(
                                this,
                                "auto_daily",
                                false
                        )
                        // 自动弹过付费弹窗
                        put(
                                store(this),
                                "tagAutoIntoSubscribe",
                                System.currentTimeMillis()
                        )
                    }
                }
            }
        }

        // The same observer class serves all three streams; the number passed in selects its
        // behaviour, and 2 is used for dialog events.
        AppEvents.subscribeEvent.observe(this, Observer(ConnectionStateObserver(this, 0)))
        AppEvents.userEvent.observe(this, Observer(ConnectionStateObserver(this, 1)))

        // Runs in lifecycleScope, so the loading is cancelled when the activity is destroyed.
        lifecycleScope.launch { loadViewModelCoroutine(this@MainActivity) }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind a transparent status bar, with stable insets.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        put(
                store(BaseApplication.getInstance()),
                "showclienttypt",
                11
        )
        // The launch intent goes through the same path as onNewIntent; handleIntent skips an
        // intent that equals the one already handled.
        handleIntent(intent)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the only result handled here; its data is posted as-is, and may be
        // null.
        if (requestCode == 2) {
            // 绑定谷歌账号的结果
            BaseApplication.getInstance().linkGoogleResultLiveData.value = data
        }
    }

    override fun onStart() {
        super.onStart()

        val viewModel = mViewModel
        // Runs on every onStart, so user info is reloaded each time the screen becomes visible.
        viewModel.viewModelScope.launch { userInfoLoaderCoroutine(viewModel) }
        val videoViewModel = mViewModel
        // The stored call video info defaults to a new CallVideoInfo. An empty code marks the view
        // model as having no code and clears videoTypeInfo; otherwise the video coroutine is
        // launched with that info.
        val info = get(
                store(BaseApplication.getInstance()),
                "VIDEO_CREATE_CODE_v2",
                CallVideoInfo()
        ) as CallVideoInfo
        if (info.code.length == 0) {
            videoViewModel.videoCodeEmpty = true
            BaseApplication.getInstance().videoTypeInfo.value = null
        } else {
            videoViewModel.videoCodeEmpty = false
            videoViewModel.viewModelScope.launch { videoCallCoroutine(videoViewModel, info) }
        }
    }

    fun handleIntent(intent: Intent?) {
        // An intent equal to the stored one is ignored, so a repeat of the same intent is not
        // handled twice. A null intent is still recorded and sets isOpenMainActivity before
        // returning.
        if (mViewModel.launchIntent == intent) {
            return
        }
        mViewModel.launchIntent = intent
        BaseApplication.getInstance().isOpenMainActivity = true
        if (intent == null) {
            return
        }
        // The coroutine runs in viewModelScope, which the view model owns, so it is not tied to
        // this activity's lifecycle.
        mViewModel.viewModelScope.launch { intentHandlerCoroutine(this@MainActivity, intent) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (pendingAutoSubscribe) {
            // The flag is cleared before the flow opens, so a later resume does not open it again.
            pendingAutoSubscribe = false
            put(store(this), "showclienttypt", 11)
            ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(
                    this,
                    "auto_2min",
                    false
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Event state is cleared when the activity is destroyed, and the observers added in
        // initView go with it.
        AppEvents.clear()
        networkRefreshListener?.let { listener ->
            val registry = NetworkMonitor.instance.history
            synchronized(registry.connectivityListeners) {
                registry.connectivityListeners.remove(listener)
            }
            networkRefreshListener = null
        }

        // Cancelled only if initView started the timer, and the flag is reset to match.
        if (this.countDownStarted) {
            countDownTimer.cancel()
            countDownStarted = false
        }

    }

    companion object {
        /**
         * Read once, when the companion object is first initialised; later changes to appConfig
         * are not seen through this field.
         */
        val ttDialogConfig: TTDialogConfig? =
                BaseApplication.getInstance().appConfig.ttDialogConfig

        /**
         * Opens the main screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, MainActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

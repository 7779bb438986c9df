/*
 * Drives a dial screen: a number field with area code, a keypad, a voice button, a contacts grid
 * and a call log list, all fed by CallViewModel. Key presses reach the fragment as keyAction
 * codes. initObserver turns each code into opening contacts, pre-call checks, special dial codes,
 * deletion or a pager, and reports outcomes back as callCheckType codes. Three activity-result
 * launchers are registered in init, before the fragment is created, for caller-id picking and two
 * chained permission requests. The fragment registers with EventBus in initView, unregisters in
 * onDestroy, and reloads call logs on every resume.
 */
package ai.braw.aicall.ui

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.RefrestAllContactsEvent
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import components.CallFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint
import ai.braw.common.base.fragment.BaseVmDbFragment
import app.binding.CallDialBaseBinding
import extensions.dp
import extensions.width
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.info.IContactsModule
import java.util.ServiceLoader

@AndroidEntryPoint
class CallFragment : BaseVmDbFragment<CallViewModel, CallDialBaseBinding>() {

    override fun layoutId() = R.layout.fragment_call
    override fun initVariableVmId() = 21

    /**
     * Assigned in init because activity-result launchers must be registered before the fragment is
     * created.
     */
    val firstResultLauncher: ActivityResultLauncher<Any?>
    val secondResultLauncher: ActivityResultLauncher<String>
    val thirdResultLauncher: ActivityResultLauncher<String>
    /**
     * Loaded once per fragment instance; first() throws NoSuchElementException if no
     * IContactsModule implementation is registered.
     */
    val contactsModule = ServiceLoader.load(IContactsModule::class.java).first()

    init {
        // A null result or a missing caller id falls back to "1" for both the number field and the
        // shared user info. The user info object is changed in place, so its LiveData observers
        // are not notified.
        firstResultLauncher = contactsModule.registerCallerIdPicker(this) {
            mBinding.etNumber.setAreaCodeRaw(it?.localCallerId ?: "1")
            ai.braw.common.base.app.BaseApplication.instance.userInfo.value?.localCallerId = it?.localCallerId ?: "1"
        }
        // This is the CALL_PHONE result. If granted, it chains to the READ_PHONE_NUMBERS request.
        // If denied, it shows a toast and sets callCheckType to 7 after 200 ms.
        // thirdResultLauncher is read only when this callback runs, after init has assigned it.
        secondResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                thirdResultLauncher.launch("android.permission.READ_PHONE_NUMBERS")
            } else {
                ToastKit.show("在此设备上更改默认应用程序时出错")
                mBinding.btnCall.postDelayed({
                    mViewModel.callCheckType.value = 7
                }, 200)
            }
        }
        // The keyboard icon's alpha comes back after 100 ms whatever the outcome, and contacts
        // open either way: with permission or through the module's no-permission path.
        thirdResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                mBinding.ivKeyboard.postDelayed({
                    mBinding.ivKeyboard.alpha = 1f
                }, 100)
            if (it) {
                contactsModule.startContacts(requireContext())
            } else {
                contactsModule.startContactsWithoutPermission(requireContext())
            }
        }

    }

    override fun initObserver() {
        // Mode 0 measures the typed caller value and mode 1 uses the view model's length; any
        // other mode leaves the length untouched. Deleting is enabled in every mode except 0.
        mViewModel.inputMode.observe(this) {
            when (it) {
                0 -> {
                    // Goes through the binding's vm, so nothing is set if the binding has no view
                    // model yet.
                    mBinding.vm?.numberPassLength?.value = mViewModel.firstCallerValue.length
                }

                1 -> {
                    mBinding.vm?.numberPassLength?.value = mViewModel.length
                }
            }
            mViewModel.deleteAble.value = it != 0
        }
        mViewModel.keyAction.observe(this) {
            when (it) {
                0 -> {
                    // In satellite mode this key only leaves satellite mode. Otherwise it hides
                    // the keyboard icon on the next frame, opens contacts directly or after a
                    // READ_CONTACTS request, and restores the icon after 100 ms.
                    if (mViewModel.satellite.value == true) {
                        mViewModel.satellite.value = false
                    } else {
                        mBinding.ivKeyboard.post {
                            mBinding.ivKeyboard.alpha = 0f
                        }
                        if (PermissionUtils.getPermission(requireContext(),"android.permission.READ_CONTACTS")) {
                            contactsModule.startContacts(requireContext())
                        } else {
                            requestPermission(PermissionReqObj().apply {
                                permissionSubLabel = getString(R.string.permission_tips_read_contacts)
                                finishRefuseActivity = false
                                permissions = arrayListOf(Manifest.permission.READ_CONTACTS)
                                action = {
                                    contactsModule.startContacts(requireContext())
                                }

                            })
                        }
                        mBinding.ivKeyboard.postDelayed({
                            mBinding.ivKeyboard.alpha = 1f
                        }, 100)
                    }
                }

                1 -> {
                    // An empty number is ignored. A user without authDate must accept the
                    // agreement dialog first, and accepting it goes straight to check 2. A first
                    // call yields check 1, and firstTimeCall clears only 500 ms later, so a repeat
                    // press inside that window yields 1 again.
                    if (mViewModel.numberPassLength.value == 0) {
                        return@observe
                    }
                    if(BaseApplication.instance.userInfo.value?.authDate == null){
                        InputAgreementDialog(requireContext()) {
                            mViewModel.callCheckType.value = 2
                        }.show()
                        return@observe
                    }
                    if (mViewModel.firstTimeCall) {
                        mViewModel.callCheckType.value = 1
                        mBinding.ivAddCall.postDelayed({
                            mViewModel.firstTimeCall = false
                        }, 500)
                    } else {
                        mViewModel.callCheckType.value = 2
                    }
                }

                2 -> {
                    // The typed value is copied to numberResult first, and the prefix checks below
                    // read that copy.
                    mViewModel.numberResult.value = mViewModel.firstCallerValue
                    // Inputs shorter than three characters, such as "12", do nothing.
                    if(mViewModel.firstCallerValue.length < 3) {
                        return@observe
                    }
                    // The exact "**#06#" and "**#67#" matches must come before the general "**"
                    // prefix check, since both also start with "**". Each of these clears the
                    // input.
                    if (mViewModel.firstCallerValue == "**#06#") {
                        mViewModel.callCheckType.value = 9
                        mViewModel.firstCallerValue = ""
                        return@observe
                    }
                    if (mViewModel.firstCallerValue == "**#67#") {
                        mViewModel.callCheckType.value = 10
                        mViewModel.firstCallerValue = ""
                        return@observe
                    }
                    if (mViewModel.firstCallerValue.startsWith("**")) {
                        mViewModel.callCheckType.value = 11
                        mViewModel.firstCallerValue = ""
                        return@observe
                    }
                    // "187#" and "184#" trigger navigation and call forwarding but leave the typed
                    // value in place.
                    if(mViewModel.firstCallerValue == "187#"){
                        ServiceEvent.post(ServiceEvent.NAVIGATION_TO_LEVEL)
                        return@observe
                    }
                    if(mViewModel.firstCallerValue == "184#"){
                        contactsModule.forwardingNumber(requireContext(), firstResultLauncher)
                        return@observe
                    }
                    // These prefixes are tested before the general "00" rule, so "0021" gives
                    // check 4 while "0044" falls through to check 5.
                    if (mViewModel.numberResult.value.orEmpty().startsWith("002")
                        || mViewModel.numberResult.value.orEmpty().startsWith("009")
                        || mViewModel.numberResult.value.orEmpty().startsWith("019")
                    ) {
                        mViewModel.callCheckType.value = 4
                        return@observe
                    }
                    if (mViewModel.numberResult.value.orEmpty().length == 1) {
                        if (mViewModel.numberResult.value.orEmpty()[0] == '0') {
                            mViewModel.callCheckType.value = 5
                            return@observe
                        }
                    } else {
                        if (mViewModel.numberResult.value.orEmpty().startsWith("00")) {
                            mViewModel.callCheckType.value = 5
                            return@observe
                        }
                    }
                    // Reaching this line means no special case matched. The CALL_PHONE request
                    // starts the permission chain handled by secondResultLauncher.
                    secondResultLauncher.launch(Manifest.permission.CALL_PHONE)
                }

                3 -> {
                    if (mViewModel.numberPassLength.value == 0) {
                        return@observe
                    }
                    mViewModel.deleteNumber(mBinding.tvKeyboard)
                }

                4 -> {
                    if (mViewModel.numberPassLength.value == 0) {
                        return@observe
                    }
                    // The last argument is true only when the entered length equals the full
                    // digits length. satellite.value!! throws if it was never set.
                    CensorshipViewPager(mBinding.root, mBinding.tvKeyboard, mViewModel.numberPassLength.value == mViewModel.digits.length)
                    if (!mViewModel.satellite.value!!)
                        mViewModel.deleteAble.value = true
                }
            }
            // Every action except deletion (3) calls Compat.setEnterSystem.
            if(it != 3){
                Compat.setEnterSystem()
            }
        }
        mViewModel.areaCode.observe(this) {
            // A null area code shows as "1", matching the fallback used at setup and in the
            // caller-id picker.
            mBinding.etNumber.setAreaCodeRaw(it ?: "1")
        }
        mViewModel.loadState.observe(this) {}
        mViewModel.refreshState.observe(this) { }
        BaseApplication.instance.userInfo.observe(this) {

        }
        BaseApplication.instance.isConnected.observe(this) {

        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The screen width minus 172 dp is shared by three columns, and 36 dp is added to each. On
        // a 360 dp screen, that is (360-172)/3 + 36, about 98 dp per item.
        mBinding.itemWidth = (requireContext().width() - requireContext().dp(172)) / 3 + requireContext().dp(36)
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.etNumber.setAreaCodeRaw(mViewModel.areaCode.value ?: "1")
        mBinding.rvContacts.layoutManager = gridLayoutManager
        // Both callbacks select the tapped contact; the second passes true as the extra flag.
        mBinding.rvContacts.adapter = CallFragmentAdapter(mViewModel.contacts, {
            mViewModel.selectContact(it)
        }, {
            mViewModel.selectContact(it,true)
        })
        mBinding.rvCallLogs.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvCallLogs.adapter = mViewModel.callLogsAdapter
        // Tracks whether the call button is currently shown while the call log list scrolls
        var isButtonShown = true
        mBinding.rvCallLogs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The flag makes a scroll run call hide or show once instead of on every scroll
                // event. Scrolling down hides the call button and scrolling up shows it again.
                if (dy > 0 && isButtonShown) {
                    isButtonShown = false
                    mBinding.btnCall.hide()
                } else if (dy < 0 && !isButtonShown) {
                    isButtonShown = true
                    mBinding.btnCall.show()
                }
            }
        })
        mBinding.voiceView.setVoiceChange {
            // The same button toggles recognition: it ends it while recording is active and starts
            // it otherwise.
            if (AudioRecordDataRepo.isRecord.value == true) {
                ServiceEvent.post(ServiceEvent.END_SPEECH_RECOGNITION)
            } else {
                ServiceEvent.post(ServiceEvent.START_SPEECH_RECOGNITION)
            }
        }
        mBinding.btnCall.setOnClickListener {
            // The button does not dial; it fetches agreement info through the view model.
            mViewModel.getAgreementInfo(requireContext())
        }
        mBinding.etNumber.setOnCheckListener {
                mViewModel.inputMode.value = 0
        }
        mBinding.ivKeyboard.setOnClickListener {
            mViewModel.inputMode.value = 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefrestAllContactsEvent) {
        val viewModel = mViewModel
        // Contacts load only while the cached list is empty, so repeated events do not reload.
        if (viewModel.allContacts.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.loadAllContacts()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        val viewModel = mViewModel
        // Runs on every resume, so the log list picks up calls made while the screen was away.
        viewModel.viewModelScope.launch {
            viewModel.loadCallLogs()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, which pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}

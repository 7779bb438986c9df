/*
 * Runs a dialer screen. A keypad grid types into the number field, and below it the view model's
 * contact adapter lists contacts. A contact picker sits behind a contacts-permission flow. The
 * call button builds a CallInfo from stored defaults and passes it to handleCallClick. The
 * activity and CallViewModel share state: numberInput holds the country code, selectedNumber the
 * local calling line and numberList the candidate lines. onResume refills numberList and then asks
 * loadData to pick a line. A change of user clears that line so it is picked again. EventBus is
 * registered in initView and unregistered in onDestroy, and contact refresh events reload contacts
 * in between.
 */
package ai.braw.aicall.ui

import app.info.IContactsModule
import app.activity.contract.PassThroughIntentContract
import app.util.PhoneNumberUtils2
import app.util.getDataStore2
import app.util.getScreenWidth
import app.util.intDpToPx
import app.util.putPreference
import app.util.getPreference
import app.callbacks2.KeypadResources
import app.aicall.ui.CallStartedAction
import aicall.callbacks.handleCallClick
import ai.braw.common.model.CallInfo
import ai.braw.businesshours.PhoneKeyboardAdapter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.RefreshContactEvent
import ai.braw.common.model.RefrestAllContactsEvent
import android.content.Context
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ServiceLoader

@AndroidEntryPoint
class CallActivity : Hilt_CallActivity() {
    private val viewModel: CallViewModel by viewModels()

    /**
     * A canceled pick, or a result without a data URI, is ignored. Otherwise the field is cleared
     * before setText, so the picked number replaces any typed digits.
     */
    private val pickContactLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result ->
            if (result.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            val uri = result.data?.data ?: return@registerForActivityResult
            contactsModule.fetchContactBriefInfo(uri, this@CallActivity)?.phoneNumber?.let { phoneNumber ->
                mBinding.remoteNumber.requestFocus()
                mBinding.remoteNumber.text?.clear()
                mBinding.remoteNumber.setText(phoneNumber)
            }
        }

    /**
     * Kotlin's first() throws NoSuchElementException when ServiceLoader finds no IContactsModule
     * implementation, so constructing the activity would fail.
     */
    private val contactsModule =
        ServiceLoader.load(IContactsModule::class.java).first()

    /**
     * Runs when the user returns from the permission description screen. Permission is checked
     * again whatever that screen returned. If it is granted, the picker opens; otherwise the
     * settings screen is launched through openSettingsLauncher.
     */
    val requestPermissionLauncher =
        registerForActivityResult(PassThroughIntentContract()) { _ ->
            if (contactsModule.checkContactsPermission(this@CallActivity)) {
                contactsModule.openChooseContactScreen(pickContactLauncher)
            } else {
                openSettingsLauncher.launch(
                    contactsModule.openRequestPermissionSettingsScreen(this@CallActivity)
                )
            }
        }

    /**
     * Runs when the user returns from settings. The picker opens only if permission is now
     * granted; otherwise nothing happens.
     */
    val openSettingsLauncher =
        registerForActivityResult(PassThroughIntentContract()) { _ ->
            if (contactsModule.checkContactsPermission(this@CallActivity)) {
                contactsModule.openChooseContactScreen(pickContactLauncher)
            }
        }


    /**
     * Contacts are fetched only while the view model's list is still empty, so this broadcast does
     * not refetch a list that is already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefrestAllContactsEvent) {
        if (viewModel.historyList.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.contactsModule.getContacts()
            }
        }
    }

    /**
     * Unlike the event above, this one also refetches an already loaded list when the event
     * reports a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshContactEvent) {
        if (viewModel.historyList.isEmpty() || event.hasChange) {
            viewModel.viewModelScope.launch {
                viewModel.contactsModule.getContacts()
            }
        }
    }


    override fun getVM(): BaseViewModel {
        return viewModel
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    /**
     * The "click_call_btn" flag is stored as true every time the screen is created.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        putPreference(getDataStore2(BaseApplication.getInstance()), "click_call_btn", true)
        var style = GridLayoutManager(this, 3)

        // Initialize the number input field with the current country code
        mBinding.remoteNumber.applyCountryCode(viewModel.numberInput.value ?: "1", true)

        // Each keypad key gets a third of the width left over after the fixed margins
        val keyWidth = (this.getScreenWidth() - this.intDpToPx(172)) / 3
        // For example, a screen 1080 px wide at density 3 gives (1080 − 516) / 3 = 188 px per key,
        // plus 108 px, for a key size of 296 px.
        mBinding.setKeySize(this.intDpToPx(36) + keyWidth)

        mBinding.keypadList.layoutManager = style

        // Each key's drawable is mapped to a symbol. A one-character symbol is appended. "del"
        // removes the last character, and maxOf turns this into delete(0, 0) on an empty field.
        // Any other multi-character symbol is ignored, and the second callback clears the whole
        // field.
        mBinding.keypadList.adapter = (
                PhoneKeyboardAdapter(
                    viewModel.adapterItems,
                    { key -> KeypadResources.keyDrawableToSymbol(key as Int).let { if (it.length == 1) mBinding.remoteNumber.append(it) else if (it == "del") mBinding.remoteNumber.text?.run { delete(maxOf(length - 1, 0), length) } } },
                    { _ -> mBinding.remoteNumber.text?.clear() }
                )
                )

        mBinding.closeButton.setOnClickListener {
            finish()
        }

        mBinding.contactsList.layoutManager = LinearLayoutManager(this)
        mBinding.contactsList.adapter = viewModel.historyAdapter

        // Only the first drag of the contact list takes focus away from the number field; later
        // drags leave focus alone.
        var firstPage = true
        mBinding.contactsList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (firstPage && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        firstPage = false
                        mBinding.remoteNumber.clearFocus()
                    }
                }
            }
        )

        mBinding.voiceChange.setVoiceChange({
            b -> viewModel.isAutoDial = b
        })

        mBinding.callButton.setOnClickListener {
            val number = mBinding.remoteNumber.text?.toString().orEmpty()
            // The call starts only when a number is typed and a local line has been selected;
            // otherwise the click does nothing. The status text then shows the dialed number.
            if (number.isNotEmpty() && viewModel.selectedNumber.isNotEmpty()) {
                viewModel.statusText.value = number
                // The call starts from the AI call settings' defaults (CALL_INFO_DEF) with live transcription on.
                val callInfo = getPreference(getDataStore2(this), "CALL_INFO_DEF", CallInfo("", ""))
                callInfo.remoteNumber = number
                // If numberInput is null, the area code falls back to "1", the same default
                // initView applies.
                callInfo.areaCode = viewModel.numberInput.value ?: "1"
                callInfo.localNumber = viewModel.selectedNumber
                callInfo.liveTranscribe = true
                handleCallClick(this, callInfo, CallStartedAction(this))
            }
        }

        // The field's own validity check decides whether the call button is enabled.
        mBinding.remoteNumber.setOnCheckListener { valid ->
            mBinding.callButton.isEnabled = valid
        }

        mBinding.chooseContactsButton
            .setOnClickListener {
                // With permission, the picker opens directly. Without it, the description screen
                // is shown first, and its result continues in requestPermissionLauncher.
                if (contactsModule.checkContactsPermission(this)) {
                    contactsModule.openChooseContactScreen(pickContactLauncher)
                } else {
                    requestPermissionLauncher.launch(
                        contactsModule.openPermissionDescriptionScreen(this)
                    )
                }
            }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_call
    }

    override fun initObserver() {
        // Any change of the selected position redraws the whole contact list.
        viewModel.selectedPosition.observe(this) {
            viewModel.historyAdapter.notifyDataSetChanged()
        }

        viewModel.isLoading.observe(this) { isLoading ->
            mBinding.contactsList.isEnabled = !isLoading
        }

        viewModel.numberInput.observe(this) {
            it?.let { code ->
                mBinding.remoteNumber.applyCountryCode(code, true)
            }
        }

        viewModel.ringText.observe(this) {
            it?.let { text ->
                mBinding.ringText.text = text
            }
        }

        viewModel.statusText.observe(this) {
            it?.let { text ->
                mBinding.statusText.text = text
            }
        }


        // A new user invalidates the chosen local line. It is cleared, and loadData picks it again
        // from the current number lists.
        BaseApplication.getInstance().userInfo.observe(this) {
            viewModel.selectedNumber = ""
            viewModel.loadData(null)
        }
        // A null connection state counts as disconnected.
        BaseApplication.getInstance().isEdgeConnected.observe(this) { connected ->
            mBinding.voiceChange.isEnabled = connected == true
        }

        // The "number" extra set by start() is split into country code and national number, so a
        // number with code 44 sets "44" in the code slot and its national digits in the field.
        // This happens in a post delayed by 200 ms, after initView has applied the default code. A
        // number that cannot be parsed is dropped.
        val intent = intent
        val number = intent.getStringExtra("number")
        if (!number.isNullOrEmpty()) {
            val phoneNumber = PhoneNumberUtils2.parseNumber(number)
            if (phoneNumber != null) {
                val countryCode = phoneNumber.countryCode.toString()
                mBinding.remoteNumber.postDelayed({
                    mBinding.remoteNumber.applyCountryCode(countryCode, true)
                    mBinding.remoteNumber.setText(phoneNumber.nationalNumber.toString())
                }, 200L)
            }
        }
    }


    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume refetches all AI numbers and replaces numberList entirely before a line is
        // picked.
        viewModel.viewModelScope.launch {
            val aiNumbers = viewModel.commonService
                .fetchAllAiNumbers()
                .list
            viewModel.numberList.clear()
            viewModel.numberList.addAll(aiNumbers)
            // With the numbers known, the calling number is picked (httpRequest) if none is selected.
            viewModel.loadData(null)
        }
    }

    companion object {
        /**
         * Opens the dial screen with [number] pre-filled; initView reads it back from the "number"
         * extra. From a non-activity context the screen starts in a new task.
         */
        @JvmStatic
        fun start(context: Context, number: String) {
            val intent = Intent(context, CallActivity::class.java).putExtra("number", number)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Shows the contacts in an indexable list, either to pick one or more recipients or to open one
 * contact's details. initView copies the intent extras into ContactVm and reads a country-code map
 * from an asset. It registers with EventBus, sets up the title bar and adapters, then starts
 * loadContacts. Loaded lists arrive through contactsLiveData, and updateContactViews switches
 * between the permission prompt, the empty states and the list. On the permission path,
 * requestContactPermission leads to onRequestPermissionsResult, which may send the user to the app
 * settings; onActivityResult rechecks the permission on return and reloads when it is granted.
 */
package ai.braw.contacts.ui

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactItem
import ai.braw.common.model.RefreshContactEvent
import ai.braw.common.model.RefrestAllContactsEvent
import ai.braw.contacts.model.ContactEntity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import assets.AssetUtils
import com.aiphone.secondphonenumber.R
import androidx.core.content.ContextCompat
import app.contacts.add.ContactHeaderAdapter
import app.contacts.add.ContactPickAdapter
import app.contacts.add.NumberSelectionCallback
import app.contacts.add.SelectContactAction
import app.contacts.add.SelectContactClickListener
import app.contacts.add.SelectContactResultHandler
import app.contacts.add.TagContactAdapter
import app.activity.contract.PassThroughIntentContract
import app.binding3.ContactPermissionBinding
import app.phonenumber.dialog.PhoneNumberDialogs
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import androidx.core.app.ActivityCompat
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import app.util.putPreference
import app.util.showToast
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.common.widget.setOnBackClickListener
open class SelectContactActivity : BaseDbActivity<BaseViewModel, ContactPermissionBinding>() {

    /**
     * The runtime request and the settings-screen launch both use this code, so both result
     * callbacks check for it.
     */
    private val permissionRequestCode = 123
    private val fileRequestCode = 1234
    private val contactList = arrayListOf<ContactEntity>()
    /**
     * Holds the list last handed to the adapter; it starts empty and updateContactViews replaces
     * it.
     */
    private var displayedContacts = listOf<ContactEntity>()
    private var contactAdapter: TagContactAdapter? = null
    private var indexDecoration: ContactHeaderAdapter? = null
    /**
     * Public and nullable; while it is unset, the selection calls in onContactClick simply do
     * nothing.
     */
    var selectionListener: ContactPickAdapter? = null
    private val viewModel: ContactVm by viewModels()

    val contactVm: ContactVm
        get() = viewModel

    /**
     * Maps lowercased country keys from country_list.json to their calling code as text, and is
     * filled once in initView.
     */
    private val countryCodeMap: MutableMap<String, String> = HashMap<String, String>()

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    @JvmField val contactPickerLauncher = registerForActivityResult(
        PassThroughIntentContract(),
        SelectContactResultHandler(this)
    )

    final override fun layoutId(): Int {
        return R.layout.activity_ai_select_contact
    }

    final override fun initVariableVmId(): Int {
        return 7
    }

    final override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            // A missing extra gives 0, which keeps single-select mode.
            contactVm.maxSelectNumber = it.getIntExtra("maxLimitSelectNumber", 0)
            contactVm.showAllNumber = it.getBooleanExtra("show_all_number", false)
            // Falls back to an empty list, so later size checks never meet null.
            contactVm.hasSelectedContacts =
                it.getParcelableArrayListExtra<ContactItem>("has_select_contact_list")
                    ?.toMutableList() ?: arrayListOf()
            Logger2.info(
                "tagContactSelectActivity",
                "parseIntent mMaxSelectNumber: ${contactVm.maxSelectNumber} selectMode:${contactVm.isMultiSelect()}, showAllNumber:${contactVm.showAllNumber} mHasSelectSize:${contactVm.hasSelectedContacts.size}"
            )
        } ?: Logger2.info("tagContactSelectActivity", "parseIntent intent is null")
        try {
            val content = AssetUtils.readAssetText(this, "country_list.json")
            if (!TextUtils.isEmpty(content)) {
                val buffer = JSONObject(content)
                val iterator = buffer.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // getInt throws on a value that isn't a number; the catch below then ends
                    // parsing, and the map keeps only the entries added so far.
                    val c_code = buffer.getInt(key)
                    if (!TextUtils.isEmpty(key)) {
                        countryCodeMap[key.lowercase(Locale.getDefault())] = c_code.toString() + ""
                    }
                }
                Logger2.verbose("tagContactSelectActivity", "initCountrysData countrySize:  " + countryCodeMap.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.info("tagContactSelectActivity", "initCountrysData exception:  " + e.message)
        }

        EventBus.getDefault().register(this)

        // In multi-select the title bar shows the done text, with its flag true only when
        // preselected contacts were passed in; single-select shows an add-contact icon.
        if (contactVm.isMultiSelect()) {
            (mBinding as ContactPermissionBinding).titleBar.setRightText(
                getString(R.string.done),
                contactVm.hasSelectedContacts.size != 0
            )
        } else {
            (mBinding as ContactPermissionBinding).titleBar.setRightIcon(R.drawable.nav_addcontacts)
        }

        (mBinding as ContactPermissionBinding).titleBar.setOnBackClickListener(
            SelectContactAction(
                this,
                actionType = 0
            )
        )

        (mBinding as ContactPermissionBinding).titleBar.setOnRightClickListener(
            SelectContactAction(
                this,
                actionType = 1
            )
        )
        (mBinding as ContactPermissionBinding).indexableLayout.setLayoutManager(LinearLayoutManager(this))
        (mBinding as ContactPermissionBinding).indexableLayout.applyDefaultStyle()
        (mBinding as ContactPermissionBinding).indexableLayout.centerIndexView.setTextColor(getColor(R.color.main))
        (mBinding as ContactPermissionBinding).indexableLayout.centerIndexView.setTextSize(24f)
        (mBinding as ContactPermissionBinding).indexableLayout.centerIndexView.setBackgroundResource(R.drawable.bg_color_123931_r12)
        (mBinding as ContactPermissionBinding).searchBannerLayout.setOnClickListener(
            SelectContactClickListener(
                this,
                0
            )
        )

        // This hook for subclasses runs before the adapter exists, so it can't rely on
        // contactAdapter.
        initData()
        contactAdapter = TagContactAdapter(this, contactVm)
        (mBinding as ContactPermissionBinding).indexableLayout.setAdapter(contactAdapter)
        (mBinding as ContactPermissionBinding).indexableLayout.applyDefaultStyle()
        // Only holds items if displayedContacts was set before this point; otherwise the list
        // stays empty until the first load arrives.
        contactAdapter?.setItems(displayedContacts)
        (mBinding as ContactPermissionBinding).indexableLayout.setCompareMode(0)
        val list = arrayListOf<String>()
        list.add("")
        // The header adapter gets a list holding one empty string.
        indexDecoration = ContactHeaderAdapter(this, list)
        (mBinding as ContactPermissionBinding).indexableLayout.addHeaderAdapter(indexDecoration)
        // Set the item click listener and notify the adapter's observers
        val adapter = contactAdapter!!
        adapter.callback = SelectContactResultHandler(this)
        adapter.decorations.notifyItemsChanged()

        // Started last, once the adapter and its callback are in place to receive the loaded list.
        contactVm.loadContacts()
    }

    open fun initData() {}

    /**
     * Single-select when not started for a result opens the contact's details. When started for a
     * result, a contact with several numbers gets a single-choice dialog with nothing preselected;
     * otherwise the callback runs at once with an empty list. Multi-select either asks which
     * numbers to use or toggles the row.
     */
    open fun onContactClick(selected: Boolean, position: Int, entity: ContactEntity) {
        if (!contactVm.isMultiSelect()) {
            if (intent?.getBooleanExtra("isStartedForResult", false) != true) {
                val infoIntent = Intent(this, AiContactInfoActivity::class.java)
                infoIntent.putExtra("id", entity.id)
                infoIntent.putExtra("phoneNumber", "")
                infoIntent.putExtra("avatarColor", 0)
                startActivity(infoIntent)
            } else {
                val callback = SelectNumbersResult(this, entity)
                if (entity.rawNumberList.size > 1) {
                    PhoneNumberDialogs.showReceiverDialog(
                        this,
                        entity.nick,
                        entity.avatarLocalPath,
                        entity.avatarColor,
                        entity.rawNumberList,
                        emptyList(),
                        false,
                        callback
                    )
                } else {
                    callback.invoke(emptyList())
                }
            }
        } else {
            Logger2.debug(
                "tagContactSelectActivity",
                "selectedContact $selected currentPosition:$position $entity "
            )
            // In show-all mode each number is already its own row, so the dialog is only needed
            // when one row stands for several numbers.
            if (entity.rawNumberList.size > 1 && !contactVm.showAllNumber) {
                // Numbers of this contact that are already selected, shared with the picker callback
                val selectedNumbers = Ref.ObjectRef<List<String>>()
                // Preselects, by dbNumber, the numbers of this contact that are already in
                // hasSelectedContacts, and allows several choices only when maxSelectNumber is
                // above 1.
                val numbers = contactVm.hasSelectedContacts
                    .filter { it.contactId == entity.id }
                    .map { it.dbNumber }
                selectedNumbers.element = numbers
                PhoneNumberDialogs.showReceiverDialog(
                    this,
                    entity.nick,
                    entity.avatarLocalPath,
                    entity.avatarColor,
                    entity.rawNumberList,
                    numbers,
                    contactVm.maxSelectNumber > 1,
                    NumberSelectionCallback(this, selectedNumbers, entity, selected, position)
                )
            } else {
                (mBinding as ContactPermissionBinding).titleBar.setRightText(getString(R.string.done), true)
                // For example, with maxSelectNumber 5 and five contacts already chosen, a contact
                // not in selectedEntities gives 5 + 1 > 5, so only the limit toast shows. With
                // maxSelectNumber 1 the check is skipped.
                if (contactVm.maxSelectNumber > 1 &&
                    !contactVm.selectedEntities.contains(entity) &&
                    contactVm.hasSelectedContacts.size + 1 > contactVm.maxSelectNumber
                ) {
                    showToast(getString(R.string.select_contacts_sent_limit))
                } else if (selected) {
                    contactAdapter?.setSelectedItem(-1, entity)
                    selectionListener?.setSelectedPosition(position)
                } else {
                    selectionListener?.setSelectedPosition(-1)
                    contactAdapter?.setSelectedItem(position, entity)
                }
            }
        }
    }

    override fun initObserver() {
        // Every posted contact list goes through updateContactViews.
        contactVm.contactsLiveData.observe(this) { list ->
            updateContactViews(this, list)
        }
        contactVm.messageLiveData.observe(this) { str ->
            Logger2.info("tagContactSelectActivity", "ui contactList msg=$str")
        }
    }

    final override fun getVM(): BaseViewModel {
        return contactVm
    }

    fun requestContactPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS),
            permissionRequestCode
        )
    }

    /**
     * true hides the list and shows the permission placeholder, whose right-hand text gets a click
     * handler; false does the reverse.
     */
    fun showPermissionView(show: Boolean) {
        if (show) {
            (mBinding as ContactPermissionBinding).simpleEmptyPermission.root.visibility =
                View.VISIBLE

            (mBinding as ContactPermissionBinding).indexableLayout.visibility = View.GONE

            (mBinding as ContactPermissionBinding).simpleEmptyPermission.rightText.setOnClickListener(
                SelectContactClickListener(
                    this,
                    1
                )
            )
        } else {
            (mBinding as ContactPermissionBinding).simpleEmptyPermission.root.visibility =
                View.GONE
            (mBinding as ContactPermissionBinding).indexableLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun updateContactViews(
            activity: SelectContactActivity,
            list: List<ContactEntity>
        ) {
            // An empty list with permission granted means no contacts, so the list and placeholder
            // are hidden and an empty view is shown: emptyPermission in multi-select,
            // noContactPermission otherwise. Without permission the placeholder is shown instead.
            if (list.isEmpty()) {
                if (ContextCompat.checkSelfPermission(
                        BaseApplication.instance,
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // This makes the list visible, but the lines below hide it again, so both end
                    // up hidden.
                    activity.showPermissionView(false)

                    (activity.mBinding as ContactPermissionBinding)
                        .simpleEmptyPermission.root.visibility =
                        View.GONE
                    (activity.mBinding as ContactPermissionBinding)
                        .indexableLayout.visibility = View.GONE

                    if (activity.contactVm.isMultiSelect()) {
                        (activity.mBinding as ContactPermissionBinding)
                            .emptyPermission.root.visibility = View.VISIBLE
                    } else {
                        (activity.mBinding as ContactPermissionBinding)
                            .noContactPermission.root.visibility = View.VISIBLE
                    }
                } else {
                    activity.showPermissionView(true)
                }
            } else {
                activity.showPermissionView(false)
                // A non-empty list can arrive without the permission; then the banner is shown
                // with close and allow actions instead of the full placeholder.
                if (ContextCompat.checkSelfPermission(
                        BaseApplication.instance,
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    (activity.mBinding as ContactPermissionBinding)
                        .allowPermissionView.visibility = View.GONE
                } else {
                    (activity.mBinding as ContactPermissionBinding)
                        .allowPermissionView.visibility = View.VISIBLE
                    (activity.mBinding as ContactPermissionBinding)
                        .allowPermissionView.setCloseListener(
                            SelectContactAction(activity, actionType = 2)
                        )
                    (activity.mBinding as ContactPermissionBinding)
                        .allowPermissionView.setAllowListener(
                            SelectContactAction(activity, actionType = 3)
                        )
                }

                (activity.mBinding as ContactPermissionBinding)
                    .simpleEmptyPermission.root.visibility = View.GONE
                (activity.mBinding as ContactPermissionBinding)
                    .indexableLayout.visibility = View.VISIBLE

                (activity.mBinding as ContactPermissionBinding)
                    .noContactPermission.root.visibility = View.GONE
                (activity.mBinding as ContactPermissionBinding)
                    .emptyPermission.root.visibility = View.GONE

                // Kept in step with the adapter so displayedContacts always matches what is on
                // screen.
                activity.displayedContacts = list
                activity.contactAdapter?.setItems(list)
            }
        }
    }

    final override val REQUEST_FIEL_CODE: Int get() {
        return fileRequestCode
    }

    @Deprecated("Deprecated in Java")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs when the user comes back from the settings screen opened with this code. The result
        // code is ignored and the permission is rechecked directly.
        if (requestCode == permissionRequestCode) {
            if (ContextCompat.checkSelfPermission(
                    BaseApplication.instance,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Logger2.info("tagContactSelectActivity", "onActivityResult $permissionRequestCode granted ")
                showPermissionView(false)
                contactVm.loadContacts()
            } else {
                Logger2.info("tagContactSelectActivity", "onActivityResult $permissionRequestCode deny ")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        // The refresh event is posted before super, since super may finish the activity.
        EventBus.getDefault().post(RefrestAllContactsEvent())
        super.onBackPressed()
    }

    final override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so it can start a reload as initView does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshContactEvent) {
        contactVm.loadContacts()
    }

    @Deprecated("Deprecated in Java")
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // On a grant the list reloads and the request flag is stored, so any later denial goes
            // straight to settings.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger2.info("tagContactSelectActivity", "onRequestPermissionsResult $permissionRequestCode granted ")
                showPermissionView(false)
                contactVm.loadContacts()
                putPreference(
                    getDataStore2(this),
                    "contact_permission_request",
                    true
                )
            } else {
                Logger2.info("tagContactSelectActivity", "onRequestPermissionsResult $permissionRequestCode deny ")
                // The first denial only stores the flag; a later denial, with the flag already
                // true, opens this app's details screen. For example, deny once and the flag
                // becomes true, then deny again and settings opens.
                val hasRequested = getPreference(
                    getDataStore2(this),
                    "contact_permission_request",
                    false
                )!!
                if (hasRequested) {
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, permissionRequestCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    putPreference(
                        getDataStore2(this),
                        "contact_permission_request",
                        true
                    )
                }
            }
        } else if (requestCode == REQUEST_FIEL_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                contactVm.loadContacts()
            }
        }
    }
}

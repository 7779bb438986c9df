/*
 * Shows one contact's details. initView reads the "id" and "phoneNumber" extras and asks
 * AiContactInfoVm to load, and bindContact draws every contactLiveData emission. Without an id, or
 * after a load error, the screen falls back to the bare number with an add-contact action.
 * EventBus registration runs from initView to onDestroy: RefreshContactEvent reloads and
 * DeleteContactEvent closes. Editing goes to AIAddContactActivity, while system contacts open the
 * system editor and are reloaded in onResume.
 */
package ai.braw.contacts.ui

import app.binding3.ContactInfoBinding
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.RefreshContactEvent
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.model.DeleteContactEvent
import ai.braw.contacts.view.ContactInfoNumberItemView
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat
import app.util.AvatarUtils
import app.util.PhoneNumberUtils2
import ai.braw.common.widget.setOnRightClickListener

@AndroidEntryPoint
class AiContactInfoActivity : Hilt_AiContactInfoActivity<BaseViewModel, ContactInfoBinding>() {
    /**
     * Set when the system editor is opened; nothing here clears it, so every later resume reloads
     * again.
     */
    var needsSystemRefresh = false
    var isLoading = false
    var hasNote = false

    /**
     * Delivered on the main thread, and reloads with the id and number kept in the view model, not
     * with the intent's extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshContactEvent) {
        mVm.loadContactInfo(mVm.contactId, mVm.phoneNumber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteContactEvent) {
        finish()
    }

    val mVm: AiContactInfoVm by viewModels()

    override fun layoutId(): Int = R.layout.activity_ai_contact_info

    override fun initVariableVmId(): Int = 7

    override fun getVM(): BaseViewModel = mVm

    // The typed view model, for the Java click handlers and the un-merged lambda classes.
    fun getVm(): AiContactInfoVm = mVm

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        intent?.let {
            mVm.contactId = it.getLongExtra("id", -1)
            mVm.phoneNumber = it.getStringExtra("phoneNumber") ?: ""
            if (mVm.contactId != -1L) {
                mVm.loadContactInfo(mVm.contactId, mVm.phoneNumber)
            } else {
                bindContact(null)
            }
        }
        // With a loaded contact this opens AIAddContactActivity in edit mode for its id; otherwise
        // it passes only the shown number, so that screen prefills a new contact.
        mBinding.titleBar.setOnRightClickListener {
            val tableAppContact = mVm.contactLiveData.value
            val editIntent = Intent(this, AIAddContactActivity::class.java)
            if (tableAppContact != null) {
                editIntent.putExtra("id", tableAppContact.id)
                editIntent.putExtra("isEditMode", true)
            } else {
                editIntent.putExtra("number", mVm.phoneNumber)
            }
            startActivity(editIntent)
        }
        mBinding.addToFavLayout.setOnClickListener {
            val tableAppContact = mVm.contactLiveData.value
            val localContactId = tableAppContact?.localContactId
            // Only a system contact with a known localContactId opens the system editor; for any
            // other contact the tap does nothing.
            if (tableAppContact != null && tableAppContact.isSystemContact && localContactId != null) {
                // the contact is reloaded in onResume after editing it in the system app
                needsSystemRefresh = true
                startActivity(
                    Intent(
                        Intent.ACTION_EDIT,
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, localContactId)
                    )
                )
            }
        }
        mBinding.avatarImage.setOnClickListener {
            mVm.contactLiveData.value?.let { contact ->
                val editIntent = Intent(this, AIAddContactActivity::class.java)
                editIntent.putExtra("id", contact.id)
                editIntent.putExtra("isEditMode", true)
                startActivity(editIntent)
            }
        }
        // The centre title switches rather than fades: it is fully shown once scrollY reaches
        // nameText's top and hidden otherwise. With nameText at 240 px, scrollY 250 shows it and
        // 230 hides it.
        mBinding.scrollView.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val threshold = mBinding.nameText.top
            if (scrollY >= threshold) {
                mBinding.titleBar.centerTitleView.alpha = 1f
            } else {
                mBinding.titleBar.centerTitleView.alpha = 0f
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only for a system contact whose localContactId is present; a missing one is
        // treated as -1 and skipped.
        if (needsSystemRefresh) {
            val id = mVm.contactLiveData.value
            if (id != null && id.isSystemContact) {
                val localContactId = id.localContactId ?: -1L
                if (localContactId != -1L) {
                    CoroutineScope(Dispatchers.IO).launch {
                        mVm.loadContactInfo(mVm.contactId, mVm.phoneNumber)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A load error draws the number-only view, the same as starting without an id, and loading
     * disables the favourite row and the avatar.
     */
    override fun initObserver() {
        mVm.contactLiveData.observe(this) {
            bindContact(it)
        }
        mVm.loadingLiveData.observe(this) {
            mBinding.addToFavLayout.isEnabled = !it
            mBinding.avatarImage.isEnabled = !it
        }
        mVm.errorLiveData.observe(this) {
            bindContact(null)
        }
        mVm.successLiveData.observe(this) {
        }
    }

    /**
     * Draws either a stored contact or, for null, the number-only fallback. It then rebuilds the
     * number rows from scratch, so repeated emissions do not duplicate them.
     */
    fun bindContact(item: TableAppContact?) {
        item?.let {
            mBinding.titleBar.centerTitleView.alpha = 0f
            mBinding.titleBar.centerTitleView.text = item.fullName
            mBinding.nameText.text = item.fullName
            mBinding.titleBar.setRightText(getString(R.string.str_edit_btn), true)
            mBinding.addToFavLayout.visibility = View.VISIBLE
            // The whole "#"-joined numbers string is passed, so a contact without a name takes its
            // initial from the first character of its first number.
            loadAvatar(item.avatarUrl, item.avatarColor, item.fullName, item.numbers)
            if (item.note.isNullOrEmpty()) {
                mBinding.noteLayout.visibility = View.GONE
            } else {
                mBinding.noteLayout.visibility = View.VISIBLE
                mBinding.noteText.text = item.note
            }
        }
        item ?: kotlin.run {
            mBinding.titleBar.setRightText("", false)
            mBinding.titleBar.setRightIcon(R.drawable.icon_chatsetting_nav_addcontact)
            mBinding.nameText.text = PhoneNumberUtils2.formatNumber(mVm.phoneNumber)
            mBinding.noteLayout.visibility = View.GONE
            mBinding.addToFavLayout.visibility = View.GONE
            // A missing "avatarColor" extra, like a 0 value, lets loadAvatar fall back to
            // AvatarUtils.avatarColors[0].
            val avatarColor = intent?.getIntExtra("avatarColor", 0) ?: 0
            loadAvatar(null, avatarColor, "", mVm.phoneNumber)
        }
        mBinding.numbersLayout.removeAllViews()
        // A contact's numbers are one "#"-joined string, while the fallback uses the single
        // phoneNumber. Empty pieces are skipped, so "123#456#" gives two rows.
        val numbers =
            if (item != null) item.numbers else mVm.phoneNumber
        numbers.split("#").forEach {
            if (!TextUtils.isEmpty(it)) {
                val contactNumberView = ContactInfoNumberItemView(this)
                // Dial opens the dialer prefilled with a tel: URI and does not place the call;
                // message opens an SMS composer for an smsto: URI.
                val numberActions = object {
                    fun call(number: String) {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
                    }

                    fun message(number: String) {
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
                    }
                }
                // The row shows the formatted number, but the dial and SMS intents use the raw
                // piece.
                val numberText =
                    PhoneNumberUtils2.formatNumber(it)
                contactNumberView.findViewById<TextView>(R.id.numberTv).text =
                    numberText
                contactNumberView.findViewById<ImageView>(R.id.callIv).setOnClickListener { _ ->
                    numberActions.call(it)
                }
                contactNumberView.findViewById<ImageView>(R.id.msgIv).setOnClickListener { _ ->
                    numberActions.message(it)
                }
                mBinding.numbersLayout.addView(contactNumberView)
            }
        }
    }

    /**
     * Follows the same drawing rules as setAvatar in AIAddContactActivity but remembers no URL. A
     * non-empty thumbnail goes through Glide with circle crop; otherwise it draws a coloured
     * initial from the name or the number's first character, or the stock icon when both are
     * empty.
     */
    fun loadAvatar(
        thumbnail: String?, color: Int, name: String?, number: String?
    ) {
        if (!TextUtils.isEmpty(thumbnail)) {
            Glide.with(this).load(thumbnail).placeholder(R.drawable.icon_add_contact_avatar)
                .apply(RequestOptions.circleCropTransform()).into(mBinding.avatarImage)
        } else {
            val c = if (color != 0) color else AvatarUtils.avatarColors[0]
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(number)) {
                mBinding.avatarImage.setImageResource(R.drawable.icon_add_contact_avatar)
            } else {
                val avatarName = if (TextUtils.isEmpty(name)) {
                    PhoneNumberUtils2.firstChar(number ?: "").toString()
                } else {
                    name
                }
                // color is a colour resource id handed to ContextCompat.getColor, and invalidate()
                // redraws the view with the new initial and paint.
                mBinding.avatarImage.initial = avatarName!!.uppercase()
                mBinding.avatarImage.circlePaint.color = ContextCompat.getColor(this, c)
                mBinding.avatarImage.invalidate()
            }
        }
    }

    companion object {
        /** Read by split-out Java handlers when they load this class. */
        @JvmField
        val DEFAULT_SOURCE = 0

        const val NO_ID = 0
    }
}

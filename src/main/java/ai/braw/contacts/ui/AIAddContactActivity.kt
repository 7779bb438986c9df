/*
 * Edits or creates a contact. The form is prefilled from the launching intent, and each edit or
 * row deletion re-evaluates canSave() into the title bar's save action. Phone numbers live only as
 * EditDeletePhoneView rows inside addedNumbersLayout, and getPhoneNumbers() reads them back from
 * those rows. Avatar picks go through two launchers: one only draws the chosen image, and the
 * other hands the URI to AddContactVm.uploadAvatar. The activity reacts to the view model only
 * through the LiveData wired in initObserver, which closes the screen on a result or on success.
 */
package ai.braw.contacts.ui

import app.binding3.AddContactBinding
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.contacts.view.EditDeletePhoneView
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import app.info.IAiChat
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import app.util.AvatarUtils
import app.util.intDpToPx
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import java.util.ArrayList
import java.util.ServiceLoader
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.common.widget.setOnBackClickListener

@AndroidEntryPoint
class AIAddContactActivity : Hilt_AIAddContactActivity<BaseViewModel, AddContactBinding>() {
    /**
     * ServiceLoader's first() throws NoSuchElementException when no IAiChat provider is
     * registered, and this runs while the activity is constructed, before onCreate.
     */
    val aiChatService: IAiChat =
        ServiceLoader.load(IAiChat::class.java).first()
    /**
     * viewModels() scopes this to the activity, so it outlives configuration changes while the
     * views are rebuilt.
     */
    val addContactVm: AddContactVm by viewModels()
    /**
     * Holds the last http-prefixed image passed to setAvatar; local picker URIs never land here,
     * so it stays empty until a remote URL is shown.
     */
    var avatarUrl = ""
    /**
     * The name fields and every phone row share this one watcher, so any keystroke anywhere
     * re-evaluates canSave(); only afterTextChanged does work.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            mBinding.titleBar.setRightText(getString(R.string.str_save_btn), canSave())
        }
    }
    /**
     * Draws the picked image locally through setAvatar without uploading it; this is launched only
     * after the storage permission is granted in onRequestPermissionsResult.
     */
    val pickImageLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                uri?.let { setAvatar(it.toString(), 0, null, null) }
            }
        }
    /**
     * Launched straight from the avatar frame; the picked URI goes as a string path to
     * uploadAvatar and is not drawn here.
     */
    val galleryLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imageUri = result.data?.data
                imageUri?.let { addContactVm.uploadAvatar(null, it.toString()) }
            }
        }

    override fun getVM(): BaseViewModel = addContactVm

    override fun initVariableVmId(): Int = 7

    /**
     * An "id" other than -1 means an existing contact, and then the "number" and "name" prefill is
     * skipped; otherwise those extras seed the form. "isEditMode" is copied only when present, so
     * otherwise the view model keeps its current value.
     */
    override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            if (it.hasExtra("isEditMode")) {
                addContactVm.isEditMode = it.getBooleanExtra("isEditMode", false)
            }
            val id = it.getLongExtra("id", -1L)
            if (id != -1L) {
                val vm = addContactVm
                vm.viewModelScope.launch {
                }
                Logger2.d(
                    "tagContactAddContact",
                    "id:$id, isEditMode:${addContactVm.isEditMode}"
                )
            } else {
                val number = it.getStringExtra("number") ?: ""
                val name = it.getStringExtra("name") ?: ""
                addContactVm.phoneNumber = number
                // The name is split on single spaces. With two or more tokens the first goes into
                // lastNameEdit and the last into noteEdit, and middle tokens are dropped: "Ann Lee
                // Smith" gives "Ann" and "Smith". A single token goes whole into lastNameEdit.
                val tokens = name.split(" ")
                if (tokens.size > 1) {
                    mBinding.lastNameEdit.setText(tokens.first())
                    mBinding.noteEdit.setText(tokens.last())
                } else {
                    mBinding.lastNameEdit.setText(name)
                }
                // Cleared first so that only the row for the incoming number exists; a blank
                // number adds no row.
                mBinding.addedNumbersLayout.removeAllViews()
                if (!TextUtils.isEmpty(number)) {
                    val editDeletePhoneView = EditDeletePhoneView(this)
                    // The content is set before the shared watcher is attached, so prefilling does
                    // not run the save-state check.
                    editDeletePhoneView.setEditTxtContent(number)
                    editDeletePhoneView.setDeleteListener {
                        mBinding.addedNumbersLayout.removeView(editDeletePhoneView)
                        mBinding.titleBar.setRightText(getString(R.string.str_save_btn), canSave())
                    }
                    editDeletePhoneView.getEditView().addTextChangedListener(textWatcher)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // A 12 dp bottom margin, converted through the application instance, separates
                    // stacked rows; the add-number click builds its rows the same way.
                    layoutParams.setMargins(0, 0, 0, BaseApplication.instance.intDpToPx(12))
                    mBinding.addedNumbersLayout.addView(editDeletePhoneView, layoutParams)
                }
                // No image is passed, so this draws the initial-letter avatar from the name, or
                // from the number when the name is empty.
                setAvatar(null, 0, name, number)
                val vm = addContactVm
                if (number.isNotEmpty()) {
                    vm.viewModelScope.launch {
                    }
                }
                Logger2.d(
                    "tagContactAddContact",
                    "id:$id, isEditMode:${addContactVm.isEditMode} number:$number name:$name"
                )
            }
        }
        // Save starts off. The prefills above ran before the watchers were attached, so this state
        // changes only on the first edit or row deletion.
        mBinding.titleBar.setRightText(getString(R.string.str_save_btn), false)
        // The title and the photo link both follow isEditMode, so the permission-gated photo
        // picker is reachable only when editing.
        mBinding.titleBar.setTitleText(getString(if (addContactVm.isEditMode) R.string.edit_contact else R.string.add_contact))
        mBinding.photoFlagText.visibility =
            if (addContactVm.isEditMode) View.VISIBLE else View.GONE
        mBinding.photoFlagText.setOnClickListener {
            // the picker is opened from onRequestPermissionsResult once access is granted
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_FIEL_CODE
            )
        }
        // Back closes the screen without saving and without setting a result.
        mBinding.titleBar.setBackIcon(R.drawable.icon_close)
        mBinding.titleBar.setOnBackClickListener { finish() }
        // Saving re-checks canSave(), then AddContactClickAction stores the contact (database and server).
        mBinding.titleBar.setOnRightClickListener(app.contacts.add.AddContactClickAction(this, 1))
        // Each tap appends an empty row with its own delete handler, which removes just that row
        // and re-checks canSave(). Focus moves to the new field so typing can start at once.
        mBinding.addPhoneNumberView.setOnClickListener {
            val editDeletePhoneView = EditDeletePhoneView(this)
            editDeletePhoneView.setDeleteListener {
                mBinding.addedNumbersLayout.removeView(editDeletePhoneView)
                mBinding.titleBar.setRightText(getString(R.string.str_save_btn), canSave())
            }
            editDeletePhoneView.getEditView().addTextChangedListener(textWatcher)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, 0, BaseApplication.instance.intDpToPx(12))
            mBinding.addedNumbersLayout.addView(editDeletePhoneView, layoutParams)
            editDeletePhoneView.getEditView().requestFocus()
        }
        // Unlike the photo link, this opens the gallery without a permission request and sends the
        // result down the upload path.
        mBinding.avatarFrame.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            galleryLauncher.launch(intent)
        }
        // firstNameEdit is watched too, but canSave() reads only lastNameEdit, so text there alone
        // never enables saving.
        mBinding.lastNameEdit.addTextChangedListener(textWatcher)
        mBinding.noteEdit.addTextChangedListener(textWatcher)
        mBinding.firstNameEdit.addTextChangedListener(textWatcher)
        // Moves the cursor to the end on focus so that typing appends to prefilled text;
        // firstNameEdit has no such handler.
        mBinding.lastNameEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (v as? EditText)?.let { it.setSelection(it.text.length) }
            }
        }
        mBinding.noteEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (v as? EditText)?.let { it.setSelection(it.text.length) }
            }
        }
        val decorView = window.decorView
        // This fires on every global layout of the window for the activity's lifetime. The
        // rectangle is in the focused view's own coordinates, so it asks for the whole view to be
        // visible.
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // keeps the focused field on screen when the soft keyboard changes the layout
            currentFocus?.let { focused ->
                focused.requestRectangleOnScreen(Rect(0, 0, focused.width, focused.height))
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_add_contact

    /**
     * While the view model reports loading, the photo link, the add-number row and the avatar
     * frame are disabled, so no second pick or row starts mid-request.
     */
    override fun initObserver() {
        addContactVm.isLoadingLiveData.observe(this) {
            mBinding.photoFlagText.isEnabled = !it
            mBinding.addPhoneNumberView.isEnabled = !it
            mBinding.avatarFrame.isEnabled = !it
        }
        // The result goes back as RESULT_OK with the launching intent as its data, so the caller
        // receives the extras it sent.
        addContactVm.resultLiveData.observe(this) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Errors and toasts are shown through toString(), so any type may be posted to these
        // LiveData.
        addContactVm.errorLiveData.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }

        // Success closes the screen without calling setResult, unlike resultLiveData.
        addContactVm.successLiveData.observe(this) {
            finish()
        }
        addContactVm.toastLiveData.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        // AddContactOnceJob posts the save result here; ContactFormAction kind 0 refreshes the list and closes.
        addContactVm.isLoadingLiveData.observe(this) { app.contacts.add.ContactFormAction(this, 0)(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant entry is checked, since a single permission is requested; a denial
        // or any other request code does nothing.
        if (requestCode == REQUEST_FIEL_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            pickImageLauncher.launch(intent)
        }
    }

    /**
     * Needs non-empty lastNameEdit text (spaces count as text) and at least one row with a
     * non-empty number. A name with only empty rows still returns false.
     */
    fun canSave(): Boolean {
        return !TextUtils.isEmpty(getNameText()) && getPhoneNumbers().isNotEmpty()
    }

    /**
     * Only lastNameEdit is read; firstNameEdit and noteEdit never count as the name.
     */
    fun getNameText(): String {
        return mBinding.lastNameEdit.text.toString()
    }

    /**
     * Walks the rows in layout order, skipping children that are not EditDeletePhoneView and rows
     * whose pureNumber is empty; duplicates are kept. Rows "123", "" and "123" yield ["123",
     * "123"].
     */
    fun getPhoneNumbers(): ArrayList<String> {
        val result = arrayListOf<String>()
        val childCount = mBinding.addedNumbersLayout.childCount
        if (childCount > 0) {
            for (i in 0..<childCount) {
                val childAt = mBinding.addedNumbersLayout.getChildAt(i)
                if (childAt is EditDeletePhoneView) {
                    val number = childAt.pureNumber
                    if (!TextUtils.isEmpty(number)) {
                        result.add(number)
                    }
                }
            }
        }
        return result
    }

    /**
     * A non-empty thumbnail is loaded by Glide with circle crop over the placeholder. Otherwise a
     * coloured initial is drawn, or the stock icon when both name and number are empty.
     */
    fun setAvatar(thumbnail: String?, color: Int, name: String?, number: String?) {
        if (!TextUtils.isEmpty(thumbnail)) {
            Glide.with(this)
                .load(thumbnail)
                .placeholder(R.drawable.icon_add_contact_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.avatarImage)
            // only remote avatars are kept for saving
            if (thumbnail!!.startsWith("http")) {
                avatarUrl = thumbnail
            }
        } else {
            // color goes to ContextCompat.getColor, so it is a colour resource id; 0 falls back to
            // AvatarUtils.avatarColors[0].
            val c = if (color != 0) color else AvatarUtils.avatarColors[0]
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(number)) {
                mBinding.avatarImage.setImageResource(R.drawable.icon_add_contact_avatar)
            } else {
                // The name wins when present; otherwise the number's first character is used, so a
                // null name with "555" gives "5".
                val avatarName = if (TextUtils.isEmpty(name)) {
                    PhoneNumberUtils2.firstChar(number ?: "").toString()
                } else {
                    name
                }
                // The uppercased string becomes the view's initial, and invalidate() redraws it
                // with the new paint colour.
                mBinding.avatarImage.initial = avatarName!!.uppercase()
                mBinding.avatarImage.circlePaint.color = ContextCompat.getColor(this, c)
                mBinding.avatarImage.invalidate()
            }
        }
    }

    companion object {
        /** Opens the contact editor for the stored contact [contactId] (the "id" and "isEditMode" extras it reads). */
        @JvmStatic
        fun startEdit(activity: android.app.Activity, contactId: Long) {
            // Started with startActivity rather than a result launcher, so the result set on
            // resultLiveData does not reach this caller.
            val intent = android.content.Intent(activity, AIAddContactActivity::class.java)
            intent.putExtra("id", contactId)
            intent.putExtra("isEditMode", true)
            activity.startActivity(intent)
        }
    }
}

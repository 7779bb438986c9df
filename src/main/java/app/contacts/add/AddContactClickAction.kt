/*
 * Dispatches one button press of the add-contact screen by its kind code: 0 closes the screen, 1
 * validates and saves the form, 2 opens the gallery picker, 3 sends the gallery pick through a
 * file-permission check, and any other value starts a camera capture. Each instance is a
 * no-argument function, so one object per code can be handed to a click listener.
 */
package app.contacts.add

import ai.braw.contacts.ui.AIAddContactActivity
import app.chat.ChatHelper
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddContactClickAction(
    private val activity: AIAddContactActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // When canSave() is false nothing is launched and only a short toast is shown.
                if (activity.canSave()) {
                    // Edit mode uses SaveContactAndReportJob; otherwise AddContactOnceJob gets the
                    // same six arguments.
                    if (!activity.addContactVm.isEditMode) {
                        // Every form value is read here, on the calling thread, before the
                        // coroutine starts, so the job works on a snapshot of the form taken at
                        // the click.
                        val vm = activity.addContactVm
                        val firstName = activity.getNameText()
                        val lastName = activity.mBinding.noteEdit.text.toString()
                        val avatarUrl = activity.avatarUrl
                        val aiPrompt = activity.mBinding.firstNameEdit.text.toString()
                        val numbers = activity.getPhoneNumbers()
                        vm.viewModelScope.launch {
                            AddContactOnceJob(vm, avatarUrl, firstName, lastName, aiPrompt, numbers)
                        }
                    } else {
                        val vm = activity.addContactVm
                        val firstName = activity.getNameText()
                        val lastName = activity.mBinding.noteEdit.text.toString()
                        val avatarUrl = activity.avatarUrl
                        val aiPrompt = activity.mBinding.firstNameEdit.text.toString()
                        val numbers = activity.getPhoneNumbers()
                        vm.viewModelScope.launch {
                            SaveContactAndReportJob(vm, avatarUrl, firstName, lastName, aiPrompt, numbers)
                        }
                    }
                } else {
                    Toast.makeText(activity, "need info", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                activity.pickImageLauncher.launch(intent)
            }
            // Hands checkFilePermission a fresh kind-2 action, which is the same gallery-pick path
            // as case 2.
            3 -> activity.checkFilePermission(AddContactClickAction(activity, 2))
            else -> {
                val aiChatService = activity.aiChatService
                // A null Uri skips the
                // capture.
                val imageUri = aiChatService.createImageCaptureUri()
                if (imageUri != null) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The camera app writes the photo into imageUri, so it is granted write access
                    // to that Uri.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024)
                    activity.galleryLauncher.launch(intent)
                }
            }
        }
    }
}

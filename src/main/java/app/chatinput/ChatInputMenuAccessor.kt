/*
 * Acts as a zero-argument function over a ChatInputView whose integer type picks the result: types
 * 0, 6 and 8 look up a menu icon, 1, 7 and 9 a menu container, 2 to 5 the text field, input
 * container and margins, and 10 or any other value runs a menu action. Type 10 opens the image
 * picker after checks on the click listener, while every other action type creates a capture file
 * and launches the camera with a content URI for it.
 */
package app.chatinput

import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.libchatinput.ChatInputView
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.FileProvider
import app.callbacks.SwitchCallback
import app.camera.CameraCapture
import app.chat.coroutines.FileSelectListener
import app.phonenumber.dialog.PhoneNumberDialogs
import com.aiphone.secondphonenumber.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// The type selects which view of the input is looked up or which menu action runs
class ChatInputMenuAccessor(
    private val inputView: ChatInputView,
    private val type: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                findMenuItemIcon()
            }
            1 -> {
                findMenuItemContainer()
            }
            2 -> {
                inputView.findViewById<EditText>(R.id.aurora_et_chat_input)
            }
            3 -> {
                inputView.findViewById<LinearLayout>(R.id.aurora_ll_input_container)
            }
            4 -> {
                inputView.findViewById<Space>(R.id.aurora_input_margin_left)
            }
            5 -> {
                inputView.findViewById<Space>(R.id.aurora_input_margin_right)
            }
            6 -> {
                findMenuItemIcon()
            }
            7 -> {
                findMenuItemContainer()
            }
            8 -> {
                findMenuItemIcon()
            }
            9 -> {
                findMenuItemContainer()
            }
            10 -> {
                onMenuItemAction()
            }
            else -> {
                onMenuItemAction()
            }
        }
    }

    /**
     * Types 1 and 7 have their own containers; every other type, 9 included, gets the send
     * container.
     */
    fun findMenuItemContainer(): View? {
        return when (type) {
            1 -> inputView.findViewById<View>(R.id.aurora_ll_menuitem_ai_bot_container)
            7 -> inputView.findViewById<View>(R.id.aurora_ll_menuitem_photo_container)
            else -> inputView.findViewById<View>(R.id.aurora_ll_menuitem_send_container)
        }
    }

    /**
     * Matches findMenuItemContainer: 0 and 6 have their own icons, and 8 or any other type gets
     * the send icon.
     */
    fun findMenuItemIcon(): ImageView? {
        return when (type) {
            0 -> inputView.findViewById<ImageView>(R.id.aurora_menuitem_ib_ai_bot)
            6 -> inputView.findViewById<ImageView>(R.id.aurora_menuitem_ib_photo)
            else -> inputView.findViewById<ImageView>(R.id.aurora_menuitem_ib_send)
        }
    }

    fun onMenuItemAction() {
        if (type == 10) {
            // With no menu click listener set, type 10 does nothing and returns.
            val callbackRef = inputView.menuClickListener
            if (callbackRef != null) {
                val listener = callbackRef as FileSelectListener
                var canPick = true
                // Listener type 0 makes picking depend on the flag given to SwitchCallback, type 1
                // never picks, and any other listener type picks straight away.
                when (listener.type) {
                    0 -> {
                        val flag = Ref.BooleanRef()
                        PhoneNumberDialogs.checkPhoneNumberAndRun(
                            listener.activity as ChatActivity,
                            SwitchCallback(flag, 2),
                        )
                        // The flag is read as soon as checkPhoneNumberAndRun returns, so picking
                        // goes ahead only if the flag is already true at that point.
                        if (!flag.element) {
                            canPick = false
                        }
                    }
                    1 -> {
                        canPick = false
                    }
                }
                if (canPick) {
                    val intent = Intent("android.intent.action.PICK")
                    intent.type = "image/*"
                    inputView.pickImageResultLauncher.launch(intent)
                }
            }
            return
        }
        val ctx = BaseApplication.getInstance()
        val fileName = "img_" +
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                .format(System.currentTimeMillis()) +
            ".jpg"
        // The external cache is used only when external storage reports mounted and
        // externalCacheDir is non-null; otherwise the image/capture folder goes in the internal
        // cache.
        val dir: File = if (Environment.getExternalStorageState() == "mounted"
            && ctx.externalCacheDir != null
        ) {
            File(ctx.externalCacheDir, "image/capture")
        } else {
            File(ctx.cacheDir, "image/capture")
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val photoFile = File(dir, fileName)
        // The file and its path are stored on CameraCapture first, and captureFile is read back
        // from there to build the URI.
        CameraCapture.captureFile = photoFile
        CameraCapture.capturePath = photoFile.absolutePath
        val instance = BaseApplication.getInstance()
        val captureFile = CameraCapture.captureFile
        val outputUri = if (instance != null && captureFile != null) {
            // FileProvider.getUriForFile needs a provider declared with this authority, the
            // package name plus .fileprovider.
            val authority = instance.getPackageName() + ".fileprovider"
            FileProvider.getUriForFile(instance, authority, captureFile)
        } else {
            null
        }
        // If the application instance or the capture file is null, there is no URI and the camera
        // is not launched.
        if (outputUri != null) {
            val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
            // Flag 2 grants the camera app write permission on the URI, and the output extra tells
            // it where to save the photo.
            cameraIntent.addFlags(2)
            cameraIntent.putExtra("output", outputUri)
            cameraIntent.putExtra("android.intent.extra.sizeLimit", 1024)
            inputView.takePhotoResultLauncher.launch(cameraIntent)
        }
    }
}

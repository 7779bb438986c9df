package app.calsato

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import app.ui.binding2.TransTextBaseBinding
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

/**
 * The copy button of a TransResultAdapter row: copies the original and the translation, shows a
 * toast and tells the adapter's listener.
 * Un-merged from app.subscribe.ClickDispatcher (kind 21, bindCopyClick); target and payload as it
 * passed them.
 */
class TransResultCopyClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = target as TransResultAdapter
        val binding = payload as TransTextBaseBinding
        val context = adapter.context
        val manager = context.getSystemService("clipboard") as ClipboardManager
        val original = binding.tvOriTxt.text
        val translated = binding.tvTransTxt.text
        // Original and translation are joined by a newline, so "Hola" and "Hello" copy as
        // "Hola\nHello".
        manager.setPrimaryClip(ClipData.newPlainText("translation", "$original\n$translated"))
        Toast.makeText(context, R.string.photo_trans_copy_toast.getStringRes(), Toast.LENGTH_SHORT).show()
        adapter.onItemClick.invoke()
    }
}

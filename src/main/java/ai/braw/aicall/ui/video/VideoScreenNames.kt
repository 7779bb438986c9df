package ai.braw.aicall.ui.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CallVideoBinding
import app.livekit.ui.TranscriptAdapter
import com.aiphone.secondphonenumber.R

/*
 * LivekitVideoActivity names the views of activity_livekit_video by role; CallVideoBinding holds
 * them under other names, so they are found by id in the binding's root. Views this layout does
 * not have (topBack, minimize, overlay, bannerLayout) are looked up by their own ids and, when
 * absent, stand as a detached view: what the screen does with them has no effect.
 */

/** The message list (R.id.info). */
val CallVideoBinding.messageList: RecyclerView get() = root.findViewById(R.id.info)

/** The waiting/share panel (R.id.callWait), its share button (R.id.share), the share target's picture (R.id.shareType) and the shared mark (R.id.shareMini). */
val CallVideoBinding.shareBar: View get() = root.findViewById(R.id.callWait)
val CallVideoBinding.shareButton: View get() = root.findViewById(R.id.share)
val CallVideoBinding.shareWaitImage: ImageView get() = root.findViewById(R.id.shareType)
val CallVideoBinding.shareDone: ImageView get() = root.findViewById(R.id.shareMini)

/** The waiting text (R.id.textView5). */
val CallVideoBinding.waitText: TextView get() = root.findViewById(R.id.textView5)

/** Swaps the big and the small video (R.id.exchange). */
val CallVideoBinding.switchRenderer: View get() = root.findViewById(R.id.exchange)

val CallVideoBinding.topBack: View get() = viewOrDetached(R.id.topBack)
val CallVideoBinding.minimize: View get() = viewOrDetached(R.id.minimize)
val CallVideoBinding.overlay: View get() = viewOrDetached(R.id.overlay)
val CallVideoBinding.bannerLayout: View get() = viewOrDetached(R.id.bannerLayout)

private fun CallVideoBinding.viewOrDetached(id: Int): View = root.findViewById(id) ?: View(root.context)

/**
 * The audio route button (R.id.setSpeakerOff): clicks go to the button; the route's name is its
 * content description (the layout has no label for it).
 */
class SpeakerRouteButton(private val button: ImageView) {
    var text: CharSequence?
        get() = button.contentDescription
        set(value) {
            button.contentDescription = value
        }

    fun setOnClickListener(listener: View.OnClickListener?) = button.setOnClickListener(listener)
}

val CallVideoBinding.speaker: SpeakerRouteButton
    get() = SpeakerRouteButton(root.findViewById(R.id.setSpeakerOff))

/** Run when a message row is tapped (the adapter's callback). */
var TranscriptAdapter.onItemClick: (() -> Unit)?
    get() = callback?.let { cb -> { cb.invoke(); Unit } }
    set(value) {
        callback = value
    }

package app.livekit.ui

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.binding.CallVideoBinding
import com.aiphone.secondphonenumber.R

// Views of activity_livekit_video that CallVideoBinding has no field for, under the names the video
// call callbacks (VideoCallbacks) read. Looked up by id in the binding's root.

/** The call duration text (R.id.time). */
val CallVideoBinding.callTimeText: TextView get() = root.findViewById(R.id.time)

/** The local language name (R.id.localLangName). */
val CallVideoBinding.firstLangText: TextView get() = root.findViewById(R.id.localLangName)

/** The remote language name (R.id.remoteLangName). */
val CallVideoBinding.secondLangText: TextView get() = root.findViewById(R.id.remoteLangName)

/** The translation on/off button (R.id.showTran). */
val CallVideoBinding.transButton: ImageView get() = root.findViewById(R.id.showTran)

/** The remote voice on/off button (R.id.setSpeakerOff). */
val CallVideoBinding.remoteVoiceButton: ImageView get() = root.findViewById(R.id.setSpeakerOff)

/** The own microphone button (R.id.muteVoice). */
val CallVideoBinding.voiceButton: ImageView get() = muteVoice

/** The message input (R.id.editText). */
val CallVideoBinding.inputEdit: EditText get() = editText

/** The own camera button (R.id.closeCamera). */
val CallVideoBinding.cameraButton: ImageView get() = closeCamera

/** The language row (R.id.llLang), hidden while translation is off. */
val CallVideoBinding.transOffView: android.view.View get() = root.findViewById(R.id.llLang)

/** The big microphone state icon (R.id.callMuteBig), selected while the own voice is off. */
val CallVideoBinding.voiceIndicator: ImageView get() = root.findViewById(R.id.callMuteBig)

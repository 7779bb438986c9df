package ai.braw.aicall.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.AICallMainBaseBinding
import app.binding.MultiCardBaseBinding
import com.aiphone.secondphonenumber.R

/*
 * The call settings panels (AiCallSettingNew: aicall_view_aiseting_new; AiCallSettingCallingV2:
 * aicall_view_aiseting_calling_v2) name their views by role; their bindings' base classes hold
 * other names, so the views are found by id in the inflated root.
 */

// ---- AiCallSettingNew (aicall_view_aiseting_new) ----

/** The remote / local / translation language rows (R.id.remoteLan, localLan, speechTextTranslation). */
val MultiCardBaseBinding.remoteLangButton: View get() = root.findViewById(R.id.remoteLan)
val MultiCardBaseBinding.localLangButton: View get() = root.findViewById(R.id.localLan)
val MultiCardBaseBinding.transLangButton: View get() = root.findViewById(R.id.speechTextTranslation)

/** Their language names (R.id.remoteLanLange, localLanLange, remoteTranLange). */
val MultiCardBaseBinding.remoteLangText: TextView get() = root.findViewById(R.id.remoteLanLange)
val MultiCardBaseBinding.localLangText: TextView get() = root.findViewById(R.id.localLanLange)
val MultiCardBaseBinding.transLangText: TextView get() = root.findViewById(R.id.remoteTranLange)

/** My voice row (R.id.speechSetting) and its divider (R.id.speechSettingLine). */
val MultiCardBaseBinding.voiceTemplateLayout: View get() = root.findViewById(R.id.speechSetting)
val MultiCardBaseBinding.voiceTemplateDivider: View get() = root.findViewById(R.id.speechSettingLine)

/** The other side's voice row (R.id.speechSettingOther) and its divider (R.id.speechSettingOtherLine). */
val MultiCardBaseBinding.originalVoiceLayout: View get() = root.findViewById(R.id.speechSettingOther)
val MultiCardBaseBinding.originalVoiceDivider: View get() = root.findViewById(R.id.speechSettingOtherLine)

/** The hint of the translation row, shown while speech translation is off (R.id.textView2). */
val MultiCardBaseBinding.translationOffHint: TextView get() = root.findViewById(R.id.textView2)

/** The two voice strips that take horizontal drags (R.id.horizontalScrollView, horizontalScrollViewOther). */
val MultiCardBaseBinding.leftTouchView: View get() = root.findViewById(R.id.horizontalScrollView)
val MultiCardBaseBinding.rightTouchView: View get() = root.findViewById(R.id.horizontalScrollViewOther)

// ---- AiCallSettingCallingV2 (aicall_view_aiseting_calling_v2) ----

val AICallMainBaseBinding.remoteLangButton: View get() = root.findViewById(R.id.remoteLan)
val AICallMainBaseBinding.localLangButton: View get() = root.findViewById(R.id.localLan)
val AICallMainBaseBinding.transLangButton: View get() = root.findViewById(R.id.speechTextTranslation)
val AICallMainBaseBinding.remoteLangText: TextView get() = root.findViewById(R.id.remoteLanLange)
val AICallMainBaseBinding.localLangText: TextView get() = root.findViewById(R.id.localLanLange)
val AICallMainBaseBinding.transLangText: TextView get() = root.findViewById(R.id.remoteTranLange)

/** The speech translation section: the other side's line and row, my line and row, the off hint. */
val AICallMainBaseBinding.translationTitle: View get() = root.findViewById(R.id.speechSettingOtherLine)
val AICallMainBaseBinding.translationOptions: View get() = root.findViewById(R.id.speechSettingOther)
val AICallMainBaseBinding.translationDivider: View get() = root.findViewById(R.id.speechSettingLine)
val AICallMainBaseBinding.translationFooter: View get() = root.findViewById(R.id.speechSetting)
val AICallMainBaseBinding.translationOffHint: TextView get() = root.findViewById(R.id.textView2)

/** The original-voice toggle (R.id.playOriginalStatus) in my row (R.id.speechSetting). */
val AICallMainBaseBinding.transmitOriginalVoiceSwitch: ImageView get() = root.findViewById(R.id.playOriginalStatus)
val AICallMainBaseBinding.transmitOriginalVoiceRow: View get() = root.findViewById(R.id.speechSetting)

/** The auto-play toggle of the other side's translation (R.id.playTransStatus) in its row (R.id.speechSettingOther). */
val AICallMainBaseBinding.autoRemoteTtsSwitch: ImageView get() = root.findViewById(R.id.playTransStatus)
val AICallMainBaseBinding.autoRemoteTtsRow: View get() = root.findViewById(R.id.speechSettingOther)

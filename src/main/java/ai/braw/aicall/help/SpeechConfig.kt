package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
data class SpeechConfig(
    val localLanguage: String = "",
    val localTimbre: String = "",
    val remoteLanguage: String = "",
    val remoteTimbre: String = "",
    val localAiSpeechSwitch: Int = 0,
    val localAsrSwitch: Int = 0,
    val localTranslateSwitch: Int = 0,
    val localTtsSwitch: Int = 0,
    val localSoundtrackSwitch: Int = 0,
    val remoteAiSpeechSwitch: Int = 0,
    val remoteAsrSwitch: Int = 0,
    val remoteTranslateSwitch: Int = 0,
    val remoteTtsSwitch: Int = 0,
    val remoteSoundtrackSwitch: Int = 1,
    val audioTrueSwitch: Int = 0,
    val gender: String = "female",
    val title: String? = null,
    val transLanguage: String? = null
)

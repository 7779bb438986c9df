/*
 * Describes one language option for translation and speech, with female and male voice
 * identifiers, grouping and top flags, a sort index and optional string resource ids. The defaults
 * describe English.
 */
package ai.braw.common.model

import com.aiphone.secondphonenumber.R

data class TransLanModel(
    var name: String = "",
    var i18nName: Int = R.string.english,
    var voiceFemale: String="en-US-AvaMultilingualNeural",
    var voiceMale: String="en-US-RyanMultilingualNeural",
    var type: Int = 0,
    var isTranOff: Boolean = false,
    var isGroupFirst: Boolean = false,
    var isGroupLast: Boolean = false,
    var index: String = "#",
    var unenable: Boolean = false,
    var cityCode: List<String>? = null,
    var translationI18nName: Int? = null,
    var ttsI18nName: Int? = null,
    var localName: String="",
    var isTop: Boolean = false,
)

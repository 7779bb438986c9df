/*
 * Describes a selectable language; unset fields default to empty strings, zero and the US flag
 * drawable.
 */
package ai.braw.common.model

import com.aiphone.secondphonenumber.R

data class LanguageChangeBean(
    var name: String = "",
    var nameResId: Int = 0,
    var imgResId: Int = R.drawable.flag_us,
    var language: String = "",
    var countryCode: String = "",
    var serverLanguageCode: String = ""
)

package ai.braw.setting.model

/**
 * imgResId is null when a language has no image. The other fields default to empty strings.
 */
data class TransLanModel(
        var name: String = "", // Name of language
        var imgResId : Int? = null, // Img of language
        var shortStr: String = "", // String short of language
)

/*
 * Holds a mutable FAQ URL and FAQ list, both non-null by default.
 */
package ai.braw.common.model

data class MePageConfig(
    var faqUrl: String = "http://app.example/faq?l=",
    var faq: List<String> = emptyList()
)

/*
 * Holds a keyword-extraction result read by Gson, with snake_case property names matching the JSON
 * keys. Every field is nullable, so absent keys stay null. getHighlightKey flattens the list
 * fields into one list of strings.
 */
package ai.braw.aicall.model

import com.google.gson.JsonElement

data class KeywordStreamRes(
    val action_to_be_taken: List<String>? = null,
    val website_url: List<String>? = null,
    val proper_noun: JsonElement? = null,
    val name: List<String>? = null,
    val phone_number: List<String>? = null,
    val time: List<String>? = null,
    val mail_address: List<String>? = null,
) {
    // Collects every keyword list except proper_noun
    fun getHighlightKey(): List<String> {
        // Entries keep the order of the checks below, duplicates across categories are kept, and
        // all-null input returns an empty list.
        val list = arrayListOf<String>()
        action_to_be_taken?.let {
            list.addAll(it)
        }
        website_url?.let {
            list.addAll(it)
        }
        name?.let {
            list.addAll(it)
        }
        phone_number?.let {
            list.addAll(it)
        }
        time?.let {
            list.addAll(it)
        }
        mail_address?.let {
            list.addAll(it)
        }
        return list
    }
}

/*
 * Turns extracted keyword lists into actionable entries: optKey maps addresses, links, phones and
 * emails to OptInfo with a URI and label resources, and getHighlightKey returns the highlight
 * terms not already covered by those entries.
 */
package ai.braw.common.model

import com.aiphone.secondphonenumber.R

data class KeywordStreamRes(
    val address: List<String>? = null,
    val highlight: List<String>? = null,
    val mail_address: List<String>? = null,
    val phone_number: List<String>? = null,
    val website_url: List<String>? = null,
    val proper_noun: Map<String,String>? = null,
) {

    /**
     * 重点关注字段
     */
    fun getHighlightKey(): List<String> {
        val list = mutableListOf<String>()
        highlight?.forEach { key ->
            val contain = optKey.any {
                it.key.contains(key)
            }
            if (!contain) {
                list.add(key)
            }
        }
        return list
    }

    /**
     * 可跳转字段
     */
    val optKey: List<OptInfo>
        get() {
        val list = mutableListOf<OptInfo>()
        // Entries are appended in a fixed order: addresses, websites, phones, emails, then proper
        // nouns.
        address?.forEach {
            list.add(OptInfo(it,"geo:0,0?q=$it","", R.string.key_word_address, R.string.open_map))
        }
        website_url?.forEach {
            list.add(OptInfo(it,it,"", R.string.key_word_website, R.string.open_link))
        }
        phone_number?.forEach {
            list.add(OptInfo(it,"tel:$it","",R.string.key_word_phone, R.string.call_phone))
        }
        mail_address?.forEach {
            list.add(OptInfo(it,"mailto:$it", "", R.string.key_word_email, R.string.send_email))
        }
        proper_noun?.forEach {
            list.add(OptInfo(it.key,"",it.value))
        }
        return list
    }
}

/*
 * Holds one intent-recognition result read through Gson using the short serialized keys, plus the
 * locally set isShowEd and layoutHeight fields. The methods turn the raw fields into display
 * values: a button label chosen by guideType, summary text chosen by the translation flag, and
 * DTMF option highlight lists. They also provide a language lookup over changeLangOptions and a
 * visibility check. The companion constants are the exact guideType and txtType strings the server
 * values are compared against.
 */
package ai.braw.aicall.model

import ai.braw.common.model.TransLanModel

import android.text.InputType

import com.aiphone.secondphonenumber.R

import app.util.findByLang
import app.util.getStringRes

import com.google.gson.annotations.SerializedName

data class IntentRecognitionRes(
    var isShowEd: Boolean = false,
    var layoutHeight: Int = 0,
    var irKyCnt: String?,
    @SerializedName("irFg") val intentFlag: Int = 0,
    @SerializedName("irSn") val scene: String?,
    @SerializedName("irGdTp") val guideType: String?,
    @SerializedName("irGdExp") val guideExplain: String?,
    @SerializedName("irGdCfm") val guideConfirm: String?,
    @SerializedName("irTtTp") val txtType: String?,
    @SerializedName("irTtTpMtl") val txtTypeMultilingual: String?,
    @SerializedName("irSmy") val intentSummary: LnInfo?,
    @SerializedName("irChocOpts") val options: List<LnInfo>?,
    @SerializedName("chLangOp") val changeLangOptions: List<LangOptions>?
) {

    /**
     * A non-empty guideConfirm always wins. Otherwise guideType picks a string resource, and a
     * null or unknown type gives "". For example, guideType "Choice" with guideConfirm "" yields
     * btn_txt_send.
     */
    fun getBtnText(): String {
        return if (guideConfirm.isNullOrEmpty()) {
            when (guideType) {
                GUIDE_TYPE_DTMF -> {
                    getStringRes(R.string.btn_txt_dtmf)
                }

                GUIDE_TYPE_TXTINPUT -> {
                    getStringRes(R.string.btn_txt_input)
                }

                GUIDE_TYPE_CHOICE -> {
                    getStringRes(R.string.btn_txt_send)
                }

                else -> {
                    ""
                }
            }
        } else {
            guideConfirm ?: ""
        }
    }

    fun getHint(isOpenTran: Boolean): String? {
        return guideExplain
    }

    fun getText(isOpenTran: Boolean): String? {
        return intentSummary?.getShowText(isOpenTran)
    }

    /**
     * Returns an empty list unless guideType is DTMF. It then collects each option's asrLn in
     * option order, skipping nulls.
     */
    fun getAsrHighlight(): List<String> {
        val list = mutableListOf<String>()
        if (guideType != GUIDE_TYPE_DTMF) {
            return list
        }
        options?.forEach {
            it.asrLn?.let { asr ->
                list.add(asr)
            }
        }
        return list
    }

    /**
     * Mirrors getAsrHighlight but gathers transLn, so the two lists can differ in length when some
     * values are null.
     */
    fun getTransHighlight(): List<String> {
        val list = mutableListOf<String>()
        if (guideType != GUIDE_TYPE_DTMF) {
            return list
        }
        options?.forEach {
            it.transLn?.let { trans ->
                list.add(trans)
            }
        }
        return list
    }

    /**
     * Takes the first option whose key matches and resolves its lang through findByLang. A null
     * list, no match or a null lang returns null.
     */
    fun getChangeLang(key: String): TransLanModel? {
        return changeLangOptions?.firstOrNull { it.key == key }?.lang?.let { findByLang(it) }
    }

    /**
     * A null list compares null == true, which gives false, so the result is true only for type 1
     * with at least one option.
     */
    fun isChangeLang(type: Int): Boolean {
        return type == 1 && changeLangOptions?.isNotEmpty() == true
    }

    /**
     * Uses an exact, case-sensitive comparison, so a null irKyCnt counts as not single.
     */
    fun isSingle(): Boolean {
        return irKyCnt == "single"
    }

    /**
     * An intentFlag of 0 always hides the result. Otherwise both a guideType and either
     * intentSummary or guideExplain are needed. For example, flag 1, "DTMF", a null summary and
     * explain "x" give true.
     */
    fun show(): Boolean {
        if (intentFlag == 0) {
            return false
        }
        return guideType != null && (intentSummary != null || guideExplain != null)
    }

    companion object {

        const val GUIDE_TYPE_DTMF = "DTMF"
        const val GUIDE_TYPE_CHOICE = "Choice"
        const val GUIDE_TYPE_TXTINPUT = "TxtInput"

        /**
         * These strings, spaces included, are what getInputType matches against txtType.
         */
        const val TXT_TYPE_PHONE_NUMBER = "phone number"
        const val TXT_TYPE_VERIFY_CODE = "verify code"
        const val TXT_TYPE_PIN = "pin"
        const val TXT_TYPE_EMAIL = "email"

        /**
         * 根据输入文本类型匹配输入框输入类型
         */
        fun getInputType(txtType: String): Int {
            // "pin" and any unlisted value fall through to plain text. Email combines the text
            // class with the email variation flag.
            return when (txtType) {
                TXT_TYPE_VERIFY_CODE -> {
                    InputType.TYPE_CLASS_NUMBER
                }

                TXT_TYPE_PHONE_NUMBER -> {
                    InputType.TYPE_CLASS_PHONE
                }

                TXT_TYPE_EMAIL -> {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }

                else -> {
                    InputType.TYPE_CLASS_TEXT
                }
            }
        }
    }
}

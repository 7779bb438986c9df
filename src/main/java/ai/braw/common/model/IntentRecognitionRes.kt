/*
 * Holds one intent-recognition reply parsed by Gson from short JSON keys and derives display data
 * from it. show() decides whether the reply is shown at all, getText and getHint supply the
 * summary and explanation text, and getBtnText picks the action label. The highlight getters
 * collect option strings only for DTMF guides, and guideType is always matched against the
 * companion's GUIDE_TYPE constants. Language switching looks up changeLangOptions by key and
 * resolves that entry's lang through findByLang, while getInputType maps a txtType string to an
 * Android InputType.
 */
package ai.braw.common.model

import android.text.InputType
import app.util.findByLang
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import com.google.gson.annotations.SerializedName

/**
 * 意图识别返回实体类
 **/
data class IntentRecognitionRes(
    var isShowEd: Boolean = false,
    var layoutHeight: Int = 0,
    var irKyCnt: String?,
    @SerializedName("irFg")
    val intentFlag: Int = 0, //0: 不是意图识别返回 1：是意图识别返回
    @SerializedName("irSn")
    val scene: String?, //场景
    @SerializedName("irGdTp")
    val guideType: String?, // 指引类型 MostReply  Choice  DTMF  TxtInput
    @SerializedName("irGdExp")
    val guideExplain: String?,  // 指引解释
    @SerializedName("irGdCfm")
    val guideConfirm: String?, // 操作按钮名称
    @SerializedName("irTtTp")
    val txtType: String?, // 意图识别里面的输入类型
    @SerializedName("irTtTpMtl")
    val txtTypeMultilingual: String?, // 意图识别里面的输入类型
    @SerializedName("irSmy")
    val intentSummary: LnInfo?, // 意图总结
    @SerializedName("irChocOpts")
    val options: List<LnInfo>?,// 选项
    @SerializedName("chLangOp")
    val changeLangOptions: List<LangOptions>?,// 需要切换的多语
) {

    /**
     * A null irKyCnt gives false, like any value other than "single".
     */
    fun isSingle(): Boolean {
        return irKyCnt == "single"
    }

    /**
     * Builds a new list on each call, empty unless guideType is DTMF; options keep their order and
     * those with a null asrLn are skipped.
     */
    fun getAsrHighlight(): MutableList<String> {
        val mutableListOf = mutableListOf<String>()
        if (guideType != GUIDE_TYPE_DTMF) return mutableListOf
        options?.forEach {
            val asrLn = it.asrLn
            if (asrLn != null) mutableListOf.add(asrLn)
        }
        return mutableListOf
    }

    /**
     * Same rule as getAsrHighlight, collecting transLn instead.
     */
    fun getTransHighlight(): MutableList<String> {
        val mutableListOf = mutableListOf<String>()
        if (guideType != GUIDE_TYPE_DTMF) return mutableListOf
        options?.forEach {
            val transLn = it.transLn
            if (transLn != null) mutableListOf.add(transLn)
        }
        return mutableListOf
    }

    /**
     * Uses the first entry whose key matches and returns null if none matches or its lang is null;
     * otherwise returns whatever findByLang gives for that lang.
     */
    fun getChangeLang(key: String): TransLanModel? {
        val options = changeLangOptions?.firstOrNull {
            it.key == key
        }
        if (options != null) {
            val lang = options.lang ?: return null
            return findByLang(lang)
        }
        return null
    }

    /**
     * Fallback labels apply only when guideConfirm is null or empty; with guideType MostReply or
     * an unknown type, such a guideConfirm yields "" here.
     */
    fun getBtnText(): String {
        if (guideConfirm.isNullOrEmpty()) {
            if (guideType == GUIDE_TYPE_DTMF) return getStringRes(R.string.btn_txt_dtmf)
            else if (guideType == GUIDE_TYPE_TXTINPUT) return getStringRes(R.string.btn_txt_input)
            else if (guideType == GUIDE_TYPE_CHOICE) return getStringRes(R.string.btn_txt_send)
        }
        return guideConfirm ?: ""
    }

    /**
     * True only for type 1 with at least one change-language option.
     */
    fun isChangeLang(type: Int): Boolean {
        return type == 1 && changeLangOptions.isNullOrEmpty().not()
    }

    /**
     * intentFlag 0 always hides the reply; otherwise a guideType plus a summary or an explanation
     * is needed, e.g. flag 1, "Choice", null summary, non-null guideExplain gives true.
     */
    fun show(): Boolean {
        if (intentFlag == 0) return false
        return guideType != null && (intentSummary != null || guideExplain != null)
    }

    fun getText(isOpenTran: Boolean): String? {
        return intentSummary?.getShowText(isOpenTran)
    }

    fun getHint(isOpenTran: Boolean): String? {
        return guideExplain
    }

    companion object {
        // MostReply 最优回复 Choice 多选一  DTMF 拨号   TxtInput 文本输入
        const val GUIDE_TYPE_MOSTREPLY = "MostReply"
        const val GUIDE_TYPE_CHOICE = "Choice"
        const val GUIDE_TYPE_DTMF = "DTMF"
        const val GUIDE_TYPE_TXTINPUT = "TxtInput"

        // 注意类型 : 手机号 phone number  校验码 verify code   密码 pin  邮箱 email
        const val TXT_TYPE_PHONE_NUMBER = "phone number"
        const val TXT_TYPE_VERIFY_CODE = "verify code"
        const val TXT_TYPE_PIN = "pin"
        const val TXT_TYPE_EMAIL = "email"

        /**
         * Unmatched strings fall back to plain text, as "pin" does; "verify code" gives
         * TYPE_CLASS_NUMBER, and "email" adds the email-address variation to the text class.
         */
        fun getInputType(txtType: String): Int {
            return when (txtType) {
                TXT_TYPE_EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                TXT_TYPE_PIN -> InputType.TYPE_CLASS_TEXT
                TXT_TYPE_PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
                TXT_TYPE_VERIFY_CODE -> InputType.TYPE_CLASS_NUMBER
                else -> InputType.TYPE_CLASS_TEXT
            }
        }
    }

}

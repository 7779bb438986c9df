/*
 * Holds one transcript row of an AI call: the recognized text of one side, its translation,
 * keyword and intent data, and many mutable flags and buffers that speech, translation and TTS
 * steps update while the row is live. Derived properties turn the row timestamp and call start
 * time into elapsed seconds and an mm:ss label, read ASR duration from a cached value or a JSON
 * detail string, and parse the keyword JSON. The text helpers build the remaining request text and
 * count words.
 */
package ai.braw.common.base.speech

import ai.braw.common.model.IntentRecognitionRes
import ai.braw.common.model.KeywordStreamRes
import androidx.annotation.Keep
import com.aiphone.secondphonenumber.R
import org.json.JSONObject
import app.util.getStringRes
import ai.braw.aicall.help.TtsInfo
import app.util.GsonUtils
import app.util.PhoneNumberUtils2.removeAreaCode

@Keep
data class AICallTranscript(
    var id: Long = 0L,
    //呼叫记录id
    var callRecordId: Long,
    //会话id
    var sessionId: String? = null,
    //就是我们说的input,1:input;2:output
    val type: Int,
    //识别的内容
    var text: String,
    //翻译的内容
    var translate: String? = null,
    //翻译成的那种语言
    var translateLanguage: String? = null,
    //时间戳
    val data: Long,
    //关键字追踪
    var keyword: String? = null,
    //是否是自动回复
    var isAutoReply: Boolean = false
) {
    //通话开始时间（用于判断当前消息是否超过60s了
    var callTime = 0L

    var extra: Any? = null

    var intentionInfo: IntentRecognitionRes? = null

    //意图检测提示文案
    var intentTipMessage: String? = ""

    var isAdd: Boolean = false

    var isFinish: Boolean = false

    var isTranShowing = false

    var isTTSFinish = false

    var msAsrDuration = 0L

    //微软识别时要高亮的关键字
    var transHighlightKeys: ArrayList<String> = arrayListOf()

    //微软识别时要高亮的关键字
    var asrHighlightKeys: ArrayList<String> = arrayListOf()

    var resultId: String = ""

    var userName: String = ""

    //微软语音识别的内容
    var msTransResult: String = ""

    //微软语音识别的内容
    var msAsrDetail: String = ""

    var asrText: String? = null

    //临时的文字
    var textTemp: String = ""

    //用于记录上次未提交完的gpt翻译的最后一部分内容
    var gptTranLast: String = ""
    //本地隐藏的ASR 暂存
    var gptTranLastAsr: String = ""

    var gptTranFinish: Boolean = false

    var svrGptTranList: ArrayList<TtsInfo> = ArrayList()

    var svrGptTranListTemp: ArrayList<TtsInfo> = ArrayList()

    var textTranEd: String = ""
    //未被识别的片段
    var notRecognizedText: String = ""

    var svrStreamMessageDuration: LinkedHashMap<String, Long> = LinkedHashMap()

    /**
     * Type 2 gets the localized "me" label. Type 1 uses the given name or, when it is null,
     * "+areaCode" followed by the number with that area code removed. Any other type leaves
     * userName unchanged.
     */
    fun setUserName(userName: String?, remoteNumber: String, areaCode: String) {
        if (type == 2) { //接收的语音信息是自己
            this.userName = getStringRes(R.string.me)
            return
        }
        if (type == 1) { //接收的语音信息 是打进来的号码
            this.userName =
                userName
                ?: "+$areaCode ${removeAreaCode(remoteNumber, areaCode)}"
        }
    }

    var hasShowDTMF: Boolean = false

    var hasShowDTMFHint: Boolean = false

    var showText: Boolean = false

    //是否开启语音输出
    var openSpeech: Boolean = false

    //语音输出文字中的关键字
    var searchKeyWork: String? = null

    var ttsIng :Boolean = false

    // The transcript a placeholder row stands for (set when a TTS paragraph ends before its text arrived).
    var onSiteItem: AICallTranscript? = null


    /**
     * Whole seconds from call start to this row's timestamp, truncated, and 0 while callTime is
     * unset; data 12,900 ms after callTime gives 12.
     */
    val callElapsedSeconds: Int
        get() {
            if (callTime == 0L) {
                return 0
            }
            return ((data - callTime) / 1000L).toInt()
        }

    /**
     * The cached msAsrDuration wins when nonzero. Otherwise the Duration field is read from
     * msAsrDetail, which throws if the string is not valid JSON or lacks that field.
     */
    val asrTextDuration: Long
        get() {
            if (msAsrDuration != 0L)
                return msAsrDuration
            if (msAsrDetail.isEmpty()) {
                return 0L
            }
            return JSONObject(msAsrDetail).getLong("Duration")
        }


    /**
     * Null when keyword is null or when Gson fails to parse it.
     */
    fun getKeywordInfo(): KeywordStreamRes? {
        return keyword?.let {
            try {
                GsonUtils.gson.fromJson(it, KeywordStreamRes::class.java) as KeywordStreamRes?
            } catch (e: Exception) {
                null
            }
        }
    }

    //未识别片段 + 去掉已处理前缀后的文本
    fun getNeedReqText(size: Int): String {
        // Uses at most size chars of the already handled text as a prefix. With textTranEd "hello
        // world" and size 5, the prefix is "hello", so text "hello there" yields notRecognizedText
        // + " there". Text that does not start with the prefix is appended whole.
        val sub = if (textTranEd.length > size) {
            textTranEd.substring(0, size)
        } else {
            textTranEd
        }
        return notRecognizedText + text.removePrefix(sub)
    }

    val showTime: String
        get() {
            // Rows without a call start time show no time label.
            if (callTime == 0L) {
                return ""
            }
            // Minutes and seconds, two digits each: 7 s gives "00:07", 125 s gives "02:05".
            val diff = (data - callTime)/1000
            val s = if (diff > 59) {
                "%02d:%02d".format(diff / 60, diff % 60)
            } else {
                "00:%02d".format(diff % 60)
            }
            return s
        }

    //统计分词结果中含有非ASCII标点字符的词数
    fun textWordSize(): Int {
        // Terms made only of ASCII punctuation are not counted; a term counts once if any char
        // passes both the whitespace and punctuation-range checks.
        return com.hankcs.hanlp.tokenizer.StandardTokenizer.SEGMENT.seg(text.toCharArray()).count { term ->
            term.word.any { char ->
                !char.isWhitespace() && char !in '!'..'/' && char !in ':'..'@' && char !in '['..'`' && char !in '{'..'~'
            }
        }
    }
}

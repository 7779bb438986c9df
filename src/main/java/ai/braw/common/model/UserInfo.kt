/*
 * Holds the signed-in user's account, plan list (apPls), owned numbers (numberList) and credit
 * data, and derives yes/no answers from them for screens and feature gates. Plan checks read only
 * the first entry of apPls and compare its end time, in seconds, against the stored clock base
 * aiFixTimestamp plus SystemClock.uptimeMillis(). Number checks look through numberList for
 * entries that are not expired. Location helpers parse key=value tokens out of userIpInfo, and
 * rollout helpers bucket users by userId modulo 100. The gating methods open subscribe or upgrade
 * pages through the first ISubModule found by ServiceLoader.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.os.SystemClock
import app.info.ISubModule
import app.util.getCountryCode
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import com.aiphone.secondphonenumber.R
import com.android.billingclient.api.PurchaseHistoryRecord
import java.util.ServiceLoader

data class UserInfo(
    var userId: String = "",

    var aiToken: String? = null,
    var edgeServerId: Int = 0,
    var loginType: Int = LoginType.DEF.value,

    var aiAccToken: String? = null,

    var aiStartMsgId: Long? = null,

    var aiFixTimestamp: Long = System.currentTimeMillis() - SystemClock.uptimeMillis(),

    var aiNumber: ArrayList<String> = arrayListOf(),
    var extInfo: UserInfoRes? = null,
    var subId: String? = null,
    var creditNum: String? = null,
    var numberList: ArrayList<PhoneNums> = ArrayList(),
    var apPls: ArrayList<ApPls> = ArrayList(),
    var creditPls: ArrayList<PurchaseHistoryRecord> = ArrayList(),
    var apCrds: ArrayList<ActiveCreditBonusDTO> = ArrayList(),
    var freeChance: Int? = null,
    var currentNumberExpired: Boolean? = null,
    var currentNumber: String? = null,
    var blockNumber: ArrayList<String> = ArrayList(),
    var phoneDetailList: ArrayList<phoneDetailRespInfo> = ArrayList(),
    var userIpInfo: String? = null,

    var registerTimestamp: Long = 0,

    var rightsListInfo: SubscribeRightListRes? = null,

    var apIsVgc: Boolean = false
) {
    /**
     * Body properties such as this one, apis and whiteList are left out of equals, hashCode and
     * toString, so two instances that differ only in them compare equal.
     */
    var faceQueryBalance: FaceQueryBalance? = null

    /** "1" when the user may create a new number (CreateNewNumberView takes clicks only then). */
    var apis: String? = null

    /**
     * Keeps the app-wide selected number only when it is not the "All Numbers" choice and belongs
     * to an unexpired entry of numberList; otherwise it falls back to the first unexpired number,
     * or "" when there is none.
     */
    fun getValidNumber(): String {
        val previousNumber = BaseApplication.instance.getSelectedNumber()
        if (previousNumber != "All Numbers" && isValidNumber(previousNumber)) {
            return previousNumber
        }
        return getFirstValidNumberFromNumberList()
    }

    /**
     * 判断当前号码是否过期
     */
    fun isCurrentNumberExpired(): Boolean {
        return if (apPls.isEmpty()) {
            true
        } else {
            // apEdTm holds seconds and is scaled to milliseconds; the `!!` makes a null end time
            // throw rather than count as expired.
            val res = apPls[0].apEdTm!!.toLong() * 1000 > aiFixTimestamp + SystemClock.uptimeMillis()
            !res
        }
    }

    /**
     * Entries whose phNum is null are dropped instead of becoming nulls in the result.
     */
    fun getNumberListStrings(): List<String> = numberList.mapNotNull { it.phNum }

    /**
     * When isValidNumber passes, the number is known to be non-null and non-empty, so the `!!`
     * below cannot fail.
     */
    fun getValidNumber(number: String?): String {
        return if (isValidNumber(number)) {
            number!!
        } else {
            getValidNumber()
        }
    }

    // 重写比较运算
    override fun equals(o: Any?): Boolean {
        // Compares every constructor field one by one and must stay in step with hashCode, which
        // mixes exactly the same fields.
        if (this === o) return true
        if (o !is UserInfo) return false
        val other = o
        if (this.userId != other.userId) return false
        if (this.aiToken != other.aiToken) return false
        if (this.edgeServerId != other.edgeServerId) return false
        if (this.loginType != other.loginType) return false
        if (this.aiAccToken != other.aiAccToken) return false
        if (this.aiStartMsgId != other.aiStartMsgId) return false
        if (this.aiFixTimestamp != other.aiFixTimestamp) return false
        if (this.aiNumber != other.aiNumber) return false
        if (this.extInfo != other.extInfo) return false
        if (this.subId != other.subId) return false
        if (this.creditNum != other.creditNum) return false
        if (this.numberList != other.numberList) return false
        if (this.apPls != other.apPls) return false
        if (this.creditPls != other.creditPls) return false
        if (this.apCrds != other.apCrds) return false
        if (this.freeChance != other.freeChance) return false
        if (this.currentNumberExpired != other.currentNumberExpired) return false
        if (this.currentNumber != other.currentNumber) return false
        if (this.blockNumber != other.blockNumber) return false
        if (this.phoneDetailList != other.phoneDetailList) return false
        if (this.userIpInfo != other.userIpInfo) return false
        if (this.registerTimestamp != other.registerTimestamp) return false
        if (this.rightsListInfo != other.rightsListInfo) return false
        if (this.apIsVgc != other.apIsVgc) return false
        return true
    }

    /** 订阅未过期但有限制号码数且 可用号码 < 限制数 或未获可用号码 */
    fun getAplsHasNumLimit(): Boolean {
        // Looks only at the first plan, and only while it is still running. Example: apMulPh 3
        // with apPhNum "a,b" gives a count of 2, and 3 > 2 returns true. A null apPhNum counts as
        // 0.
        if (apPls.isEmpty()) return false
        if (apPls[0].apEdTm!!.toLong() * 1000 > aiFixTimestamp + SystemClock.uptimeMillis()) {
            val number = apPls.first().apMulPh ?: 0
            val currentNumberCount = apPls.first().apPhNum?.split(",")?.size ?: 0
            if (number > currentNumberCount) return true //状态为可用号码

            // Handles an empty apPhNum: "".split(",") gives one empty element, so the count is 1
            // and a limit of 1 fails the check above even though no number is assigned.
            if (apPls[0].apMulPh!! > 0 && apPls[0].apPhNum!!.isEmpty()) return true //有订阅有限制但未获可用号码
        }
        return false
    }

    /**
     * The head of numberList is treated as the current number; an empty list yields null.
     */
    fun getCurrentNumberInfo(): PhoneNums? {
        return numberList.firstOrNull()
    }

    fun getFirstValidNumberFromNumberList(): String {
        return numberList.firstOrNull { it.isExpiredNum().not() }?.phNum ?: ""
    }

    /**
     * Returns the country code that PhoneNumberUtils2 finds for the contact mobile, as text, or ""
     * when no mobile is stored.
     */
    fun getLocalAreaCode(): String {
        val mobile = extInfo?.aiContactInfo?.aiMobile.orEmpty()
        if (mobile.isEmpty()) return ""
        return PhoneNumberUtils2.findCountryCode(mobile).toString()
    }

    /**
     * Joins the two parts with no separator, and gives "" when no mobile is stored.
     */
    fun getLocalFullNumber(): String {
        return getLocalAreaCode() + getLocalNumber()
    }

    /**
     * A national number of 0 is treated as "could not parse" and becomes "", as does a missing
     * mobile.
     */
    fun getLocalNumber(): String {
        return extInfo?.aiContactInfo?.aiMobile?.let { mobile ->
            PhoneNumberUtils2.getNationalNumber(mobile).takeIf { it != 0L }?.toString().orEmpty()
        }.orEmpty()
    }

    /**
     * A non-empty disName wins. Otherwise a 0-based index becomes a 1-based label, so index 0
     * fills R.string.line with "1". With no index the result is "".
     */
    fun getNumberDisplayName(number: String, index: Int? = null): String {
        return numberList.find { it.phNum == number }?.disName?.takeIf { it.isNotEmpty() } ?: run {
            index?.let { BaseApplication.instance.getString(R.string.line, (it + 1).toString()) } ?: ""
        }
    }

    // 获取用户公开ID（唯一标识）
    fun getPublicId(): Long {
        // A missing or non-numeric aiUCode yields 0.
        return extInfo?.aiUCode?.toLongOrNull() ?: 0
    }

    /**
     * An empty query returns null without a search; list elements may themselves be null, hence
     * the safe call.
     */
    fun getTargetPhoneNumberDetail(phoneNumber: String): phoneDetailRespInfo? {
        if (phoneNumber.isEmpty()) return null
        return phoneDetailList.find { it?.phNum == phoneNumber }
    }

    fun getUserIp(): String? {
        try {
            // Scans the trimmed tokens, splits each at "=", and returns the value of the first
            // token whose key passes the check. A token without "=" makes t[1] throw, and the
            // catch below turns that into a null result.
            val info = userIpInfo?.trim()?.split(*charArrayOf())
            if (info != null) {
                for (s in info) {
                    val t = s.split("=")
                    if (t[0].isEmpty()) {
                        return t[1]
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun getUserLoc(): String {
        try {
            // Same parsing as getUserIp, but a null userInfo, no matching token, or any exception
            // all fall back to getCountryCode().
            val info = userIpInfo?.trim() ?: return getCountryCode()
            for (s in info.split(*charArrayOf())) {
                val t = s.split("=")
                if (t[0].isEmpty()) {
                    return t[1]
                }
            }
        } catch (ignored: Exception) {
        }
        return getCountryCode()
    }

    fun getUserLocOrDefault(default: String): String {
        try {
            var code = ""
            // Unlike getUserLoc, the loop keeps the last matching token instead of the first. The
            // default applies only when userIpInfo is present but has no match, so a null
            // userIpInfo returns "".
            val info = userIpInfo?.trim()
            if (info != null) {
                for (s in info.split(*charArrayOf())) {
                    val t = s.split("=")
                    if (t[0].isEmpty()) {
                        code = t[1]
                    }
                }
                if (code.isEmpty()) {
                    code = default
                }
            }
            return code
        } catch (ignored: Exception) {
            return default
        }
    }

    fun getUserName(): String {
        return extInfo?.aiName.orEmpty()
    }

    // Property forms of the getters above, as Kotlin callers read them (user.localNumber...);
    // Java keeps calling the getters.
    val localNumber: String
        /**
         * The JvmName is needed because the default JVM getter name would clash with the explicit
         * getLocalNumber() function; the same applies to the getters below.
         */
        @JvmName("localNumberValue") get() = getLocalNumber()

    val localAreaCode: String
        @JvmName("localAreaCodeValue") get() = getLocalAreaCode()

    val userName: String
        @JvmName("userNameValue") get() = getUserName()

    val publicId: Long
        @JvmName("publicIdValue") get() = getPublicId()

    val userIp: String?
        @JvmName("userIpValue") get() = getUserIp()

    val userLoc: String
        @JvmName("userLocValue") get() = getUserLoc()

    val currentNumberInfo: PhoneNums?
        @JvmName("currentNumberInfoValue") get() = getCurrentNumberInfo()

    /**
     * Needs a local number. A plan then counts if its apPhNum is null or empty, or contains the
     * local number as a substring; this uses contains, not an exact match against each
     * comma-separated entry.
     */
    fun hasAiCallSubscribe(): Boolean {
        //有订阅的情况 判断号码是否在可用范围
        if (getLocalNumber().isEmpty()) return false

        return apPls.any { pls ->
            pls.apPhNum == null || pls.apPhNum!!.contains(getLocalNumber())
                    || pls.apPhNum!!.isEmpty()
        }
    }

    /**
     * Requires a plan that has not passed its end time; isCurrentNumberExpired already returns
     * true for an empty list.
     */
    fun hasEffectiveSubscribe(): Boolean = apPls.isNotEmpty() && !isCurrentNumberExpired()

    /**
     * Plan presence alone counts, whether or not the plan has expired. A creditNum that is null or
     * not numeric parses to 0 and counts as no credit.
     */
    fun hasEffectiveSubscribeOrCredit(): Boolean {
        // 有订阅或有额度均视为有套餐
        return apPls.isNotEmpty() || (creditNum?.toFloatOrNull() ?: 0f) != 0f
    }

    /**
     * The `return true` inside the lambda is a non-local return from this function, which works
     * because any is inline. A plan counts when its apPhNum is null or empty, or when it does not
     * contain the local number.
     */
    fun hasNumberSubscribe(): Boolean {
        // 遍历apPls，寻找不包含当前本地号码的套餐
        return apPls.any { pls ->
            // 如果apPhNum为空，表示没有设置号码，不包含当前号码
            if (pls.apPhNum?.isEmpty() == true) return true
            // 判断当前号码是否在这个套餐的apPhNum中
            if (pls.apPhNum?.let { it.contains(this.getLocalNumber()) } == true) {
                false
            } else {
                true
            }
        }
    }

    // 重写哈希函数
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 mix over the same fields as equals; null fields add 0 and
        // apIsVgc adds 1 or 0.
        var result = userId.hashCode()
        result = result * 31 + (aiToken?.hashCode() ?: 0)
        result = result * 31 + edgeServerId
        result = result * 31 + loginType
        result = result * 31 + (aiAccToken?.hashCode() ?: 0)
        result = result * 31 + (aiStartMsgId?.hashCode() ?: 0)
        result = result * 31 + aiFixTimestamp.hashCode()
        result = result * 31 + aiNumber.hashCode()
        result = result * 31 + (extInfo?.hashCode() ?: 0)
        result = result * 31 + (subId?.hashCode() ?: 0)
        result = result * 31 + (creditNum?.hashCode() ?: 0)
        result = result * 31 + numberList.hashCode()
        result = result * 31 + apPls.hashCode()
        result = result * 31 + creditPls.hashCode()
        result = result * 31 + apCrds.hashCode()
        result = result * 31 + (freeChance?.hashCode() ?: 0)
        result = result * 31 + (currentNumberExpired?.hashCode() ?: 0)
        result = result * 31 + (currentNumber?.hashCode() ?: 0)
        result = result * 31 + blockNumber.hashCode()
        result = result * 31 + phoneDetailList.hashCode()
        result = result * 31 + (userIpInfo?.hashCode() ?: 0)
        result = result * 31 + registerTimestamp.hashCode()
        result = result * 31 + (rightsListInfo?.hashCode() ?: 0)
        result = result * 31 + (if (apIsVgc) 1 else 0)
        return result
    }

    /**
     * 是否是基础订阅
     */
    fun isBaseSubscribe(): Boolean {
        return apPls.isNotEmpty() && apPls[0].productLevel == 1
    }

    /**
     * 判断是否是基础版订阅
     */
    fun isBasicSubscribe(): Boolean {
        // Returns the same result as isBaseSubscribe: getOrNull gives null for an empty list, and
        // null never equals 1.
        return apPls.getOrNull(0)?.productLevel == 1
    }

    /**
     * 判断当前号码是否有效（未过期）
     */
    fun isCurrentNumberValid(): Boolean {
        // Unlike the plan checks, exTime is compared as milliseconds against
        // System.currentTimeMillis(). A missing current number or exTime becomes 0 and counts as
        // invalid.
        return (getCurrentNumberInfo()?.exTime?.toLong() ?: 0L) > System.currentTimeMillis()
    }

    /**
     * 判断是否是免费试用
     */
    fun isFreeTrial(): Boolean {
        if (apPls.isEmpty()) return false
        // Only the exact string "1" marks a trial.
        return apPls[0].apFrTrl == "1"
    }

    fun isGoogleLogin(): Boolean {
        return extInfo?.aiThirdAuthInfo?.aiGoogleAuthed == true
    }

    /** The account's e-mail (extInfo's contact mail), shown on the settings list once linked. */
    val email: String? get() = extInfo?.aiContactInfo?.aiMail

    /** The option groups the server enables for this user (the business hours screen reads its voicemail support). */
    var whiteList: WhiteListConfig? = null

    /** The e-mail of the paying account, as the user-info answer gives it (extInfo); shown on the settings list for non-Google logins. */
    val paymentEmail: String? get() = extInfo?.paymentEmail

    /** isGoogleLogin() as a property; setting it (Google linked or unlinked) updates the stored Google auth flag. */
    var isGoogleLogin: Boolean
        @JvmName("getGoogleLoginFlag") get() = isGoogleLogin()
        @JvmName("setGoogleLoginFlag") set(value) {
            val info = extInfo ?: return
            // When extInfo is null the assignment does nothing. Otherwise copy keeps the other
            // auth fields and sets only the Google flag, starting from an empty AiThirdAuthInfo
            // when none exists.
            info.aiThirdAuthInfo = (info.aiThirdAuthInfo ?: AiThirdAuthInfo(null, null)).copy(aiGoogleAuthed = value)
        }

    /**
     * 判断用户是否属于指定百分比的灰度用户
     * @param graySize 灰度百分比 (0-100)
     * @param excludeSize 从用户尾号中扣除的数量
     * @return true 如果用户属于灰度范围，false 如果不属于或解析失败
     */
    fun isGrayUser(
        graySize: Int?,
        excludeSize: Int = 0,
    ): Boolean {
        val userIdLong = userId.toLongOrNull()
        if (userIdLong == null) {
            Logger2.warn("UserInfo", "Invalid userId: '$userId', defaulting to non-gray user")
            return false
        }
        // Example: userId 12345 gives 45; with excludeSize 5 that is 40, and graySize 50 makes it
        // gray because 40 < 50. Results of 0 or below are never gray, which covers ids ending in
        // 00 and negative ids. A null graySize acts as 0.
        val modulo = (userIdLong % 100).toInt() - excludeSize
        if (modulo <= 0) return false
        return try {
            modulo < (graySize ?: 0)
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * 判断号码是否在号码列表中
     */
    fun isInNumberList(number: String?): Boolean {
        // A null or empty number is never in the list.
        if (number.isNullOrEmpty()) return false
        return getNumberListStrings().contains(number)
    }

    fun isSubInvalidation(): Boolean {
        // Gives the same result as isCurrentNumberExpired: an empty plan list, or an end time at
        // or before "now", counts as invalid.
        return if (apPls.isEmpty()) true else (apPls[0].apEdTm!!
            .toLong() * 1000 <= aiFixTimestamp + SystemClock.uptimeMillis())
    }

    fun isSubOld(context: Context? = null): Boolean {
        // Accounts with apIsVgc false are treated as old.
        val isOld = !apIsVgc
        return isOld
    }

    /**
     * 判断用户是否满足耳机订阅页面的条件
     * 1. 用户IP所在地屬於 earphoneSubscribePageCountryCode 範圍
     * 2. 用戶尾號小於等於 allowShowEarphoneSubPagePercent
     */
    fun isUserMeetEarphoneSubPageCondition(): Boolean {
        val ip = getUserLoc()
        val config = BaseApplication.instance.appConfig
        val subscriptionConfig = config.subscriptionConfig
        val earphoneSubscribePageCountryCode =
            subscriptionConfig?.earphoneSubscribePageCountryCode

        // The location string must start with one of the configured codes, ignoring case; a
        // missing list or no match returns false.
        val country = earphoneSubscribePageCountryCode?.firstOrNull { item ->
            ip.startsWith(item, true)
        } ?: return false

        val allowShowEarphoneSubPagePercent =
            subscriptionConfig?.allowShowEarphoneSubPagePercent ?: 0
        return if (allowShowEarphoneSubPagePercent >= 100) {
            true
        } else {
            // Unlike isGrayUser, this check is inclusive: with a percent of 30, an id ending in 30
            // passes and one ending in 31 does not. A non-numeric userId becomes 0 and passes for
            // any percent of 0 or more.
            val uid = userId.toLongOrNull() ?: 0L
            uid % 100 <= allowShowEarphoneSubPagePercent
        }
    }

    /**
     * A number is valid only if it is non-empty and matches an unexpired numberList entry exactly.
     */
    fun isValidNumber(number: String?): Boolean {
        return !number.isNullOrEmpty() &&
                numberList.any { it.phNum == number && it.isExpiredNum().not() }
    }

    fun isYearPlan(): Boolean {
        // Matches "year" case-sensitively anywhere in the first plan's product id.
        return apPls.getOrNull(0)?.apProdId?.contains("year") == true
    }

    /**
     * 判断用户是否是隐藏号码的组
     */
    fun lowPriceHideNumber(): Boolean {
        // Requires the low-price package first. With a null config, the percentage is null and
        // isGrayUser returns false.
        if (!useLowPricePackage()) return false

        val config = BaseApplication.instance.appConfig
        val subscriptionConfig = config.subscriptionConfig
        // 判断低价包是否开启
        if (subscriptionConfig != null && subscriptionConfig.openLowPriceCountry == 0) return false
        val lowPriceHideNumberPercentage = subscriptionConfig?.lowPriceHideNumberPercentage
        return this.isGrayUser(lowPriceHideNumberPercentage, 0)
    }

    /**
     * The order of the branches matters: no plan opens the subscribe flow, an expired plan opens
     * plan management, and a basic plan opens the upgrade page. Each of these returns false.
     * ServiceLoader's first() throws when no ISubModule provider is registered.
     */
    fun canBuyNumber(context: Context): Boolean {
        return when {
            apPls.isEmpty() -> {
                ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(context, "buyNumber", false)
                false
            }

            isSubInvalidation() -> {
                ServiceLoader.load(ISubModule::class.java).first()
                    .toManageSubscribePage(context, "buyNumber")
                false
            }

            isBaseSubscribe() -> {
                ServiceLoader.load(ISubModule::class.java).first().toBasicUpgradeProPage(context)
                false
            }

            else -> {
                true
            }
        }
    }

    fun canCallTrans(context: Context, showSub: Boolean? = null): Boolean {
        return when {
            // Old accounts are allowed before any expiry check. Only the basic-plan branch depends
            // on showSub, and a null showSub opens no page.
            isSubOld() -> {
                true
            }

            isCurrentNumberExpired() -> {
                ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(context, "canCallTrans", false)
                false
            }

            isBaseSubscribe() -> {
                if (showSub == true) {
                    ServiceLoader.load(ISubModule::class.java).first().toBasicUpgradeProPage(context)
                }
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * An empty numberList counts as all expired, because all() is true on an empty collection.
     */
    fun areAllNumbersExpired(): Boolean = numberList.all { it.isExpiredNum() }

    /**
     * Covers three cases: no extInfo, where a new one is created with aiUCode set to userId; no
     * contact info, where one is created; or just replacing the mobile.
     */
    fun setLocalNumber(value: String) {
        if (extInfo == null) {
            extInfo = UserInfoRes(
                aiContactInfo = AiContactInfo(aiMobile = value),
                aiUCode = userId
            )
        } else if (extInfo?.aiContactInfo == null) {
            extInfo?.aiContactInfo = AiContactInfo(aiMobile = value)
        } else {
            extInfo?.aiContactInfo?.aiMobile = value
        }
    }

    /**
     * Creates extInfo with aiUCode taken from userId when it is absent; otherwise only the name
     * changes.
     */
    fun setUserName(value: String) {
        if (extInfo == null) {
            extInfo = UserInfoRes(aiName = value, aiUCode = userId)
        } else {
            extInfo?.aiName = value
        }
    }

    // 重写打印信息函数
    override fun toString(): String {
        // Lists the constructor fields only; the body properties are not included.
        return "UserInfo(userId=$userId, aiToken=$aiToken, edgeServerId=$edgeServerId, " +
                "loginType=$loginType$aiAccToken, " +
                "aiStartMsgId=$aiStartMsgId, aiFixTimestamp=$aiFixTimestamp, " +
                "aiNumber=$aiNumber$extInfo, subId=$subId, creditNum=$creditNum, " +
                "numberList=$numberList$apPls, creditPls=$creditPls$apCrds, " +
                "freeChance=$freeChance, currentNumberExpired=$currentNumberExpired, " +
                "currentNumber=$currentNumber, blockNumber=$blockNumber, " +
                "phoneDetailList=$phoneDetailList, userIpInfo=$userIpInfo, " +
                "registerTimestamp=$registerTimestamp, " +
                "rightsListInfo=$rightsListInfo$apIsVgc)"
    }

    /**
     * Returns false when a config exists with openLowPriceCountry 0, or when the user location
     * from getUserLoc appears in highConsumptionCountry. A null config passes both checks and
     * returns true.
     */
    fun useLowPricePackage(): Boolean {
        val config = BaseApplication.instance.appConfig
        val subscriptionConfig = config.subscriptionConfig
        // 低价包未开启或开启了但高消费国也使用旧套餐
        if (subscriptionConfig != null && subscriptionConfig.openLowPriceCountry == 0) return false
        return !subscriptionConfig?.highConsumptionCountry.orEmpty()
            .contains(getUserLoc())
    }
}

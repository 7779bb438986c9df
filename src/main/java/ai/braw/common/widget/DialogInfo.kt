package ai.braw.common.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import android.telephony.PhoneNumberUtils
import java.util.Locale

/**
 * Dialog content passed as a Parcelable. The field order written here must match the order
 * CREATOR reads.
 */
@Keep
class DialogInfo(
    var title: String? = null,
    var icon: Int? = null,
    var hint: String? = null,
    var hintBottom: String? = null,
    var confirmText: String? = null,
    var confirmSubText: String? = null,
    var numberText: String? = null,
    var numberSelectMemoText: String? = null,
    var cancelText: String? = null,
    var isShowClose: Boolean? = null,
    var confirmSolidText: String? = null,
    var confirmSolidTips: String? = null,
    var hintCheckBottom: String? = null,
    var hintCenter: Boolean = true,
    var dismissClickOutside: Boolean = true,
    var confirmDismiss: Boolean = true,
    // Names other screens give the same texts: content / hintDesc = hint, confirm = confirmText,
    // cancel = cancelText (used only when the field itself is not given).
    content: String? = null,
    hintDesc: String? = null,
    confirm: String? = null,
    cancel: String? = null,
    description: String? = null,
    showRightIcon: Boolean? = null,
    // Names the main screen's permission banner gives: res = icon, positiveBtnText = confirmText,
    // negativeBtnText = cancelText.
    res: Int? = null,
    negativeBtnText: String? = null,
    positiveBtnText: String? = null,
    // Names the call screen's enjoy-the-app question gives: yesText = confirmSolidText (the solid
    // button), neutralText = confirmText, noText = cancelText, cancelable = dismissClickOutside.
    yesText: String? = null,
    neutralText: String? = null,
    noText: String? = null,
    cancelable: Boolean? = null,
) : Parcelable {

    init {
        if (hint == null) hint = content ?: hintDesc
        if (confirmText == null) confirmText = confirm
        if (cancelText == null) cancelText = cancel
        if (hintBottom == null) hintBottom = description
        if (isShowClose == null) isShowClose = showRightIcon
        if (icon == null) icon = res
        if (confirmText == null) confirmText = positiveBtnText
        if (cancelText == null) cancelText = negativeBtnText
        if (confirmSolidText == null) confirmSolidText = yesText
        if (confirmText == null) confirmText = neutralText
        if (cancelText == null) cancelText = noText
        if (cancelable != null) dismissClickOutside = cancelable
    }

    /** Title, icon and hint only, every other field at its default (the Java callers' form). */
    constructor(title: String?, icon: Int?, hint: String?) : this(title = title, icon = icon, hint = hint, hintBottom = null)

    /**
     * The all-positional form the balance dialogs use (video share, phone number): title, icon,
     * hint, isShowClose, numberText (the balance line), numberSelectMemoText, confirmText,
     * confirmSubText, cancelText, confirmSolidText, confirmSolidTips, hintBottom, hintCheckBottom,
     * hintCenter, an unused text, dismissClickOutside, confirmDismiss, an unused flag.
     */
    constructor(
        title: String?, icon: Int?, hint: String?, isShowClose: Boolean, numberText: String?,
        numberSelectMemoText: String?, confirmText: String?, confirmSubText: String?, cancelText: String?,
        confirmSolidText: String?, confirmSolidTips: String?, hintBottom: String?, hintCheckBottom: String?,
        hintCenter: Boolean, unusedText: String?, dismissClickOutside: Boolean, confirmDismiss: Boolean,
        unusedFlag: Boolean,
    ) : this(
        title = title, icon = icon, hint = hint, hintBottom = hintBottom, confirmText = confirmText,
        confirmSubText = confirmSubText, numberText = numberText, numberSelectMemoText = numberSelectMemoText,
        cancelText = cancelText, isShowClose = isShowClose, confirmSolidText = confirmSolidText,
        confirmSolidTips = confirmSolidTips, hintCheckBottom = hintCheckBottom, hintCenter = hintCenter,
        dismissClickOutside = dismissClickOutside, confirmDismiss = confirmDismiss,
    )

    /** numberText in international form ("+1 650-253-0000"); null stays null. */
    fun formatNumberText(): String? = numberText?.let {
        PhoneNumberUtils.formatNumber(if (it.startsWith("+")) it else "+$it", Locale.getDefault().country) ?: it
    }

    fun showClose(): Boolean {
        // An explicit isShowClose wins. Otherwise the close button shows only when confirmSubText
        // is set.
        return isShowClose ?: (confirmSubText != null)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        val icon = icon
        // A nullable Int is written as a presence flag (0 or 1), then the value only when present.
        if (icon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(icon)
        }
        writeString(hint)
        writeString(hintBottom)
        writeString(confirmText)
        writeString(confirmSubText)
        writeString(numberText)
        writeString(numberSelectMemoText)
        writeString(cancelText)
        val isShowClose = isShowClose
        // A nullable Boolean is written as a presence flag, then 1 or 0.
        if (isShowClose == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isShowClose) 1 else 0)
        }
        writeString(confirmSolidText)
        writeString(confirmSolidTips)
        writeString(hintCheckBottom)
        writeInt(if (hintCenter) 1 else 0)
        writeInt(if (dismissClickOutside) 1 else 0)
        writeInt(if (confirmDismiss) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogInfo> {
            override fun createFromParcel(parcel: Parcel): DialogInfo = with(parcel) {
                val title = readString()
                val icon = if (readInt() == 0) null else readInt()
                DialogInfo(
                    title, icon, readString(), readString(), readString(), readString(),
                    readString(), readString(), readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    readString(), readString(), readString(), readInt() != 0, readInt() != 0,
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DialogInfo?> = arrayOfNulls(size)
        }
    }
}

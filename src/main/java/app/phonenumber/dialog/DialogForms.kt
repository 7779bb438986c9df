package app.phonenumber.dialog

import android.widget.ImageView
import android.widget.TextView
import app.binding2.ItemBaseBinding
import ai.braw.common.widget.DialogInfo as Info

/**
 * The receiver sheet's views (dialog_choose_receiver_id): the layout has each of them, so the
 * views the binding types as nullable are read as present.
 */
internal class ReceiverSheetViews(val binding: ItemBaseBinding) {
    val root get() = binding.root
    val nameView: TextView get() = binding.nameView!!
    val textView: TextView get() = binding.textView!!
    val imageView: ImageView get() = binding.imageView!!
    val recyclerView get() = binding.recyclerView
    val button get() = binding.button
}

/**
 * The 18-argument positional form of DialogInfo that the number dialogs use: title, icon, hint,
 * hint centred, hint bottom, confirm sub text, confirm text, number text, number memo, confirm
 * solid text, confirm solid tips, check hint, cancel text, show close, description, dismiss on
 * outside click, dismiss on confirm, and a last flag this DialogInfo keeps no field for.
 */
internal fun DialogInfo(
    title: String?,
    icon: Int?,
    hint: String?,
    hintCenter: Boolean,
    hintBottom: String?,
    confirmSubText: String?,
    confirmText: String?,
    numberText: String?,
    numberSelectMemoText: String?,
    confirmSolidText: String?,
    confirmSolidTips: String?,
    hintCheckBottom: String?,
    cancelText: String?,
    isShowClose: Boolean?,
    description: String?,
    dismissClickOutside: Boolean,
    confirmDismiss: Boolean,
    @Suppress("UNUSED_PARAMETER") extraFlag: Boolean,
): Info = Info(
    title = title,
    icon = icon,
    hint = hint,
    hintBottom = hintBottom ?: description,
    confirmText = confirmText,
    confirmSubText = confirmSubText,
    numberText = numberText,
    numberSelectMemoText = numberSelectMemoText,
    cancelText = cancelText,
    isShowClose = isShowClose,
    confirmSolidText = confirmSolidText,
    confirmSolidTips = confirmSolidTips,
    hintCheckBottom = hintCheckBottom,
    hintCenter = hintCenter,
    dismissClickOutside = dismissClickOutside,
    confirmDismiss = confirmDismiss,
)

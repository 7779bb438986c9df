/*
 * Builds the bottom sheets and alert dialogs for choosing a sender or receiver number, along with
 * a check that reports through a callback whether the caller may go on. The receiver and sender
 * sheets inflate a layout and show it with showBottomDialog. Each fills a RecyclerView whose
 * adapter hands the selection back to the caller's callback. checkPhoneNumberAndRun reads the
 * current user from BaseApplication and looks at number expiry, the number list and the credit
 * balance. From these it opens the subscription page or one of the two alert dialogs, or it calls
 * action.
 */
package app.phonenumber.dialog

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ai.braw.businesshours.SummaryOrNumberAdapter
import app.aicall.ui.ActionDialogListener
import app.analytics.EventRouter
import app.binding2.ItemBaseBinding
import app.binding2.ListBaseBinding
import app.dialog.DialogHelper
import app.info.ISubModule
import app.util.AvatarUtils
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import util.showBottomDialog
import unnamed.load

object PhoneNumberDialogs {

    /**
     * Shows a receiver-number sheet with the contact's avatar and numbers, and does nothing when
     * numberList is empty. When photoId is empty, emoji must be non-null, because it is
     * force-unwrapped to build a colour avatar.
     */
    fun showReceiverDialog(
        activity: Activity,
        name: String,
        photoId: String?,
        emoji: Int?,
        numberList: List<String>,
        hasSelectList: List<String>,
        isNational: Boolean,
        callback: (List<String>) -> Any?
    ) {
        if (numberList.isEmpty()) {
            return
        }
        val binding = DataBindingUtil.inflate<ItemBaseBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_choose_receiver_id,
            null,
            false
        )
        with(ReceiverSheetViews(binding)) {
            val dialog = activity.showBottomDialog(root)
            nameView.text = name
            if (!TextUtils.isEmpty(photoId)) {
                Glide.with(activity)
                    .load(photoId)
                    .placeholder(R.drawable.icon_add_contact_avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView)
                textView.text = ""
                textView.visibility = View.GONE
            } else {
                Glide.with(activity)
                    .load(AvatarUtils.createColorBitmap(activity, emoji!!))
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView)
                // Sets the initial for the avatar: a name of "bob" shows "B", and an empty name
                // shows nothing.
                textView.text = name.takeIf { it.isNotEmpty() }
                    ?.substring(startIndex = 0, endIndex = 1)
                    ?.uppercase()
                    ?: ""
                textView.visibility = View.VISIBLE
            }
            val linearLayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = linearLayoutManager
            val numberAdapter =
                SummaryOrNumberAdapter(numberList, ArrayList(hasSelectList), isNational)
            recyclerView.adapter = numberAdapter
            button.setOnClickListener(NumberSheetConfirmClickListener(callback, numberAdapter, dialog))
        }
    }

    /**
     * Shows the sender-number sheet, or shows the need-number dialog instead when numberList is
     * empty. A row tap either opens the subscription management page, tagged
     * "ChooseSenderIdDialog", or passes the chosen number to callback. In both cases the sheet is
     * then dismissed.
     */
    @JvmStatic
    fun showSenderDialog(
        activity: Activity,
        recipientName: String?,
        numberList: List<String>,
        callback: (String) -> Unit
    ) {
        if (numberList.isEmpty()) {
            showNeedNumberDialog(activity)
            return
        }
        val binding = DataBindingUtil.inflate<ListBaseBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_choose_sender_id, null, false
        )
        with(binding) {
            val dialog = activity.showBottomDialog(root)
            val linearLayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = linearLayoutManager
            val senderIdAdapter =
                SenderIdAdapter(
                    recipientName,
                    numberList
                ) { number: String, isManageAction: Boolean ->
                    if (isManageAction) {
                        load(ISubModule::class.java).toManageSubscribePage(
                            activity,
                            "ChooseSenderIdDialog"
                        )
                    } else {
                        callback(number)
                    }
                    dialog.dismiss()
                }
            recyclerView.adapter = senderIdAdapter
        }
    }

    fun showInsufficientBalanceDialog(activity: Activity, balance: Double) {
        val title = activity.getString(R.string.insufficient_balance)
        val message =
            activity.getString(R.string.your_account_balance_is_insufficient_to_send_a_message)
        val positiveText = activity.getString(R.string.add_credit_now)
        // Double.toString formats the label, so a balance of 0.0 reads "0.0" and 12.5 reads
        // "12.5".
        val balanceLabel = activity.getString(R.string.your_balance_credits, balance.toString())
        DialogHelper.showDialogWithView(
            activity,
            DialogInfo(
                title,
                null,
                message,
                false,
                balanceLabel,
                null,
                positiveText,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                false,
                false,
                false
            ),
            null,
            ActionDialogListener(activity, 3)
        )
        // The event is tracked each time this dialog is requested, whatever the user then chooses.
        EventRouter.trackEvent("balance_credit_alert_text", null)
    }

    /**
     * Shows the upgrade prompt. Both the empty-list case of showSenderDialog and
     * checkPhoneNumberAndRun use it.
     */
    fun showNeedNumberDialog(activity: Activity) {
        DialogHelper.showDialogWithView(
            activity,
            DialogInfo(
                activity.getString(R.string.need_a_phone_number),
                R.drawable.img_getnumber_h,
                activity.getString(R.string.you_need_to_upgrade_to_a_ai_phone_pro_plan_and_get_a_phone_number_to_send_text_messages),
                false,
                null,
                null,
                activity.getString(R.string.pick_a_phone_number),
                null,
                null,
                null,
                null,
                null,
                activity.getString(R.string.maybe_later),
                null,
                null,
                false,
                false,
                false
            ),
            null,
            ActionDialogListener(activity, 4)
        )
    }

    /**
     * The checks run in a fixed order and the first match wins: current number expired, then no
     * numbers, then all numbers expired, then a balance of zero or less. Only a user who passes
     * all four gets action(true).
     */
    fun checkPhoneNumberAndRun(activity: Activity, action: (Boolean) -> Unit) {
        val user = BaseApplication.getInstance().user
        // On this branch the subscription page or the need-number dialog is opened, and action is
        // not called.
        if (user.currentNumberExpired == true) {
            if (user.hasNumberSubscribe()) {
                load(ISubModule::class.java)
                    .toManageSubscribePage(activity, "validatePhoneNumberExpired")
            } else {
                showNeedNumberDialog(activity)
            }
        } else if (user.phoneDetailList.isEmpty()) {
            showNeedNumberDialog(activity)
            action(false)
        } else {
            val allExpired = user.areAllNumbersExpired()
            // A null creditNum counts as 0.0. For example, a user with a live number but no credit
            // value sees the insufficient-balance dialog and gets action(false).
            val balance = user.creditNum?.toDouble() ?: 0.0
            if (allExpired) {
                load(ISubModule::class.java)
                    .toManageSubscribePage(activity, "validatePhoneNumberAllExpired")
                action(false)
            } else {
                if (balance <= 0.0) {
                    showInsufficientBalanceDialog(activity, balance)
                    action(false)
                } else {
                    action(true)
                }
            }
        }
    }
}

/*
 * Turns a list-type code into a callback that pushes observed data into a
 * `CallRecordPersonInfoActivity`. Type 1 expects a `Boolean` and switches the block/unblock action
 * between its two looks. Every other type expects a `List<AICallRecord>` and hands it to
 * `bindCallRecords`. For type 0, `bindCallRecords` fills the header views, groups the records
 * under day labels and posts those groups to `viewModel.errorLiveData`. For any other type, it
 * loads the list and `viewModel.transHashMap` straight into the activity's adapter.
 */
package app.callrecord

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.record.CallRecordPersonInfoActivity
import ai.braw.common.base.app.BaseApplication
import android.text.TextUtils
import android.view.View
import app.binding.CallPanelBinding
import app.util.PhoneNumberUtils2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

fun observeList(
    activity: CallRecordPersonInfoActivity,
    type: Int,
): (Any?) -> Unit =
    when (type) {
        // Type 0 and the `else` branch build the same callback and pass `type` along, so
        // `bindCallRecords` branches on it a second time.
        0 -> fun(data: Any?) {
            bindCallRecords(
                data as List<AICallRecord>,
                activity,
                type
            )
        }

        1 -> fun(data: Any?) {
            // The unchecked cast throws if `data` is null or not a `Boolean`. False shows the red
            // "block contact" action and true shows the white "unblock contact" action.
            activity.hasLoaded = data as Boolean
            with(activity.mBinding) {
                if (!data) {
                    rightIcon.setImageResource(R.drawable.icon_should_block)
                    titleText.text = activity.getString(R.string.block_contact)
                    titleText.setTextColor(
                        activity.getColor(
                            R.color.color_ffff3b30
                        )
                    )
                    actionLayout.setBackgroundResource(R.drawable.bg_color_6a1e2d_r12)
                } else {
                    rightIcon.setImageResource(R.drawable.icon_cancel_in_contact_page)
                    titleText.text = activity.getString(R.string.unblock_contact)
                    titleText.setTextColor(
                        activity.getColor(
                            R.color.white
                        )
                    )
                    actionLayout.setBackgroundResource(R.drawable.bg_color_202341_r12)
                }
            }

        }

        else -> fun(data: Any?) {
            bindCallRecords(
                data as List<AICallRecord>,
                activity,
                type
            )
        }
    }

private fun bindCallRecords(
    data: List<AICallRecord>,
    activity: CallRecordPersonInfoActivity,
    type: Int
) {
    when (type) {
        0 -> {
            with(activity.mBinding) {
                // Nothing in this branch runs on an empty list, so the views keep whatever they
                // showed before. A first record of type 2 makes the subtitle "outgoing"; every
                // other type makes it "incoming".
                if (data.isNotEmpty()) {
                    subtitleText.visibility = View.VISIBLE
                    subtitleText.text =
                        if (data.firstOrNull()?.type == 2)
                            subtitleText.context.getString(R.string.outgoing_call)
                        else subtitleText.context.getString(R.string.incoming_call)

                }
                if (data.isNotEmpty()) {
                    // A non-empty contact name wins. Otherwise the text is built as "+", the area
                    // code, a space, then the number with that area code removed.
                    if (!TextUtils.isEmpty(activity.contactName)) {
                        detailText.text = activity.contactName ?: ""
                    } else {
                        val areaCode = activity.areaCode
                        val phone = activity.number ?: ""
                        val formatNumber =
                            PhoneNumberUtils2.removeAreaCode(phone, areaCode)
                        detailText.text =
                            "+${areaCode} ${formatNumber}"
                    }
                    // The bottom line comes from the last record, not the first. Type 2 uses the
                    // `from2` label and anything else uses `to2`. The name is the matching entry's
                    // `disName` from the user's number list, falling back to the formatted
                    // international number. If both are empty, the text is left unchanged.
                    val isOutCalls = data.last().type == 2
                    val usageNum = BaseApplication.instance.user.numberList
                        .firstOrNull { it.phNum == data.last().phoneNumber }
                    val formatNumber = (usageNum?.disName ?: "")
                        .ifEmpty {
                            PhoneNumberUtils2.formatInternationalCached(data.last().phoneNumber)
                        }
                    if (formatNumber.isNotEmpty()) {
                        bottomText.text = "${
                            activity.getString(if (isOutCalls) R.string.from2 else R.string.to2)
                        } $formatNumber"
                    }

                    // An avatar path takes priority over a resource id. `footerIcon` is hidden
                    // only in the resource-id branch. With neither, `leftIcon` is left untouched.
                    if (!TextUtils.isEmpty(activity.avatarPath)) {
                        Glide.with(activity)
                            .load(activity.avatarPath)
                            .apply(RequestOptions.circleCropTransform())
                            .into(leftIcon)
                    } else if (activity.avatarRes > 0) {
                        Glide.with(activity)
                            .load(activity.avatarRes)
                            .apply(RequestOptions.circleCropTransform())
                            .into(leftIcon)
                        footerIcon.visibility = View.GONE
                    }
                    val viewModel = activity.viewModel
                    // Group the sorted records by day: today, yesterday or the formatted date
                    val dataMap = LinkedHashMap<String, MutableList<AICallRecord>>()
                    // `LinkedHashMap` keeps labels in the order they are first met. Groups
                    // therefore follow the comparator's sort order, and each record lands in the
                    // group of its own label.
                    for (record in data.sortedWith(CallRecordDateComparator())) {
                        val date = Date(record.data)
                        val today = Calendar.getInstance()
                        val yesterday = Calendar.getInstance()
                        // `Calendar.add` on `DAY_OF_YEAR` rolls across month and year boundaries.
                        // For example, the first day of a year yields the last day of the previous
                        // year.
                        yesterday.add(Calendar.DAY_OF_YEAR, -1)
                        val recordDay = Calendar.getInstance()
                        recordDay.time = date
                        // `record.data` is treated as epoch milliseconds. A record is labelled
                        // "today" or "yesterday" only when its year, month and day-of-month all
                        // match. Otherwise the label is the abbreviated month, two-digit day and
                        // four-digit year in the default locale.
                        val label =
                            if (recordDay.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                                && recordDay.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                                && recordDay.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
                            ) {
                                getStringRes(R.string.today)
                            } else if (recordDay.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                                && recordDay.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
                                && recordDay.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)
                            ) {
                                getStringRes(R.string.yesterday)
                            } else {
                                SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
                            }
                        dataMap.getOrPut(label) { ArrayList() }.add(record)
                    }
                    // `postValue` delivers the list of (label, records) pairs to observers on the
                    // main thread later.
                    viewModel.errorLiveData.postValue(dataMap.toList())
                }
            }
        }

        else -> {
            // With no adapter nothing is updated. `notifyDataSetChanged` rebinds every row,
            // because the items are replaced wholesale.
            activity.adapter?.let { adapter->
                val transHashMap = activity.viewModel.transHashMap
                adapter.items = data
                adapter.secondary = transHashMap
                adapter.notifyDataSetChanged()
            }

        }
    }
}

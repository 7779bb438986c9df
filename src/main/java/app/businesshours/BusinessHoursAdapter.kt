/*
 * Shows the seven weekdays as option rows and fills each row from the matching entry of the
 * selected business hours, if any. Each row gets a day name, a start-end time range and a selected
 * mark taken from the entry's effective flag. Clicks on the icon and on the whole row go to
 * listener objects, which receive this adapter and a shared reference to the row's TimeDetails.
 */
package app.businesshours

import ai.braw.businesshours.HoursOptionClickListener
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.adapter.SimpleAdapter
import ai.braw.number.model.BusinessHoursDetail
import ai.braw.number.model.TimeDetails
import android.view.ViewGroup
import app.databinding.OptionBarBaseBinding
import app.dialog.ActionClickListener
import app.util.TimeFormatUtils
import app.util.getStringRes
import kotlin.jvm.internal.Ref
import com.aiphone.secondphonenumber.R

class BusinessHoursAdapter(
    val callback: (Any?, Boolean) -> Unit
) : SimpleAdapter<OptionBarBaseBinding>() {
    /**
     * Assigning this does not refresh the list; rows pick it up only when they are rebound.
     */
    var selectedHours: BusinessHoursDetail? = null

    /**
     * The ids run from 1 for Sunday to 7 for Saturday and are matched against
     * TimeDetails.dayOfWeek.
     */
    val weekDays = arrayListOf(
        WeekInfo(R.string.week_sunday,1),
        WeekInfo(R.string.week_monday,2),
        WeekInfo(R.string.week_tuesday,3),
        WeekInfo(R.string.week_wednesday,4),
        WeekInfo(R.string.week_thursday,5),
        WeekInfo(R.string.week_friday,6),
        WeekInfo(R.string.week_saturday,7)
    )
    override fun getItemCount(): Int {
        return weekDays.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<OptionBarBaseBinding>,
        position: Int
    ) {
        val viewHolder = holder
        val weekInfo = weekDays[position]
        val binding = viewHolder.binding
        val optionBar = binding.optionBar
        // This is reset first because recycled views keep the previous row's state; it stays
        // unselected when no entry matches.
        optionBar.ivLeftIcon.isSelected = false
        // 设置该行默认展示的条目
        var detail = TimeDetails(weekInfo.id)
        selectedHours?.timeDetails?.let { array ->
            array.forEach {
                // If several entries share this day, the last one wins, for both the selected mark
                // and the shown times.
                if (it.dayOfWeek == weekInfo.id) {
                    val isChecked = it.effective == 1
                    optionBar.ivLeftIcon.isSelected = isChecked
                    detail = it
                }
            }
        }
        // The listeners read the row's detail when clicked.
        val detailRef = Ref.ObjectRef<TimeDetails>()
        detailRef.element = detail
        optionBar.ivLeftIcon
            .setOnClickListener(
                HoursOptionClickListener(
                    optionBar,
                    this,
                    position,
                    detailRef,
                    weekInfo
                )
            )
        optionBar.tvLeftText.text = getStringRes(weekInfo.nameRes)
        // startTime and endTime are treated as minutes; for example, 540 becomes 540 * 60 * 1000 =
        // 32,400,000 ms before formatting.
        optionBar.tvRightContent.text = "${TimeFormatUtils.formatTime(detail.startTime * 60 * 1000L)}-${TimeFormatUtils.formatTime(detail.endTime * 60 * 1000L)}"

        binding.optionBar
            .setOnClickListener(ActionClickListener(this,6,detailRef))
    }

    override fun setViewHolderLayout(parent: ViewGroup, viewType: Int): Int {
        return R.layout.item_business_house
    }
}

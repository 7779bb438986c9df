/*
 * Handles clicks for two kinds of list rows with one listener: a quick-reply option, or a
 * business-hours day toggle. Each constructor sets kind and packs its own arguments into the
 * shared untyped fields, and onClick casts them back by kind. A reply click sends id, name and
 * value to the adapter's onReplySelected and redraws the list. A day click changes that day's
 * effective flag, refreshes the row and passes the ref's element to the adapter's callback.
 */
package ai.braw.businesshours

import ai.braw.common.widget.AINormalOptionBar
import android.view.View
import app.businesshours.BusinessHoursAdapter
import app.businesshours.WeekInfo
import java.io.Serializable
import kotlin.jvm.internal.Ref

class HoursOptionClickListener : View.OnClickListener {
	// 0: 文本选项点击, 1: 营业时间开关点击
	private val kind: Int
	private val target: Any
	private val source: Any?
	private val position: Int
	private val extra: Serializable?
	private val payload: Any?

	constructor(
		itemView: AINormalOptionBar,
		adapter: BusinessHoursAdapter,
		position: Int,
		timeDetailsRef: Ref.ObjectRef<*>,
		item: WeekInfo
	) {
		kind = 1
		target = itemView
		source = adapter
		this.position = position
		extra = timeDetailsRef
		payload = item
	}

	constructor(
		adapter: QuickReplyAdapter,
		optionId: String?,
		optionName: String,
		optionValue: String,
		position: Int
	) {
		kind = 0
		target = adapter
		source = optionId
		extra = optionName
		payload = optionValue
		this.position = position
	}

	override fun onClick(v: View) {
		when (kind) {
			0 -> {
				val adapter = target as QuickReplyAdapter
				val optionId = source as String?
				adapter.onReplySelected.invoke(optionId ?: "", extra as String, payload as String)
				adapter.notifyDataSetChanged()
			}
			else -> {
				val icon = (target as AINormalOptionBar).ivLeftIcon
				val it = source as BusinessHoursAdapter
				val timeDetailsRef = extra as Ref.ObjectRef<*>
				val data = payload as WeekInfo
				// A selected left icon sets effective to 0 on every timeDetails entry whose
				// dayOfWeek equals the item id; otherwise it sets them to 1.
				if (icon.isSelected) {
					it.selectedHours?.timeDetails?.forEach { timeDetails ->
						if (timeDetails.dayOfWeek == data.id) {
							timeDetails.effective = 0
						}
					}
				} else {
					it.selectedHours?.timeDetails?.forEach { timeDetails ->
						if (timeDetails.dayOfWeek == data.id) {
							timeDetails.effective = 1
						}
					}
				}
				it.notifyItemChanged(position)
				it.callback(timeDetailsRef.element, true)
			}
		}
	}
}

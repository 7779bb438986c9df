/*
 * Shows transcript records in a RecyclerView backed by CallRecordAdapter, with an empty-state
 * layout toggled from the records and from stored trial-call preferences. onCreateView inflates
 * the binding. onViewCreated attaches the adapter and a scroll listener that asks the shared view
 * model for more data, then calls initObserver. initObserver wires the view model's LiveData to
 * RecordListConsumer, TrialCallVisibilityHandler and TrialButtonVisibilityObserver. initObserver
 * and updateRecords are open so subclasses can replace the wiring and the empty-state rule.
 */
package app.callrecord

import androidx.lifecycle.MutableLiveData
import app.chatinput.FunctionObserver
import ai.braw.aicall.model.TranscribedDataModel
import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.aicall.record.CallRecordItem
import ai.braw.aicall.record.CallRecordPersonInfoActivity
import ai.braw.common.base.app.BaseApplication
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyListBinding
import app.callbacks2.KeypadResources
import app.util.getTrailCallMaxCount
import app.util.getDataStore2
import app.util.getPreference
import com.aiphone.secondphonenumber.R

/**
 * 通话记录界面 Fragment
 *
 * 职责：
 * - 展示通话转录记录列表
 * - 通过 CallRecordAdapter 渲染列表项
 * - 监听滚动到底部事件触发加载更多
 */
open class CallRecordFragment : HiltFragmentBase(1) {

	/**
	 * Set in onCreateView; the observers and handlers reach it through the fragment, so they must
	 * not run before the view exists.
	 */
	lateinit var binding: EmptyListBinding
	/**
	 * Null until onViewCreated; updateRecords uses ?.let, so list updates that arrive earlier are
	 * dropped.
	 */
	var adapter: CallRecordAdapter? = null
	/**
	 * Scoped to the activity, so every fragment in it shares this instance and its LiveData.
	 */
	val vm: AiCallRecordVm by activityViewModels()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_call_record, container, false
		)
		binding.lifecycleOwner = this
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

		val thisCallRecords = ArrayList<TranscribedDataModel>()
		// Starts empty; updateRecords later swaps in a fresh copy of the records.
		adapter = CallRecordAdapter(thisCallRecords)
		adapter!!.listener = CallRecordFragmentListener(this)
		binding.recyclerView.adapter = adapter!!

		// 滚动到底部时加载更多
		binding.recyclerView.addOnScrollListener(
			object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(
					recyclerView: RecyclerView, newState: Int
				) {
					super.onScrollStateChanged(recyclerView, newState)
					val llManager =
						recyclerView.layoutManager as LinearLayoutManager
					// Loading more fires only once scrolling stops and the list cannot move
					// further down, and only if the last item is fully visible; with 10 items,
					// position 9 must be fully visible.
					if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
							1
						)
					) {
						val lastPosition =
							llManager.findLastCompletelyVisibleItemPosition()
						if (lastPosition == llManager.itemCount - 1) {
							vm.handleScrollToBottom(recyclerView.context)
						}
					}
				}
			}
		)

		initObserver()
	}

	open fun initObserver() {
		// 无论在哪个界面，先判断一遍通话记录，显示/隐藏试用通话按钮
		val oldContactItem = vm.callRecordItemsLiveData.value

		// When the view model already holds items, a copy is fetched right away with
		// RecordListConsumer mode 0; the observer registered next handles later values with mode
		// 2.
		if (oldContactItem != null) {
			val cRecords = ArrayList<CallRecordItem>(oldContactItem)
			vm.fetchCallRecords(cRecords, RecordListConsumer(this, 0))
		}

		vm.callRecordItemsLiveData.observe(
			viewLifecycleOwner,
			FunctionObserver(
				1,
				RecordListConsumer(this, 2)
			)
		)

		(vm.loadingState as MutableLiveData<Boolean?>).observe(viewLifecycleOwner, FunctionObserver(1, TrialCallVisibilityHandler(this)))

		(vm.pendingRequest as MutableLiveData<Boolean?>).observe(viewLifecycleOwner, FunctionObserver(1,
				TrialButtonVisibilityObserver(this)))
	}

	/**
	 * 刷新列表 UI
	 * 根据最新的记录列表更新 RecyclerView 和空状态显示
	 */
	open fun updateRecords(records: List<TranscribedDataModel>) {
		// The list is hidden only when there are no records and no trial call can be offered: the
		// config forbids it, TRY_CALL_COUNT1 reached the maximum, or try_call_show is false. A
		// null aiCallConfig does not by itself count as forbidding.
		if (records.isEmpty() &&
			(BaseApplication.instance.appConfig.aiCallConfig?.canTryCall() == false ||
			(getPreference(getDataStore2(BaseApplication.instance), "TRY_CALL_COUNT1", 0)
				?: 0) >= getTrailCallMaxCount(BaseApplication.instance) ||
			!(getPreference(getDataStore2(BaseApplication.instance), "try_call_show", true)!!))
		) {
			binding.emptyState.emptyLayout.visibility = View.VISIBLE
			binding.recyclerView.visibility = View.GONE
		} else {
			binding.recyclerView.visibility = View.VISIBLE
			// The empty layout stays hidden while loading or while click_trial_btn is false, and
			// is shown only after that preference is true.
			if (vm.loadingState.value == true) {
				binding.emptyState.emptyLayout.visibility = View.GONE
			} else
				if (!(getPreference(getDataStore2(BaseApplication.instance), "click_trial_btn", false)!!)) {
					binding.emptyState.emptyLayout.visibility = View.GONE
				} else {
					binding.emptyState.emptyLayout.visibility = View.VISIBLE
				}
			adapter?.let {
				// A new list is copied so later changes to the caller's list do not reach the
				// adapter; the whole list is then redrawn.
				it.records = ArrayList(records)
				it.notifyDataSetChanged()
			}

		}

	}

	companion object {
		/**
		 * Starts CallRecordPersonInfoActivity for one list item, passing every merged call id so
		 * the detail screen covers the whole group.
		 */
		fun openPersonInfo(fragment: CallRecordFragment, callRecord: CallRecordItem) {
			val ids = callRecord.mergeCallRecordList.joinToString()

			// Type 5 gets a prefixed name and a bot drawable; other types use remoteName, falling
			// back to the contact nick, which may also be null.
			val nickName = when (callRecord.type) {
				5 ->
					KeypadResources.customerNamePrefixFor(callRecord.remoteName ?: "")

				else ->  callRecord.remoteName ?:  callRecord.contactInfo?.nick
			}
			val avatar = when (callRecord.type) {
				5 -> R.drawable.icon_ai_bot_fill
				else -> callRecord.getAvatarPath()
			}

			val intent = Intent(fragment.requireActivity(), CallRecordPersonInfoActivity::class.java)
			intent.putExtra("number", callRecord.number)
			intent.putExtra("name", nickName)
			intent.putExtra("areaCode", callRecord.areaCode)
			// A drawable id goes under avatarRes and a path under avatarPath; any other value,
			// including null, adds neither extra.
			when (avatar) {
				is String -> intent.putExtra("avatarPath", avatar)
				is Int -> intent.putExtra("avatarRes", avatar)
			}
			intent.putExtra("isInContact", callRecord.isInContact())

			// 传递所有相关的通话记录 id，格式为 1, 2, 3...
			intent.putExtra("mergedCallIdList", ids)
			fragment.requireActivity().startActivity(intent)
		}
	}
}

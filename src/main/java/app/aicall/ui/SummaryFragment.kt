/*
 * Shows the call's AI summary list in a reversed vertical layout, using the summary adapter that
 * the call view model owns. If no view model was assigned beforehand, it takes one from the first
 * CallingActivity in the app's activity stack; without one the view stays unbound. Observers on
 * the selected transcript and on the speech translation state update the panel for as long as the
 * view exists.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.common.base.app.BaseApplication
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContactInfoBinding
import app.chatinput.FunctionObserver
import com.aiphone.secondphonenumber.R

class SummaryFragment : Fragment() {
    lateinit var binding: ContactInfoBinding
    var viewModel: CallAiViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps an assigned or looked-up view model across configuration
        // changes, so the lookup below is skipped on recreation.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_summary, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) {
            val activity = BaseApplication.Companion.getInstance().activityStack.firstOrNull{it is CallingActivity}
            if (activity is CallingActivity) {
                viewModel = activity.callAiViewModel
            }
        }
        // Without a view model, no list, button or observer is set up.
        val viewModel = viewModel ?: return
        binding.summaryList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
            reverseLayout = true
        }
        val adapter = viewModel.summaryAdapter
        binding.summaryList.setAdapter(adapter)
        // The empty view is hidden once there is summary data or a selected transcript; this
        // method never shows it again.
        if (adapter.data.isNotEmpty() || viewModel.selectedTranscript.value != null) {
            binding.emptyView.setVisibility(View.GONE)
        }
        adapter.numbers = HideSummaryTipsAction(this)
        val onClickListener = View.OnClickListener {
            viewModel.refreshAISummary()
        }
        binding.actionButton.setOnClickListener(onClickListener)
        // Observers follow the view lifecycle, so they stop when the view is destroyed even though
        // the fragment instance is retained.
        viewModel.selectedTranscript.observe(this.getViewLifecycleOwner(), FunctionObserver(11, SelectedTranscriptObserver(this)))
        viewModel.isSpeechTranslating.observe(this.getViewLifecycleOwner(), FunctionObserver(11, SummaryPanelToggle(this, viewModel)))
    }

    companion object {
        const val INITIAL_ID = 0
    }
}

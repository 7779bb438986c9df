/*
 * Shows a full-screen dialog for searching the transcript of a call held by CallAiViewModel. The
 * view model comes from the constructor or, when the dialog is re-created, from the
 * CallingActivity on the activity stack. onCreateView inflates the binding. onViewCreated then
 * resolves the view model, grabs the transcript items and sets up the clear listeners, the result
 * adapter and the SearchInputCollector coroutine. Last, it pre-fills any initial query. onResume
 * raises the keyboard only when no initial query was given.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.common.base.app.BaseApplication
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ai.braw.businesshours.CallTranscriptSearchAdapter
import app.analytics.EventRouter
import app.binding.SearchListBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

class CallSearchFragment(
    viewModel: CallAiViewModel? = null,
    val initialQuery: String? = null,
) : DialogFragment() {
    // Null when the system re-creates the dialog with no arguments (after the process was killed):
    // onViewCreated then takes the view model of the CallingActivity on the activity stack, as
    // CallAiDialogFragment does, and without one the dialog closes.
    lateinit var viewModel: CallAiViewModel

    init {
        // Assigned only when non-null, so the lateinit stays uninitialized and onViewCreated can
        // detect that it must find a view model itself.
        viewModel?.let { this.viewModel = it }
    }
    lateinit var mBinding: SearchListBinding
    lateinit var searchAdapter: CallTranscriptSearchAdapter
    /**
     * Points to the transcript adapter's item list, taken in onViewCreated.
     */
    var historyList: ArrayList<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, with its constructor arguments, across configuration
        // changes.
        retainInstance = true
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        dialog?.window?.setDimAmount(0.0f)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.call_conversation_search, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // With a query passed in, focus and keyboard are left alone.
        if (initialQuery == null) {
            mBinding.searchInput.requestFocus()
            mBinding.searchInput.isFocusableInTouchMode
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            lifecycleScope.launch {
                showKeyboardCoroutine(imm, this@CallSearchFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::viewModel.isInitialized) {
            // With no CallingActivity on the stack, dismiss runs and the rest of the setup is
            // skipped.
            viewModel = (BaseApplication.instance.activityStack.find { it is CallingActivity } as? CallingActivity)?.viewModel ?: return dismiss()
        }
        dialog?.window?.statusBarColor = requireContext().getColor(R.color.bg_main)
        dialog?.window?.navigationBarColor = requireContext().getColor(R.color.bg_main)
        historyList = viewModel.transcriptAdapter.items
        // One listener class serves both views; kind 0 is for the empty view and kind 1 for the
        // icon, which starts hidden.
        mBinding.emptyView.setOnClickListener(ClearTextClickListener(this@CallSearchFragment, 0))
        mBinding.iconView.visibility = View.GONE
        mBinding.iconView.setOnClickListener(ClearTextClickListener(this@CallSearchFragment, 1))
        searchAdapter = CallTranscriptSearchAdapter(SearchResultClickAction(this))
        mBinding.listView.adapter = searchAdapter
        // The collector runs in the fragment's lifecycle scope and is cancelled with it.
        lifecycleScope.launch {
            SearchInputCollector(this@CallSearchFragment)(this)
        }
        initialQuery?.let {
            mBinding.searchInput.setText(initialQuery)
        }
        // Sent each time the view is created, including after re-creation.
        EventRouter.instance.trackSimpleEvent("call_detail_search", null)
    }
}

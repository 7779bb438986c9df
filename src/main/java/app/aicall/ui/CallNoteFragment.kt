/*
 * Shows a note-entry screen during an AI call and lists the notes from a CallAiViewModel through
 * NoteHistoryAdapter. When no view model was assigned, it takes the one held by a CallingActivity
 * found on the application's activity stack. Sending is handed to CallNoteSendClickListener, which
 * gets this fragment, the view model and the adapter. If no view model can be found, onViewCreated
 * returns early and leaves the list, watcher and click listener unset.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.common.base.app.BaseApplication
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ai.braw.businesshours.NoteHistoryAdapter
import app.binding.EditSearchBinding
import com.aiphone.secondphonenumber.R

class CallNoteFragment : Fragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var viewModel: CallAiViewModel? = null

    lateinit var binding: EditSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment instance, and with it the viewModel field, across
        // configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so nothing may read it before this inflation of dialog_call_note
        // has run.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_call_note, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) {
            // Borrow the view model of the running call screen, if one is on the stack
            BaseApplication.instance.activityStack
                .firstOrNull { it is CallingActivity }
                ?.takeIf { it is CallingActivity }
                ?.also { viewModel = (it as CallingActivity).callAiViewModel }
        }
        // With no view model, the view stays inflated but nothing below is wired up.
        val aiViewModel = viewModel ?: return
        val intent = requireActivity()
        val recyclerView = binding.recyclerView
        val sendButton = binding.sendButton
        val editText = binding.editText
        // The button starts disabled because the field is empty at first; the watcher then sets it
        // on every change, so typing "a" enables it and deleting back to "" disables it again.
        sendButton.isEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(intent)
        val adapter = NoteHistoryAdapter(aiViewModel)
        recyclerView.adapter = adapter
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val sendButton = binding.sendButton
                val text = s?.toString() ?: ""
                val hasText = text.length > 0
                sendButton.isEnabled = hasText
            }
        })
        // The hint and tip views stay visible only while the view model's chat history is empty.
        if (!aiViewModel.chatHistory.isEmpty()) {
            binding.hintView.setVisibility(View.GONE)
            binding.tipView.setVisibility(View.GONE)
        }
        binding.sendButton.setOnClickListener(
            CallNoteSendClickListener(this, aiViewModel, adapter)
        )
        editText.requestFocus()
        editText.isFocusableInTouchMode()
    }
}

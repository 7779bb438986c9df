/*
 * Shows the transcribed call-record list. onCreateView inflates the layout through data binding.
 * onViewCreated must run after it because it reads mBinding; it attaches a vertical
 * LinearLayoutManager and the lazily built adapter to the list, then observes the view model's
 * contacts and call-record LiveData.
 */
package app.callrecord

import app.chatinput.FunctionObserver
import ai.braw.aicall.record.AiCallRecordVm
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EmptyStateBaseBinding
import com.aiphone.secondphonenumber.R
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider

class TranscribedFragment() : HiltFragmentBase(2) {

    companion object {
        const val DEFAULT_ID: Int = 0
    }

    /**
     * Set only in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var mBinding: EmptyStateBaseBinding

    /**
     * The store, extras and factory for AiCallRecordVm each come from a helper bound to this
     * fragment, and the view model is fetched on first access.
     */
    val viewModel by createViewModelLazy(
        AiCallRecordVm::class,
        { FragmentActivityLookup(this, 4).invoke() as ViewModelStore },
        ActivityExtrasFactory(this, 2),
        { FragmentActivityLookup(this, 5).invoke() as ViewModelProvider.Factory }
    )

    val adapter by lazy(TranscriptAdapterSupplier(this))


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_transcribed_fragment, container, false
        )
        // Lets LiveData bound in the layout update while this fragment is active.
        mBinding.lifecycleOwner = this@TranscribedFragment
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.list.let { list ->
            val layoutManager = LinearLayoutManager(requireContext())
            list.layoutManager = layoutManager
            list.adapter = adapter
        }
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed; they
        // differ only in the index passed to TranscribedListConsumer.
        viewModel.contactsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(4, TranscribedListConsumer(0, this))
        )
        viewModel.callRecordListSource.observe(
            viewLifecycleOwner,
            FunctionObserver(4, TranscribedListConsumer(1, this))
        )
    }
}

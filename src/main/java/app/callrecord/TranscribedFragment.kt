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

class TranscribedFragment() : HiltFragmentBase(2) {

    companion object {
        const val DEFAULT_ID: Int = 0
    }

    /**
     * Set in onCreateView. Reading it earlier throws because it is lateinit.
     */
    lateinit var mBinding: EmptyStateBaseBinding

    val viewModel by jf.f_2.v(
        this,
        AiCallRecordVm::class,
        FragmentActivityLookup(this, 4),
        ActivityExtrasFactory(this, 2),
        FragmentActivityLookup(this, 5)
    )

    val adapter by lazy(TranscriptAdapterSupplier(this))


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the container attaches the returned view itself. Attaching
        // here as well would add it twice.
        mBinding = androidx.databinding.d_2.b(
            inflater, R.layout.layout_transcribed_fragment, container, false
        )
        mBinding.i1(this@TranscribedFragment)
        return mBinding.D
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so mBinding is already set.
        mBinding.listView.let { list ->
            val layoutManager = LinearLayoutManager(requireContext())
            list.layoutManager = layoutManager
            list.adapter = adapter
        }
        // viewLifecycleOwner ties each observer to the view's lifetime rather than the fragment's,
        // so recreated views do not stack observers.
        viewModel.contactsLiveData.e(
            viewLifecycleOwner,
            FunctionObserver(4, TranscribedListConsumer(this, 0))
        )
        viewModel.callRecordListSource.e(
            viewLifecycleOwner,
            FunctionObserver(4, TranscribedListConsumer(this, 1))
        )
    }
}

/*
 * Shows the message signatures for one phone number, which it reads from the "NUMBER" extra.
 * initView passes that number to MessageSignatureViewModel and sets up the list. initObserver
 * installs a new adapter each time messageSignatureList emits a result that handleResult accepts.
 * The base class calls the layoutId and getVM hooks.
 */
package ai.braw.number.setting

import ai.braw.common.base.vm.BaseViewModel
import app.databinding.ListTitleBinding
import ai.braw.number.model.MessageSignatureViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import ai.braw.common.widget.setOnRightClickListener
import app.businesshours.MessageSignatureAdapter

@AndroidEntryPoint
class MessageSignatureActivity : Hilt_MessageSignatureActivity<BaseViewModel, ListTitleBinding>() {

    override fun layoutId(): Int = R.layout.activity_message_signature

    /**
     * Scoped to this activity. getVM hands this instance to the base class as a BaseViewModel.
     */
    val vm: MessageSignatureViewModel by viewModels()

    override fun getVM(): BaseViewModel = vm

    override fun initObserver() {
        // Each emission creates a new adapter over the items, instead of updating the existing
        // one.
        vm.messageSignatureList.observe(this, { result ->
            result.handleResult { items -> mBinding.recyclerView.adapter = MessageSignatureAdapter(items) }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string.
        vm.phoneNumber = intent.getStringExtra("NUMBER") ?: ""
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MessageSignatureActivity)
            // A null item animator turns off row change animations.
            itemAnimator = null
        }
        // The right title action saves the signatures and closes the page.
        mBinding.titleBar.setOnRightClickListener {
            vm.save()
            finish()
        }
    }

    companion object {
        /** Opens this screen for [number] (the "NUMBER" extra it reads). */
        @JvmStatic
        fun start(context: android.content.Context, number: String) {
            context.startActivity(android.content.Intent(context, MessageSignatureActivity::class.java).putExtra("NUMBER", number))
        }
    }
}

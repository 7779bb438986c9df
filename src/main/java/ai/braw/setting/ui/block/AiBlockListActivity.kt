/*
 * Lists the user's blocked numbers and lets them add a number through a bottom-sheet input dialog.
 * The view model's resultData feeds the list through the observer set up in initObserver. initView
 * connects the select-all, delete, title-bar and add buttons to small listener objects, each built
 * with this activity and an index. When the launching intent carries an "add1BlockNumber" extra,
 * the dialog opens at once with that number already filled in. The number is formatted through the
 * IAiChat service, and both its raw and formatted forms are written to TextConstants' fields.
 */
package ai.braw.setting.ui.block

import android.content.Intent

import android.content.Context

import android.app.Activity

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.widget.DialogInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.BaseInputDialogBinding
import app.block.ActivityHolder
import app.block.BlockDialogCallback
import app.block.BlockListActionTask
import app.block.BlockListClickListener
import app.block.BlockNumberAdapter as NavigationMenuAdapter
import app.chatinput.FunctionObserver
import app.databinding2.AbstractBlockListBinding
import app.dialog.HideKeyboardOnDismissListener
import app.dialog.KeyboardDismissAction
import app.dialog.ShowKeyboardOnShowListener
import app.dialog.TextConstants
import app.info.IAiChat
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ServiceProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import ai.braw.common.widget.setOnRightClickListener

@AndroidEntryPoint
class AiBlockListActivity : Hilt_AiBlockListActivity<BaseViewModel, AbstractBlockListBinding>() {
    val viewModel by viewModels<AiBlockListVm>()

    @JvmField var blockAdapter: NavigationMenuAdapter? = null

    var isDialogShowing = false

    /**
     * Stays empty unless the launch intent carries "add1BlockNumber"; a non-empty value both opens
     * the dialog at startup and fills in its field.
     */
    private var initNumber: String = ""

    override fun getVM(): BaseViewModel {
        return viewModel
    }

    override fun initObserver() {
        // The observer is bound to this activity's lifecycle, so list updates reach
        // BlockListUpdater only while the screen is active.
        viewModel.resultData.observe(this, FunctionObserver(15, BlockListUpdater(this)))

    }

    override fun initVariableVmId(): Int {
        return 7
    }

    override fun initView(savedInstanceState: Bundle?) {
        if(intent!=null){
            if(intent.hasExtra("add1BlockNumber")){
                // An extra that is present but null falls back to "", which keeps the dialog from
                // opening.
                initNumber = intent.getStringExtra("add1BlockNumber")?:""
            }
        }

        if(!TextUtils.isEmpty(initNumber)){
            showBlockDialog()
        }

        blockAdapter = NavigationMenuAdapter(BlockListActionTask(this, 0))
        // One listener instance serves both the icon and its text label, so tapping either one has
        // the same effect.
        val selectAllListener = BlockListClickListener(this, 0)
        val deleteListener = BlockListClickListener(this, 1)
        mBinding.selectAllIcon.setOnClickListener(selectAllListener)
        mBinding.selectAllText.setOnClickListener(selectAllListener)
        mBinding.deleteIcon.setOnClickListener(deleteListener)
        mBinding.deleteText.setOnClickListener(deleteListener)
        // The non-null assertion holds because the adapter was assigned a few lines above, in this
        // same method.
        blockAdapter!!.checkedItem = ActivityHolder(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = blockAdapter

        mBinding.titleBar.setOnRightClickListener(BlockListActionTask(this, 1))
        mBinding.addBlockNumberButton.setOnClickListener(BlockListClickListener(this, 2))
    }

    override fun layoutId(): Int = R.layout.activity_ai_block_list

    /**
     * Builds a new dialog on each call. The layout is inflated with data binding, and a
     * PhoneFormatTextWatcher is attached to the number field. KeyboardDismissAction receives the
     * field, this activity, the dialog and the BlockDialogCallback, and the confirm listener
     * receives that same callback.
     */
    fun showBlockDialog() {
        val dialogInfo = DialogInfo().apply {
            title = getString(R.string.str_block_calls_and_txt)
            confirmText = getString(R.string.block)
            cancelText = getString(R.string.cancel3)
            hint = getString(R.string.number)
        }

        val clickListener = BlockDialogCallback(this)
        val binding = DataBindingUtil.inflate<BaseInputDialogBinding>(
            LayoutInflater.from(this),
            R.layout.common_new_block_number_dialog, null, false
        )

        val my_keyboard_view = binding.root.findViewById<EditText>(R.id.editNumberEt)
        val phoneFormat = PhoneFormatTextWatcher(my_keyboard_view)
        my_keyboard_view.addTextChangedListener(phoneFormat)

        val dialog = BottomSheetDialog(this, R.style.common_bottom_dialog).apply {
            setContentView(binding.root)
        }

        // Gives the input field a Done action on the keyboard.
        binding.inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        val presenter = KeyboardDismissAction(
            my_keyboard_view, this, dialog, clickListener
        )
        binding.presenter = presenter
        binding.dialogInfo = dialogInfo

        // Runs only when the screen was opened with a number: textTwo gets the raw number and
        // textOne its formatted form, which is also placed in the input field.
        if (!TextUtils.isEmpty(initNumber)) {
            TextConstants.textTwo = initNumber
            val chatService =
                ServiceProvider.load(IAiChat::class.java)
            TextConstants.textOne = chatService.formatNumber(initNumber, true)
            binding.inputEditText.setText(TextConstants.textOne)
        }
        binding.confirmView.setOnClickListener(
            BlockNumberConfirmClickListener(
                binding,
                clickListener,
                dialog
            )
        )
        // The keyboard is raised for the number field once the sheet is shown, and hidden again
        // when the sheet is dismissed.
        dialog.setOnShowListener(ShowKeyboardOnShowListener(dialog, my_keyboard_view))
        dialog.setOnDismissListener(
            HideKeyboardOnDismissListener(
                my_keyboard_view,
                this
            )
        )
        dialog.show()
    }

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AiBlockListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }
}

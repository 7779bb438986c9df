/*
 * Edits the account display name. The field opens with the stored userName, or with a default
 * built from aiUCode when that is empty. The delete button, the text watcher and the title bar's
 * RenameSaveAction all act on the field, and the save reaches RenameVm through the viewModel
 * property. The screen closes when RenameVm's nameLiveData emits.
 */
package ai.braw.setting.ui.account

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AbstractRenameBinding
import listener.NoteTextWatcher
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.common.base.app.getUser

@AndroidEntryPoint
class RenameActivity : Hilt_RenameActivity<BaseViewModel, AbstractRenameBinding>() {

    companion object {
        /** Opens the rename screen from [activity] (the form the account screens call). */
        @JvmStatic
        fun start(activity: android.app.Activity) = startAppCompatActivity(activity)

        /** Opens the rename screen from [activity]. */
        @JvmStatic
        fun startAppCompatActivity(activity: android.app.Activity) {
            activity.startActivity(android.content.Intent(activity, RenameActivity::class.java))
        }
    }

    private val renameVm : RenameVm by viewModels()

    /** The rename view model, for the split-out save action. */
    val viewModel: RenameVm get() = renameVm

    override fun getVM(): BaseViewModel {
        return renameVm
    }

    override fun initObserver() {
        // Any posted name finishes the screen; RenameVm posts only after the server accepts the
        // rename, so a failed save leaves the screen open.
        renameVm.nameLiveData.observe(this) {
            finish()
        }
    }

    override fun initVariableVmId(): Int {
        return 7
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Same default as the account screen: a code shorter than four characters is appended
        // whole, and a null code leaves just "ap.user".
        mBinding.nameEditText.setText(
            BaseApplication.getInstance().user.userName.takeIf { it.isNotEmpty() }
                ?: run{
                 "ap.user" +   BaseApplication.getInstance().user.extInfo?.aiUCode?.takeLast(4).orEmpty()
                })

        mBinding.nameEditText.viewTreeObserver.addOnGlobalLayoutListener(RenameFocusLayoutListener(this))

        mBinding.nameEditText.addTextChangedListener(NoteTextWatcher(this, 17))
        mBinding.deleteButton.setOnClickListener(
            RenameClearClickListener(
                this,
            )
        )
        mBinding.titleBar.setOnRightClickListener(RenameSaveAction(this))
    }

    override fun layoutId(): Int {
        return R.layout.activity_rename
    }

}

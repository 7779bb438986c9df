/*
 * Shows the reply panel of the AI keyboard, driven by the shared view model. Error, response,
 * loading and toast values each have an observer that switches the bound content views, and the
 * error and response views are shown one at a time. A tap on a reply item opens the category popup
 * for the current orientation. The binding must be inflated before any observer or click runs,
 * because every access uses mBinding!!.
 */
package ai.braw.libchatinput.aikeyboard.reply

import ai.braw.libchatinput.aikeyboard.AiKeyboardShareViewModel
import ai.braw.libchatinput.aikeyboard.common.view.AiKeyboardBaseDbView
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import com.aiphone.secondphonenumber.R
import app.binding2.ReplyBinding
class ReplyView(
    shareViewModel: AiKeyboardShareViewModel,
    context: Context
) : AiKeyboardBaseDbView<ReplyBinding>(
    shareViewModel, context, null, 0
) {
    override val layoutId: Int
        get() = R.layout.layout_ai_keyboard_reply
    override fun observeViewModel() {
        mShareViewModel.errorText.observe(mLifecycleOwner) {
            // errorText holds a string resource id. Zero or a negative value means no error and is
            // ignored; a positive id is shown in the retry line and the response view is hidden.
            if (it <= 0) return@observe
            mBinding!!.replyContent.iAiKeyboardContentLayout.mtvRetryError.visibility =
                KEYBOARD_VISIBLE
            mBinding!!.replyContent.iAiKeyboardContentLayout.mtvRetryError.setText(it)
            mBinding!!.replyContent.iAiKeyboardContentLayout.tvResponse.visibility =
                KEYBOARD_GONE
        }
        mShareViewModel.responseText.observe(mLifecycleOwner) {
            // Empty or null text is ignored, which keeps a shown error visible until a real
            // response arrives.
            if (it.isNullOrEmpty()) return@observe
            mBinding!!.replyContent.iAiKeyboardContentLayout.mtvRetryError.visibility =
                KEYBOARD_GONE
            mBinding!!.replyContent.iAiKeyboardContentLayout.tvResponse.visibility =
                KEYBOARD_VISIBLE
            mBinding!!.replyContent.iAiKeyboardContentLayout.tvResponse.scrollableText(
                mContext,
                it
            )
        }
        mShareViewModel.loading.observe(mLifecycleOwner) {
            mBinding!!.replyContent.iAiKeyboardContentLayout.pbIasdv.visibility =
                if (it) KEYBOARD_VISIBLE else KEYBOARD_GONE
        }
        mShareViewModel.toastText.observe(mLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            Toast.makeText(mContext, it, Toast.LENGTH_SHORT)
                .show()
            // Clearing right after the toast keeps the message from showing again if the last
            // value is delivered once more; the guard above then stops an empty value.
            mShareViewModel.clearToast()
        }
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
        mBinding!!.replyContent.setItemClickListener { index ->
            if (mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mBinding!!.ivPopupContainer.visibility = KEYBOARD_VISIBLE
                mBinding!!.ivPopupCategory.setItem(index)
                mBinding!!.ivPopupCategory.click(index)
            } else {
                mBinding!!.ivPopupContainer.visibility = KEYBOARD_VISIBLE
                mBinding!!.ivPopupCategoryLandscape.setItem(index)
                mBinding!!.ivPopupCategoryLandscape.click(index)
            }
        }
    }
    companion object {
        const val DEFAULT_MODE = 0
    }
}

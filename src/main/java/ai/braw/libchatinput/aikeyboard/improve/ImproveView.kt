/*
 * Shows the improve panel of the AI keyboard and keeps it in step with the shared view model.
 * observeViewModel subscribes to loading, response and send-enable state and toggles the matching
 * views in the bound layout. setupListeners sends a tap on an improve item to the portrait or
 * landscape category popup. Every handler reaches the views through mBinding!!, so the binding
 * must already exist when observers fire or clicks arrive.
 */
package ai.braw.libchatinput.aikeyboard.improve

import ai.braw.libchatinput.aikeyboard.AiKeyboardShareViewModel
import ai.braw.libchatinput.aikeyboard.common.view.AiKeyboardBaseDbView
import android.content.Context
import android.content.res.Configuration
import com.aiphone.secondphonenumber.R
import databinding.ImproveBinding

class ImproveView(
    shareViewModel: AiKeyboardShareViewModel,
    context: Context
) : AiKeyboardBaseDbView<ImproveBinding>(
    shareViewModel, context,
    null, 0
) {
    override val layoutId: Int
        get() {  return R.layout.layout_ai_keyboard_improve }
    override fun observeViewModel() {
        mShareViewModel.loadingState.observe(mLifecycleOwner) {
            // State 0 leaves the loading row untouched, 1 shows it, and any other value, such as
            // 2, hides it.
            if (it == 0) return@observe
            mBinding!!.improveContent.iAiKeyboardContentLayout.llLoading.visibility =
                if (it == 1) {
                    KEYBOARD_VISIBLE
                } else {
                    KEYBOARD_GONE
                }
        }
        mShareViewModel.responseText.observe(mLifecycleOwner) {
            // Null or empty text is skipped, so the previous response and error views stay as they
            // are; otherwise the error line is hidden and the response is shown.
            if (it.isNullOrEmpty()) return@observe
            mBinding!!.improveContent.iAiKeyboardContentLayout.mtvRetryError.visibility =
                KEYBOARD_GONE
            mBinding!!.improveContent.iAiKeyboardContentLayout.tvResponse.visibility =
                KEYBOARD_VISIBLE
            mBinding!!.improveContent.iAiKeyboardContentLayout.tvResponse.scrollableText(
                mContext,
                it
            )
        }
        mShareViewModel.loading.observe(mLifecycleOwner) {
            mBinding!!.improveContent.iAiKeyboardContentLayout.pbIasdv.visibility =
                if (it) KEYBOARD_VISIBLE else KEYBOARD_GONE
        }
        mShareViewModel.sendEnabled.observe(mLifecycleOwner) {
            // One flag enables or disables both the regenerate and save buttons together.
            mBinding!!.improveContent.iAiKeyboardContentLayout.icRegenerateLayout.icRegenerate.isEnable =
                it
            mBinding!!.improveContent.iAiKeyboardContentLayout.icRegenerateLayout.icSaveText.isEnable =
                it
        }
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
        mBinding!!.improveContent.setItemClickListener { position ->
            if (mContext.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mBinding!!.ivPopupContainer.visibility = KEYBOARD_VISIBLE
                mBinding!!.ivPopupCategory.setItem(position)
                mBinding!!.ivPopupCategory.click(position)
            } else {
                mBinding!!.ivPopupContainer.visibility = KEYBOARD_VISIBLE
                mBinding!!.ivPopupCategoryLandscape.setItem(position)
                mBinding!!.ivPopupCategoryLandscape.click(position)
            }
        }
    }

    companion object{
        const val DEFAULT_MODE = 0
    }
}

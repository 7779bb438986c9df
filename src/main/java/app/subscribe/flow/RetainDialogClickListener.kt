package app.subscribe.flow

import android.view.View
import app.ui.binding3.SubscribeWithGiftRetainDialogBinding
import subscribe.SubscribeWithGiftPageActivity

/**
 * Click on one of the three options of the gift page's retain dialog (index 0, 1, 2): that option
 * is shown selected and the dialog's banner turns to the matching page.
 */
class RetainDialogClickListener(
    private val activity: SubscribeWithGiftPageActivity,
    private val binding: SubscribeWithGiftRetainDialogBinding,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val options = listOf(binding.firstOption, binding.secondOption, binding.thirdOption)
        options.forEachIndexed { i, option -> option.isSelected = i == index }
        val banner = binding.banner
        val count = banner.realCount
        if (count > 0) {
            // With the infinite loop on, page 0 of the adapter is the copy of the last page.
            val page = index % count
            banner.setCurrentItem(if (banner.isInfiniteLoop) page + 1 else page, true)
        }
    }
}

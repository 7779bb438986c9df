package ai.braw.aiphone.ui

import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown
import app.info.IAiChat
import app.logging2.Logger2
import java.util.ServiceLoader

/**
 * The bottom tabs of MainActivity: tab 1 opens the face-to-face translation, the others move the
 * pager. Un-merged from aicall.calls.SwitchLambda (kind 15). The earphone hint and the rank
 * notification of that kind read IpPhoneBle / NotificationHelper / MainActivity.bleHint and
 * needShowNotification, which belong to another version of the app and stand nowhere here.
 */
class MainTabSelectListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        onIndex((p1 as Number).toInt())
        return Unit
    }

    fun onIndex(index: Int) {
        Logger2.debug("tagMainPage", "select bottom index  : $index")
        val activity = first as MainActivity
        // Selecting the current tab does nothing.
        if (index != activity.mViewModel.currentItem) {
            // Index 1 opens the face-to-face screen and does not move the pager. The previous
            // index is saved before being overwritten, because the posted runnable needs
            // it.
            if (index == 1) {
                ServiceLoader.load(IAiChat::class.java).first().openFaceTransfer(activity)
                val lastIndex = activity.mViewModel.currentItem
                activity.mViewModel.currentItem = index
                val view = second as AIBottomNavigationViewUpDown
                // The tab switch is posted, so it runs after this callback returns on the
                // UI thread (app.businesshours SwitchRunnable kind 3: reselect the last tab).
                view.post { view.setItemSelect(lastIndex) }
            } else {
                activity.mViewModel.currentItem = index
                activity.viewpager.setCurrentItem(index, false)
            }
        }
    }
}

package popup

import android.view.View
import android.widget.PopupMenu

/**
 * Shows the menu resource menuRes as a popup anchored at anchor; a picked item's id goes to
 * onItemClick (ChatActivityListener: a message's long-click menu).
 */
fun showPopupMenu(anchor: View, menuRes: Int, onItemClick: (Int) -> Unit) {
    val popupMenu = PopupMenu(anchor.context, anchor)
    popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
    popupMenu.setOnMenuItemClickListener { item ->
        onItemClick(item.itemId)
        true
    }
    popupMenu.show()
}

package app.contacts.add

import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.SelectContactActivity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.IndexSection

/**
 * The leading section of SelectContactActivity's index list: the favourite contacts, above the
 * letter groups. The caller hands one blank row; that row holds the list of favourites, which the
 * activity's ContactVm publishes as messageLiveData (MergeContactsJob puts the favourited contacts
 * there), shown by ContactPickAdapter (item_pick_hot_contact rows). That adapter is the activity's
 * selectionListener, and a tap on a favourite goes to onContactClick(true, ...). With no favourites
 * the row takes no space.
 */
class ContactHeaderAdapter(val activity: SelectContactActivity, rows: ArrayList<String>) :
    IndexSection(null, null, rows) {

    private val favourites = ArrayList<ContactEntity>()

    private val favouriteAdapter =
        ContactPickAdapter(activity, favourites, "", activity.contactVm, HotContactClickCallback(activity))

    init {
        activity.selectionListener = favouriteAdapter
        activity.contactVm.messageLiveData.observe(activity) { list ->
            favourites.clear()
            favourites.addAll(list.orEmpty())
            favouriteAdapter.notifyDataSetChanged()
            // Rebinds the header row, so it shows or hides with the list.
            headerDecor.notifyItemsChanged()
        }
    }

    override fun getItemViewType(): Int = 2

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val favouriteList = RecyclerView(parent.context).apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = favouriteAdapter
        }
        return object : RecyclerView.ViewHolder(favouriteList) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: Any?) {
        val row = holder?.itemView ?: return
        val params = row.layoutParams ?: RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = if (favourites.isEmpty()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        row.layoutParams = params
    }
}

package app.contacts.add

import ai.braw.contacts.ui.SelectContactActivity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.task.IndexSection

/**
 * The leading section of SelectContactActivity's index list: the rows it is given (one blank
 * entry) ahead of the letter groups, each an empty row with no click.
 */
class ContactHeaderAdapter(val activity: SelectContactActivity, rows: ArrayList<String>) :
    IndexSection(null, null, rows) {

    override fun getItemViewType(): Int = 2

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: Any?) {}
}

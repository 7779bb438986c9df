package contactsearch

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of SearchContactAdapter. The adapter sets binding right after inflating the row and
 * casts it back when binding.
 */
class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding? = null
}

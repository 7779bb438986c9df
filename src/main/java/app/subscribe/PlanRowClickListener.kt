package app.subscribe

import android.view.View

/**
 * A plan row of PlanListAdapter (mode 0): selects the row and redraws the list.
 * Un-merged from app.subscribe.ClickDispatcher (kind 0); target and payload as it passed them.
 */
class PlanRowClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = target as PlanListAdapter
        // adapterPosition is read at click time, so the selection follows the holder after
        // items move. It is RecyclerView.NO_POSITION (-1) while an update is pending, which
        // leaves no row selected. The full refresh also clears the old highlight.
        adapter.selectedPosition = (payload as SubscribeViewHolder).adapterPosition
        adapter.notifyDataSetChanged()
    }
}

package app.subscribe

import android.view.View
import com.android.billingclient.api.ProductDetails

/**
 * The upgrade plan row of PlanListAdapter: selects the plan and redraws the list.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 0); owner, payload and extra as it passed them.
 */
class UpgradePlanClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val instance = owner as PlanListAdapter
        val holder = payload as UpgradeSubscribeViewHolder
        val detail = extra as ProductDetails
        // The position is stored before onSelect and the full rebind, so every row,
        // including the one that was selected before, redraws against the new selection.
        instance.selectedPosition = holder.adapterPosition
        instance.onSelect(detail)
        instance.notifyDataSetChanged()
    }
}

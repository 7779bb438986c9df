package app.setting.handlers

import android.view.View

/**
 * The search bar of the language list's header row: runs the adapter's onItemClick action. The
 * shrinker had merged it into app.number.choose.ActionClickListener (kind 14).
 */
class SearchBarClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val adapter = context as TransLanAdapter
        adapter.onItemClick?.invoke()
    }
}

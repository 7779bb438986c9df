package app.setting.handlers

import ai.braw.common.model.TransLanModel
import android.view.View

/**
 * A row of the translation-language list (TransLanAdapter): a click on a language that is not disabled hands it to
 * the adapter's onItemClick (kind 12 of the shrinker-merged app.dialog.ActionClickListener, moved here; [kind] is
 * that tag, 12). TransLanAdapter imports it in place of `app.dialog.ActionClickListener as ItemClickListener`.
 */
class TransLanRowClickListener(
    private val item: TransLanModel,
    private val kind: Int,
    private val adapter: TransLanAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!item.unenable) {
            adapter.onItemClick(item)
        }
    }
}

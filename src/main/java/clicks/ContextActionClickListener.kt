package clicks

import android.content.Context
import android.view.View
import app.lang.picker.openLanguageSearch

/**
 * A click that acts on a context. Kind 9 (the auto-translation dialog's search icon, ISetting.showAutoTransDialog):
 * opens the language search with [argument] (the chosen language name) marked, result REQCODE 1003 (SEARCH_TYPE 3).
 */
class ContextActionClickListener(
    private val context: Context,
    private val kind: Int,
    private val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 9) {
            openLanguageSearch(context, argument as? String ?: "", 3)
        }
    }
}

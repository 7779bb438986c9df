package app.lang.picker

import ai.braw.setting.ui.set.SearchTransActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding2.IndexListBindingBase
import app.setting.handlers.TransLanAdapter
import indexbar.OnLetterSelectedListener

/**
 * The language dialogs' search icon (the ISetting module's showLanguageDialog): opens SearchTransActivity with the
 * side's chosen language marked ("selectLan"); the pick comes back as the activity result REQCODE 1003
 * (SEARCH_TYPE 0). [lanType] is the side (1 remote, else local); [kind] the caller's tag (0 remote, 1 local).
 */
class LanClickListener(
    private val context: Context,
    private val languageName: String,
    private val lanType: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        openLanguageSearch(context, languageName, 0)
    }
}

/** The single-list language dialog's index bar: scrolls the list to the tapped letter ([kind] is the caller's tag). */
class LanIndexChangeListener(
    private val adapter: TransLanAdapter,
    private val binding: IndexListBindingBase,
    private val kind: Int
) : OnLetterSelectedListener {
    override fun onLetterSelected(letter: String?) {
        adapter.scrollToMatch(letter, binding.recyclerView)
    }
}

/** Opens the language search with [selected] marked; the result (RESULT, REQCODE) goes to the calling activity. */
fun openLanguageSearch(context: Context, selected: String, searchType: Int) {
    val intent = Intent(context, SearchTransActivity::class.java)
    intent.putExtra(SearchTransActivity.SEARCH_TYPE, searchType)
    intent.putExtra("selectLan", selected)
    if (context is Activity) {
        context.startActivityForResult(intent, 1003)
    } else {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

package search

import ai.braw.aichat.ui.search.SearchConversationActivity
import android.view.View

/**
 * Clicks of the search page: kind 0 leaves the page, any other kind clears the search text (the
 * text watcher then clears the results).
 */
class SearchClickListener(private val activity: SearchConversationActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            activity.finish()
        } else {
            activity.mBinding.searchEditText.setText("")
        }
    }
}

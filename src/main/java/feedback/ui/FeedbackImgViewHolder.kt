package feedback.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RootBinding2

/**
 * Holder of one feedback picture slot (RecordAdapter kind 3); the adapter sets binding right after
 * construction.
 */
class FeedbackImgViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: RootBinding2
}

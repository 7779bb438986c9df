package ai.braw.businesshours

import ai.braw.aicall.model.CollectInfo
import android.view.View
import android.widget.TextView
import app.binding.ViewRootHolder
import app.logging2.Logger2

/**
 * An intent item of CollectInfoAdapter: marks it selected and hands it to the adapter's listener.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 6); owner, payload and extra as it passed them.
 */
class CollectInfoClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val binding = owner as ViewRootHolder
        val info = payload as CollectInfo
        val adapter = extra as CollectInfoAdapter
        (binding.view as TextView).isSelected = true
        Logger2.log("robin", "intent item clicked. content = $info")
        adapter.listener.invoke(info)
    }
}

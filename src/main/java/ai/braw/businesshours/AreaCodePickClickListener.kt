package ai.braw.businesshours

import android.view.View
import app.binding.ItemBaseBinding
import app.info.INumberModule
import java.util.ServiceLoader

/**
 * The "pick an AI-powered number" row of LocalNumberChooseAdapter: opens the area code chooser and
 * closes the dialog.
 * Un-merged from app.subscribe.ClickDispatcher (kind 8, bindAreaCodeClick); target and payload as it
 * passed them. onCloseDialog is the adapter's closeDialog.
 */
class AreaCodePickClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = target as ItemBaseBinding
        val adapter = payload as LocalNumberChooseAdapter
        val module = ServiceLoader.load(INumberModule::class.java).iterator().next()
        val context = binding.root.context
        module.openAreaCodeChooser(context)
        adapter.closeDialog.invoke()
    }
}

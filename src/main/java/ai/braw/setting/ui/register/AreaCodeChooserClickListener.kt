package ai.braw.setting.ui.register

import android.view.View
import app.info.INumberModule
import java.util.ServiceLoader

/**
 * The number introduction screen's action button: opens the area-code chooser of the number
 * module. The shrinker had merged it into app.number.choose.ActionClickListener (kind 9).
 */
class AreaCodeChooserClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val activity = context as NumberIntroduceActivity
        // ServiceLoader.first() throws NoSuchElementException when no implementation is
        // registered.
        ServiceLoader.load(INumberModule::class.java).first().openAreaCodeChooser(activity)
    }
}

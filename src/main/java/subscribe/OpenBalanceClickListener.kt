package subscribe

import android.view.View
import app.info.IAppModule
import java.util.ServiceLoader

/**
 * The credits screen's number row: opens the balance page of the app module. The shrinker had
 * merged it into app.number.choose.ActionClickListener (kind 23).
 */
class OpenBalanceClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val activity = context as GetCreditsActivity
        ServiceLoader.load(IAppModule::class.java).first().openBalance(activity)
    }
}

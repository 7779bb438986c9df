package ai.braw.number.setting

import ai.braw.common.base.app.BaseApplication
import ai.braw.number.choose.StartNumChooseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.info.ISubModule
import subscribe.ManageSubcriptionActivity
import unnamed.load

/** Hides a view (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** The subscription management page as an Intent (ManageNumbersActivity's plan detail and billing rows). */
fun ManageSubcriptionActivity.Companion.getIntent(context: Context): Intent =
    Intent(context, ManageSubcriptionActivity::class.java)

/**
 * The "add a line" action of ManageNumbersActivity: while the plan still has a free number slot
 * (UserInfo.getAplsHasNumLimit) the number choosing screen opens through this launcher, so a
 * number taken reloads the list; otherwise the subscribe flow opens to buy a plan.
 */
fun ActivityResultLauncher<Intent>.chooseFreeNumberOrPurchasePlan(activity: Activity) {
    if (BaseApplication.instance.user.getAplsHasNumLimit()) {
        launch(Intent(activity, StartNumChooseActivity::class.java))
    } else {
        load(ISubModule::class.java).openSubscribeFlow(activity, "ManageNumbers", false)
    }
}

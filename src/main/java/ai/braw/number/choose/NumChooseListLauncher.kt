package ai.braw.number.choose

import android.content.Context
import android.content.Intent

/**
 * Opens the numbers of the chosen area code (NumChooseListActivity), from the area code screen:
 * the area code, whether an existing number is being changed, and that old number.
 */
object NumChooseListLauncher {
    @JvmStatic
    fun launch(context: Context, areaCode: String, isChangeMode: Boolean?, oldNumber: String?) {
        val intent = Intent(context, NumChooseListActivity::class.java)
        intent.putExtra("AREA_CODE", areaCode)
        intent.putExtra("NumChooseListActivity", isChangeMode == true)
        intent.putExtra("need_change_old_number", oldNumber.orEmpty())
        // The caller passes its base context, which is no activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

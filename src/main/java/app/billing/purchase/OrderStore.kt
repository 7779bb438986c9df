package app.billing.purchase

import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import app.logging2.Logger2

/**
 * Writes to the local orders table ([OrdersDatabase], rcOrdersNew), whose rows are keyed by the
 * order's developer payload: an order is dropped once it is delivered (or its delivery failed for
 * good), and its state is updated as the store confirms it.
 */
object OrderStore {
    private const val TAG = "RC_GPBilling_OrdersDao"

    /** Deletes the order rows of [developerPayload]. */
    @JvmStatic
    fun delete(context: Context, developerPayload: String?) {
        try {
            val database = OrdersDatabase.get(context) ?: return
            val rows = database.delete("rcOrdersNew", "rcDeveloperPayload=?", arrayOf(developerPayload ?: ""))
            Logger2.log(TAG, "delete $rows rows")
        } catch (e: SQLException) {
            Logger2.e(TAG, "delete failed", e)
        }
    }

    /** Sets the state and purchase info of the order rows of [developerPayload]. */
    @JvmStatic
    fun updateState(context: Context, developerPayload: String?, state: String?, purchaseInfo: String?) {
        try {
            val database = OrdersDatabase.get(context) ?: return
            val values = ContentValues()
            values.put("rcState", state)
            values.put("rcPurchaseInfo", purchaseInfo)
            val rows = database.update("rcOrdersNew", values, "rcDeveloperPayload=?", arrayOf(developerPayload ?: ""))
            Logger2.log(TAG, "update $rows rows")
        } catch (e: SQLException) {
            Logger2.e(TAG, "update failed", e)
        }
    }
}

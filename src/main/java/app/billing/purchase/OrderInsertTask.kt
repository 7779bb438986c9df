package app.billing.purchase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.logging2.Logger2
import unnamed.StringHelper

/**
 * Writes a created order into the local orders table (rcOrdersNew) off the caller's thread
 * (kind 4 of the shrinker-merged app.task.TaskRunnable, moved here).
 */
class OrderInsertTask(private val order: Order, private val context: Context) : Runnable {

    override fun run() {
        // With a null database nothing is inserted or logged. insert() returns -1 when the
        // row cannot be written.
        val database: SQLiteDatabase? = OrdersDatabase.get(context)
        val values = ContentValues()
        values.put("rcCreateTime", order.createTime)
        values.put("rcSkuType", order.skuType)
        values.put("rcState", order.state)
        values.put("rcSku", order.sku)
        values.put("rcDeveloperPayload", order.developerPayload)
        values.put("rcPurchaseInfo", order.originalJson)
        if (database != null) {
            Logger2.info(
                "RC_GPBilling_OrdersDao",
                StringHelper.concat("insert row ", database.insert("rcOrdersNew", null, values))
            )
        }
    }
}

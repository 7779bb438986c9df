package app.billing.purchase

import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import app.logging2.Logger2
import billing.BillingClientHolder
import executor.CallbackExecutor
import java.util.concurrent.Executors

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

/**
 * Reads the local orders of [skuType] (every row when null), newest first by rcCreateTime, on the
 * billing background thread, and hands the list to [callback] on the billing callback executor
 * (an empty list when there is no database). Copied from the merged DeferredTask's kind 1.
 */
fun OrderStore.queryOrders(context: Context, skuType: String?, callback: (List<Order>?) -> Unit) {
    if (BillingClientHolder.instance == null) {
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        Executors.newFixedThreadPool(3)
        BillingClientHolder.instance = BillingClientHolder(singleThreadExecutor, CallbackExecutor())
    }
    val holder = BillingClientHolder.instance!!
    holder.backgroundExecutor.execute {
        val billingDatabase = OrdersDatabase.get(context)
        val query =
            billingDatabase?.let {
                if (skuType == null)
                    it.query("rcOrdersNew", null, null, null, null, null, " rcCreateTime DESC")
                else
                    it.query("rcOrdersNew", null, "rcSkuType=?", arrayOf(skuType), null, null, " rcCreateTime DESC")
            }
        val retVal: MutableList<Order> = ArrayList<Order>()
        if (query != null) {
            while (query.moveToNext()) {
                val order = Order()
                order.createTime = query.getString(query.getColumnIndex("rcCreateTime"))
                order.skuType = query.getString(query.getColumnIndex("rcSkuType"))
                order.state = query.getString(query.getColumnIndex("rcState"))
                order.sku = query.getString(query.getColumnIndex("rcSku"))
                order.developerPayload = query.getString(query.getColumnIndex("rcDeveloperPayload"))
                order.originalJson = query.getString(query.getColumnIndex("rcPurchaseInfo"))
                retVal.add(order)
            }
            query.close()
        }
        holder.executor.execute { callback(retVal) }
    }
}

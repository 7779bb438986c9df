package app.billing.purchase

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import app.logging2.Logger2

/**
 * The local orders table (rcOrdersNew) of the Play billing layer: [Order] rows written when an
 * order is created (TaskRunnable kind 4) and read back by DeferredTask.
 */
object OrdersDatabase {
    private const val NAME = "rc_gp_billing.db"
    private var helper: SQLiteOpenHelper? = null

    /** The writable database, or null when it can't be opened. */
    @JvmStatic
    @Synchronized
    fun get(context: Context): SQLiteDatabase? {
        val h = helper ?: object : SQLiteOpenHelper(context.applicationContext, NAME, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS rcOrdersNew (rcCreateTime TEXT, rcSkuType TEXT, rcState TEXT," +
                        " rcSku TEXT, rcDeveloperPayload TEXT, rcPurchaseInfo TEXT)"
                )
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.also { helper = it }
        return try {
            h.writableDatabase
        } catch (e: SQLiteException) {
            Logger2.e("RC_GPBilling_OrdersDao", "open failed", e)
            null
        }
    }
}

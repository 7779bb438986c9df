/*
 * Page request with 50 rows by default; identifier defaults are read from the application instance
 * each time one is built.
 */
package ai.braw.aichat.remote.model

import ai.braw.common.base.app.BaseApplication
import app.util.getAppKey

data class QueryAppCdrReq(
    val pageSize: Int = 50,
    var lastCdrId: Long = 0,
    val deid: String = BaseApplication.getInstance().getAppKey(),
    val aiUid: String = BaseApplication.getInstance().user.userId
)

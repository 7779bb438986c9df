package billing

import app.network3.ApiService

/** The page's server API (its injected [BaseSubscribeActivity.commonService]), under the name the page's tasks call. */
fun BaseSubscribeActivity<*, *>.getCommonService(): ApiService = commonService

package ai.braw.number.choose

import ai.braw.common.model.BaseRes
import ai.braw.common.model.BindReq
import ai.braw.common.model.PhoneChangeReq
import app.network3.ApiService

/** The number change request (ApiService.changePhone) under the name NumChooseListActivity calls. */
suspend fun ApiService.changeNumber(request: PhoneChangeReq): BaseRes<Boolean> = changePhone(request)

/** The number bind request (ApiService.bindPhone) under the name NumChooseListActivity calls. */
suspend fun ApiService.bindNumber(request: BindReq): BaseRes<Boolean> = bindPhone(request)

/** The answer's result code (BaseRes.Result), as NumChooseListActivity reads it. */
val BaseRes<*>.result: Int? get() = Result

package app.shared

import ai.braw.common.model.CreateProductOrderBDReq
import app.util.GsonUtils

/** The order request's pass-through field (apBd): the product order details as a JSON string. */
fun toOrderParam(request: CreateProductOrderBDReq?): String = GsonUtils.toJson(request)

package json

import app.util.GsonUtils

/** This object as a JSON string (Gson), the form the server's request fields (apBd) carry. */
fun Any.toJsonString(): String = GsonUtils.toJson(this)

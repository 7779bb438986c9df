package ai.braw.number.setting

/** Hands a loaded signature list to [block] (the screen's observer form `result.handleResult { items -> }`). */
fun <T> List<T>.handleResult(block: (List<T>) -> Unit) = block(this)

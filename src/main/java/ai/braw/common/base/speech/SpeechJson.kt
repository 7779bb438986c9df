package ai.braw.common.base.speech

import app.util.GsonUtils

/** The JSON text of a stream message's payload (a map, the speech config, a latency probe). */
internal fun Any?.toJson(): String = GsonUtils.toJson(this)

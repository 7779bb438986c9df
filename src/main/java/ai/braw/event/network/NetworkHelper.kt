package ai.braw.event.network

import ai.braw.event.model.EventWrapperBean
import androidx.annotation.Keep

class NetworkHelper {

    @Keep
    private data class LegacyEventWrapperInnerData(
        var version: String? = null,
        var events: MutableList<EventWrapperBean>? = null,
    )

    @Keep
    private data class FinialBean(var topic: String? = null, var sign: String? = null, var msg: String? = null)
}

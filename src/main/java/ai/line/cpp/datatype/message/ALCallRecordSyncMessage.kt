/*
 * Message subtype carrying a JSON string, stamped msgType 281 at construction.
 */
package ai.line.cpp.datatype.message

class ALCallRecordSyncMessage : ALMessage() {
    var jsonRep: String? = null

    init {
        msgType = 281
    }
}

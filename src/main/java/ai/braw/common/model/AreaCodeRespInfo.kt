/*
 * Holds one record of fourteen optional values, each a mutable nullable property that starts as
 * null, so callers can build an instance empty and fill only what they know.
 */
package ai.braw.common.model

/**
 * Being a data class, equals, hashCode, toString and copy cover every property, so two instances
 * match only when all fourteen match.
 */
data class AreaCodeRespInfo(
                            var ac: Int? = null,
                            var cc: Int? = null,
                            var ct: String? = null,
                            var sr: Int? = null,
                            var icc: String? = null,
                            var pid: Int? = null,
                            var stt: String? = null,
                            var pSid: String? = null,
                            var numLv: Int? = null,
                            var numTp: Int? = null,
        var phNum: String? = null,
                            var vntGig: String? = null,
                            var vntStr: String? = null,
                            var hasUsed: Int? = null,
)

/*
 * Rate query response whose five fields are all nullable and default to null, so absent entries
 * stay null.
 */
package ai.braw.aicall.model

data class QueryRateRes(
    val callv: Int? = null,
    val numsRate: NumsRate? = null,
    val smsrv: Int? = null,
    val frv: Int? = null,
    val crate: Crate? = null
) {
    /**
     * The nested numsRate and crate appear through their own toString output.
     */
    override fun toString(): String {
        return "QueryRateRes(" +
                "callv=$callv, " +
                "numsRate=$numsRate, " +
                "smsrv=$smsrv, " +
                "frv=$frv, " +
                "crate=$crate" +
                ")"
    }
}

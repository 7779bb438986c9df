/*
 * Rate record whose fields are all optional; freeMinute derives a number from cfee and crate.
 */
package ai.braw.aicall.model

data class NumsRate(
    val frate: Any? = null,
    val cte: Int? = null,
    val coc: Int? = null,
    val pgid: Int? = null,
    val rtid: Int? = null,
    val mrate: Any? = null,
    val srate: Any? = null,
    val crate: Number? = null,
    val prnum: Boolean? = null,
    val cfee: Number? = null,
    val numr: String? = null
){
    /**
     * Both must be non-null, else 0.0; e.g. cfee 1 and crate 2 give 1*50+2*50 = 150.0.
     */
    val freeMinute:Double
        get() = if (cfee != null && crate != null) cfee.toDouble() * 50 + crate.toDouble()* 50 else 0.0
}

/*
 * Mutable data class wrapping one nullable string that defaults to null.
 */
package ai.braw.common.model

data class CreateOrderRespInfo(
   var apDevPld: String? = null
)

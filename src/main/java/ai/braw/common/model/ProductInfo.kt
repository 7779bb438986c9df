/*
 * Product description; only displayCode has a default (0), so all other fields must be passed when
 * constructing.
 */
package ai.braw.common.model

data class ProductInfo(
    val creditNum: Double,
    val freeTrailFlag: Int,
    val multiPhone: Int,
    val productId: String,
    val transMinutes: Int,
    val type: String,
    val grayScaleType: String,
    val displayCode: Int = 0,
    val callMinutes: Double,
    val defaultMeal: Int,
    val productLevel: Int,
)

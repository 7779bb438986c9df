/*
 * Response with a required code plus optional productId and subscriptionPeriod; @Keep protects it
 * from code shrinking.
 */
package ai.braw.common.model

import androidx.annotation.Keep

@Keep
data class CommonOnlyCodeResponse(
    val code: Int,
    val productId: String? = null,
    val subscriptionPeriod: Int? = null,
)

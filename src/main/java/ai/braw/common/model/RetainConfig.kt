/*
 * Wraps one integer page-type value, which nothing in this class interprets.
 */
package ai.braw.common.model

data class RetainConfig(
    val retainPageType: Int
)

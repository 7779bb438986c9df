/*
 * Holds two mutable integers: classicSubPage defaults to 1, videoCallSubPage to 0.
 */
package ai.braw.common.model

data class WithoutEarphoneSubPageConfig(var classicSubPage: Int = 1, var videoCallSubPage: Int = 0)

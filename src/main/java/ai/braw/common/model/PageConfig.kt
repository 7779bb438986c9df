/*
 * Page display settings; pageScale satisfies the ComputableData contract through its override.
 */
package ai.braw.common.model

data class PageConfig(
    val displayType:Int,
    override val pageScale:Int,
    val showClientType:Int,
    val retainConfig : RetainConfig?=null
) : ComputableData

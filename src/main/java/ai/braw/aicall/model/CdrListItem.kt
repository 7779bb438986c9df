/*
 * Immutable data class for one list entry: targNum and calrNum default to empty strings, while
 * fNum, userId and callid may be null.
 */
package ai.braw.aicall.model

data class CdrListItem(val targNum:String?="",
                       val ses: Int,
                       val calrNum:String?="",
                       val isBd: Boolean,
                       val st: Long,
                       val userId: Long?,
                       val ct: Int,
                       val cdrId:Long,
                       val fNum:String?=null,
                       val callid: Long?=null)

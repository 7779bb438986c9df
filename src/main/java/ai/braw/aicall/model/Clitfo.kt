/*
 * Immutable holder of five optional values, each nullable and defaulting to null.
 */
package ai.braw.aicall.model

data class Clitfo(val callmode: Int? = null,
                  val lccs:String?=null,
                  val v:String?=null,
                  val lcc:String?=null,
                  val oss:Int?=null)

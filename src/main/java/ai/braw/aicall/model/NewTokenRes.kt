/*
 * Response model carrying a single non-null token string in tk.
 */
package ai.braw.aicall.model

data class NewTokenRes(val tk:String)

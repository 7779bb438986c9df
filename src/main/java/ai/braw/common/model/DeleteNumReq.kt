/*
 * Deletion request carrying a single optional phNum string, null by default.
 */
package ai.braw.common.model

data class DeleteNumReq(var  phNum: String?=null
)

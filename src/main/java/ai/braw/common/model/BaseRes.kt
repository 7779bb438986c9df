/*
 * Generic response wrapper whose computed properties are derived from the raw Result and ErrCode
 * fields.
 */
package ai.braw.common.model

data class BaseRes<out T>(
    val data: T?,
    val Reason: String?,
    val Result: Int?,
    val ErrCode: Int?

) {
    /**
     * ErrCode wins, then Result, else 0; for example, ErrCode null with Result 3 gives 3.
     */
    val errorCode: Int
        get() = ErrCode ?: Result ?: 0

    /**
     * Only Result exactly 1 counts as success, so a null Result is a failure.
     */
    val isSuccess: Boolean
        get() = Result == 1
}

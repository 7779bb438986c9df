package edittext

/**
 * Told by ai.braw.common.widget.AIEditText whether its input is valid.
 */
fun interface CheckListener {
    fun onCheck(valid: Boolean)
}

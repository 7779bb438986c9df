/*
 * A shared (String) -> Unit object; invoking it with a number has no effect.
 */
package aicall.calls

object ClearCallLogAction : (String) -> Unit {
    override fun invoke(number: String) {}
}

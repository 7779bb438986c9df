/*
 * Zero-argument callback that does nothing, used to handle dismissing the time zone dialog.
 */
package app.number.settings

object VoicemailNoOp : Function0<kotlin.Unit> {
    override fun invoke() {}
}

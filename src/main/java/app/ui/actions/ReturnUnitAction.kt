/*
 * A callback that does nothing, with one shared instance available.
 */
package app.ui.actions

class ReturnUnitAction : () -> Unit {
    override fun invoke() = Unit
    companion object { val instance = ReturnUnitAction() }
}

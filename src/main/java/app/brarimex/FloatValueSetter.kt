/*
 * Posts each float it receives to the owner view model's gainLevel, using postValue so callers
 * need not be on the main thread.
 */
package app.brarimex

internal class FloatValueSetter(
    private val owner: LiveKitRoomManager,
    private val switchId: Int
) : (Float) -> Unit {

    override fun invoke(f: Float) {
        when (this.switchId) {
            0 -> this.owner.viewModel.gainLevel.postValue(f)
            else -> this.owner.viewModel.gainLevel.postValue(f)
        }
    }
}

/*
 * Supplies a fresh playback status whose type and state are both NONE.
 */
package app.calsato

class DefaultStateFactory : () -> PlayTtsStatus {
    override fun invoke(): PlayTtsStatus = PlayTtsStatus(PlayType.NONE, PlayState.NONE)
    companion object { val instance = DefaultStateFactory() }
}

/*
 * Supplies the owner's animation config on demand; every kind returns the same value, and `!!`
 * throws if config is null.
 */
package app.animation

import app.animation.model.AnimationConfig
import kotlin.jvm.internal.Lambda

class StateGetter(
    private val owner: ChatState,
    private val kind: Int
) : Lambda<AnimationConfig>(0), Function0<AnimationConfig> {

    override fun invoke(): AnimationConfig {
        if (kind != 0) {
            return owner.config!!
        }
        return owner.config!!
    }
}

/*
 * Packs three composable bodies into one two-argument function object, with kind choosing the body
 * at call time. Kind 0 hands state and content to a ComposableBlock, while 1 and any other value
 * each call an n2_2.a overload with different argument types. Compose calls invoke with a Composer
 * and changed-flag bits, and invoke goes straight to render. target, state and content are cast to
 * whatever the chosen branch needs, so a kind that does not match the stored values fails with
 * ClassCastException.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.k3_2
import androidx.compose.ui.platform.n2_2
import androidx.compose.ui.platform.o1_2
import kotlin.jvm.internal.Lambda
import ui.layout.s1_2

/**
 * Merged composable lambda; [kind] selects which body runs.
 */
class ComposeLambda(
    val target: Any?,
    val state: Any?,
    val content: Any?,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) = render(p1, p2)

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                val b = target as ComposableBlock
                val kk = flags
                b.Content(state, content, composer, kk or 1)
            }
            1 -> {
                // The body is skipped only when the changed bits masked with 0xb equal exactly 2
                // and the composer reports skipping; in that case the group is closed with
                // skipToGroupEnd and nothing is emitted.
                if ((i and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The last argument shifts flags left by 3, keeps only the bits in 0x380 and adds
                // 0x48: flags 1 gives 8 & 0x380 = 0, then 0x48; flags 0x7F gives 0x3F8 & 0x380 =
                // 0x380, then 0x3C8.
                n2_2.a(
                    target as AndroidComposeView,
                    state as o1_2,
                    content as (Composer, Int) -> Unit,
                    composer,
                    (flags shl 3) and 0x380 or 0x48
                )
            }
            else -> {
                val n2 = target as s1_2
                val b3 = state as k3_2
                val kk = flags
                n2_2.a(
                    n2,
                    b3,
                    content as (Composer, Int) -> Unit,
                    composer,
                    updateChangedFlags(kk or 1)
                )
            }
        }
    }
}

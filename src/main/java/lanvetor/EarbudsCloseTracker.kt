package lanvetor

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.j_2

/**
 * Passed to j_2.k as the invite-code headphones dialog's callback; calls j_2.j with "close".
 */
object EarbudsCloseTracker : Function0<Unit>{

    override fun invoke() {
        j_2.j("earbuds_claim_click", "close", 8)
    }

}

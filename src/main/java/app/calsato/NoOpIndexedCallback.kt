package app.calsato

/**
 * A shared (Int, String) callback whose invoke ignores both arguments.
 */
internal object NoOpIndexedCallback : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        Unit
    }
}

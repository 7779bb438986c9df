package app.calsato

/**
 * A shared single-String callback whose invoke does nothing at all.
 */
internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        Unit
    }
}

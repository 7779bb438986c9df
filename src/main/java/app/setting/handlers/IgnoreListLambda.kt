package app.setting.handlers

class IgnoreListLambda : (ArrayList<*>) -> Unit {

    override fun invoke(list: ArrayList<*>) {
        // Accepts the list without acting on it.
    }

    /**
     * JvmField exposes INSTANCE as a plain static field for Java callers.
     */
    companion object {
        @JvmField
        val INSTANCE = IgnoreListLambda()
    }
}

package app.subscribe.flow

// Accepts a boolean and ignores it.
internal object BooleanIgnoreConsumer : Function1<Boolean, Unit> {

    /**
     * The body is empty, so any value passed in has no effect.
     */
    public override fun invoke(value: Boolean) {
    }
}

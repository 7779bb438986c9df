package subscribe

/** Intent extra keys the subscription pages pass to the code page (YourBalanceActivity's title-bar action). */
object Constants {
    /** 1: the code page shows its timer. */
    const val HAS_TIMER = "HAS_TIMER"

    /** The scene the code page was opened from. */
    const val LAST_SCENE = "LAST_SCENE"
}

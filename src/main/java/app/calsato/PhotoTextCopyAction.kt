package app.calsato

internal class PhotoTextCopyAction(
    private val host: CalsaToResultDialog,
    private val index: Int
) : () -> Any {
    /**
     * Index 0 tracks the copy. Other indices wrap an index-0 action.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            host.viewModel.trackAction("copy", "photo_text_word")
            Unit
        }
        else -> TransResultAdapter(PhotoTextCopyAction(host, 0))
    }
}

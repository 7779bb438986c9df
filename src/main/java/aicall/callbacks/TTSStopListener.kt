package aicall.callbacks

/**
 * Listener of the buttons of [ai.braw.aicall.widget.CallTTSStopView].
 */
interface TTSStopListener {
    fun onCanceled()

    fun onCompleted()

    fun onIconClicked()
}

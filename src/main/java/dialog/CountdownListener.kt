package dialog

/**
 * Listener of ai.braw.common.widget.AICountdownView's countdown; the view keeps none yet
 * (setOnCountdownListener ignores it), so no callback is declared.
 */
interface CountdownListener

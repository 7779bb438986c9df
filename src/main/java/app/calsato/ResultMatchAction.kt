/*
 * Handles TTS events for the single-result dialog, with kind choosing the event. Kind 0 receives
 * ready audio files and, while loading, plays the file whose name ends in the hash of the
 * requested text. Any other kind receives a cache key. While loading, it starts a fresh fetch for
 * the matching text; otherwise it marks a retry as pending.
 */
package app.calsato

import java.io.File

class ResultMatchAction(
    private val player: CalsaToSingleResultDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val files = value as List<*>
                // An empty list or any state other than LOADING is ignored. A file list arriving
                // after playback started or stopped therefore does not restart it.
                if (files.isEmpty() || player.playbackState.playState != PlayState.LOADING) return
                when (player.playbackState.playType) {
                    PlayType.PLAY_ORI -> {
                        // The part of the file name after the last dot is compared with
                        // hashToBase36 of textView1's text. For example, x.abc matches only when
                        // that hash is abc.
                        val matchingFile = files.firstOrNull { file ->
                            (file as File).name.split(".").last() ==
                                player.viewModel.hashToBase36(player.binding.textView1.text.toString())
                        } as File?
                        if (matchingFile != null) {
                            // Moving to PLAYING first means later file lists fail the LOADING
                            // check above and cannot match again.
                            player.setPlayState(null, PlayState.PLAYING)
                            player.playAudioFile(matchingFile)
                            player.showPlayingIcon(player.oriKey)
                            player.logTtsEvent(player.oriKey)
                        }
                    }
                    PlayType.PLAY_TRANS -> {
                        val matchingFile = files.firstOrNull { file ->
                            (file as File).name.split(".").last() ==
                                player.viewModel.hashToBase36(player.binding.textView2.text.toString())
                        } as File?
                        if (matchingFile != null) {
                            player.setPlayState(null, PlayState.PLAYING)
                            player.playAudioFile(matchingFile)
                            player.showPlayingIcon(player.transKey)
                            player.logTtsEvent(player.transKey)
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                val cacheKey = value as String
                val viewModel = player.viewModel
                val result = player.result
                // The original text is checked first. If it matches but the type is not PLAY_ORI,
                // nothing happens and the translation branch is not tried.
                if (cacheKey ==
                    viewModel.hashToBase36(result.oriText)
                ) {
                    if (player.playbackState.playType == PlayType.PLAY_ORI) {
                        if (player.playbackState.playState == PlayState.LOADING) {
                            player.startTtsFetch(viewModel.oriLangTts, result.oriText, player.oriKey)
                        } else {
                            // Outside LOADING no fetch starts here; only the pending flag is set.
                            player.oriRetryPending = true
                        }
                    }
                } else if (cacheKey ==
                    viewModel.hashToBase36(result.transText) &&
                    player.playbackState.playType == PlayType.PLAY_TRANS
                ) {
                    if (player.playbackState.playState == PlayState.LOADING) {
                        player.startTtsFetch(viewModel.transLangTts, result.transText, player.transKey)
                    } else {
                        player.transRetryPending = true
                    }
                }
            }
        }
    }
}

/*
 * Holds three Int settings for forced sentence breaks, which default to 1, 40 and 30.
 */
package ai.braw.common.model

data class ForcedSentenceBreaksItem(
    val open: Int = 1,
    val miniLength: Int = 40,
    val sentenceLength: Int = 30
)

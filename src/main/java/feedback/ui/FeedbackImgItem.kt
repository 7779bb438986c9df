package feedback.ui

/**
 * One slot of the feedback pictures list (RecordAdapter view type 3): `kind` is the picture's
 * path, or "+img" for the slot that adds a picture.
 */
data class FeedbackImgItem(val kind: String) {
    /** The picture's path (the same value as kind). */
    val path: String get() = kind
}

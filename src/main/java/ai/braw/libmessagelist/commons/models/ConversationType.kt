package ai.braw.libmessagelist.commons.models

import app.imagecache.IntValueSource

/**
 * Callers see value through IntValueSource, so renumbering changes what they read.
 */
enum class ConversationType(override val value: Int): IntValueSource {
    Private(1),
    Group(2),
}

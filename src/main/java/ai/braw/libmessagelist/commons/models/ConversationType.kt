/*
 * Conversation kinds, each with the integer value it maps to.
 */
package ai.braw.libmessagelist.commons.models


enum class ConversationType(val value: Int) {
    Private(1),
    Group(2),
}

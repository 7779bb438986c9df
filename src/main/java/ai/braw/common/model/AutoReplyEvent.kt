package ai.braw.common.model

/**
 * Carries no data; tells AutoReplyActivity to reload the replies of its number.
 */
class AutoReplyEvent

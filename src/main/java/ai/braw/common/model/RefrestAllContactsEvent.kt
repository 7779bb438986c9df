package ai.braw.common.model

/**
 * refresh all contacts
 */
class RefrestAllContactsEvent

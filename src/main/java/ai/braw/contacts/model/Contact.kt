package ai.braw.contacts.model

/**
 * Immutable holder; equals and copy cover all four fields.
 */
data class Contact(
    val id: Long,
    val name: String,
    val phoneNumber: String,
    val photoPath: String?
)

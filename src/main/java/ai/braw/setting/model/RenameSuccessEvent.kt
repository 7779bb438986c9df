/*
 * Declares an event type with no fields, so instances compare only by identity.
 */
package ai.braw.setting.model

class RenameSuccessEvent

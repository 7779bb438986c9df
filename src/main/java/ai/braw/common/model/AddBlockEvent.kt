/*
 * Declares an empty class with no fields or constructor parameters.
 */
package ai.braw.common.model

class AddBlockEvent

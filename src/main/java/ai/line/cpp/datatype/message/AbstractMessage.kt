/*
 * Declares an empty abstract class with no members to inherit.
 */
package ai.line.cpp.datatype.message

abstract class AbstractMessage

/*
 * Message serializer that adds nothing to SerializerBase; all of its behavior is inherited.
 */
package app.callflow;

import app.common.util.SerializerBase;

public final class MessageSerializer extends SerializerBase {
}

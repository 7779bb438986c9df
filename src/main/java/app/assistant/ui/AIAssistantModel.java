/*
 * Immutable value that pairs an integer type tag with a chat message payload. Equality, hashing
 * and text form all come from both fields.
 */
package app.assistant.ui;

import ai.braw.libmessagelist.commons.models.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

public final class AIAssistantModel {
    public final int type;
    public final Object data;

    public AIAssistantModel(int type, ChatMessage chatMessage) {
        this.type = type;
        this.data = chatMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AIAssistantModel)) {
            return false;
        }
        AIAssistantModel other = (AIAssistantModel) obj;
        if (this.type != other.type) {
            return false;
        }
        // Intrinsics.areEqual counts two null payloads as equal and otherwise uses the payload's
        // own equals.
        return Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        // Example: type 2 with a null payload gives 2*31 + 0 = 62.
        int hashCode = Integer.hashCode(this.type) * 31;
        Object data = this.data;
        return hashCode + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        return "AIAssistantModel(type=" + this.type + ", data=" + this.data + ")";
    }
}

package app.protobuf.messages;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Unlike its siblings, it implements ExtendedMessageOrBuilder rather than MessageLiteOrBuilder directly.
 */
public final class ExtendedMessageBuilder extends Builder
        implements ExtendedMessageOrBuilder {

    public ExtendedMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

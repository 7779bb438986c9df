package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class PrimaryMessageBuilder extends Builder
        implements MessageLiteOrBuilder {

    /**
     * Hands the parent straight to Builder; this builder keeps no state of its own.
     */
    public PrimaryMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

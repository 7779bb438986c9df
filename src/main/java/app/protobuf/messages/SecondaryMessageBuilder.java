package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class SecondaryMessageBuilder extends Builder
        implements MessageLiteOrBuilder {

    /**
     * Passes the parent to Builder unchanged and adds no fields.
     */
    public SecondaryMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

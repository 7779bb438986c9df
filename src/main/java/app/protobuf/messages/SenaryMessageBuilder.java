package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class SenaryMessageBuilder extends Builder
        implements MessageLiteOrBuilder {

    /**
     * The parent reaches Builder unchanged; this class adds no members.
     */
    public SenaryMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

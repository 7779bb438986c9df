package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class QuinaryMessageBuilder extends Builder
        implements MessageLiteOrBuilder {

    /**
     * Only delegates to the Builder constructor with the given parent.
     */
    public QuinaryMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class QuaternaryMessageBuilder extends Builder
        implements MessageLiteOrBuilder {

    /**
     * Forwards the parent to Builder and declares nothing else.
     */
    public QuaternaryMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

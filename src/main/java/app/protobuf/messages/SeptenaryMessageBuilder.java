package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class SeptenaryMessageBuilder extends Builder
        implements MessageLiteOrBuilder {

    /**
     * Calls the Builder constructor with the parent and adds nothing.
     */
    public SeptenaryMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

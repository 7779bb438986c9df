package app.protobuf.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;

public final class TertiaryMessageBuilder extends Builder
        implements MessageLiteOrBuilder {

    /**
     * The parent goes to Builder as is; no extra state is held here.
     */
    public TertiaryMessageBuilder(GeneratedMessageLite builderParent) {
        super(builderParent);
    }
}

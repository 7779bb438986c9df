package app.protobuf.messages;

import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

/**
 * Unlike its siblings, it implements ExtendedMessageOrBuilder rather than m3_2 directly.
 */
public final class ExtendedMessageBuilder extends s1_2
        implements ExtendedMessageOrBuilder {

    public ExtendedMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

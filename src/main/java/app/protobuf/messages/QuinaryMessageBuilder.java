package app.protobuf.messages;

import com.google.protobuf.m3_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

public final class QuinaryMessageBuilder extends s1_2
        implements m3_2 {

    /**
     * Only delegates to the s1_2 constructor with the given parent.
     */
    public QuinaryMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

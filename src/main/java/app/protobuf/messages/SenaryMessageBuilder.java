package app.protobuf.messages;

import com.google.protobuf.m3_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

public final class SenaryMessageBuilder extends s1_2
        implements m3_2 {

    /**
     * The parent reaches s1_2 unchanged; this class adds no members.
     */
    public SenaryMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

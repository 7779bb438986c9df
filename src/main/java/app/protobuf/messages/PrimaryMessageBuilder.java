package app.protobuf.messages;

import com.google.protobuf.m3_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

public final class PrimaryMessageBuilder extends s1_2
        implements m3_2 {

    /**
     * Hands the parent straight to s1_2; this builder keeps no state of its own.
     */
    public PrimaryMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

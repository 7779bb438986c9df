package app.protobuf.messages;

import com.google.protobuf.m3_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

public final class QuaternaryMessageBuilder extends s1_2
        implements m3_2 {

    /**
     * Forwards the parent to s1_2 and declares nothing else.
     */
    public QuaternaryMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

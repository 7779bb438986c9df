package app.protobuf.messages;

import com.google.protobuf.m3_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

public final class SeptenaryMessageBuilder extends s1_2
        implements m3_2 {

    /**
     * Calls the s1_2 constructor with the parent and adds nothing.
     */
    public SeptenaryMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

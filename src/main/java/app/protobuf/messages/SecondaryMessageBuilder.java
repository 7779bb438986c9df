package app.protobuf.messages;

import com.google.protobuf.m3_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

public final class SecondaryMessageBuilder extends s1_2
        implements m3_2 {

    /**
     * Passes the parent to s1_2 unchanged and adds no fields.
     */
    public SecondaryMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

package app.protobuf.messages;

import com.google.protobuf.m3_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.y1_2;

public final class TertiaryMessageBuilder extends s1_2
        implements m3_2 {

    /**
     * The parent goes to s1_2 as is; no extra state is held here.
     */
    public TertiaryMessageBuilder(y1_2 builderParent) {
        super(builderParent);
    }
}

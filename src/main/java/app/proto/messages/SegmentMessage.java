package app.proto.messages;

public final class SegmentMessage extends
        com.google.protobuf.s1_2 implements
        com.google.protobuf.m3_2 {

    /**
     * Built only from a y1_2 builder, which is passed straight to s1_2.
     */
    public SegmentMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }

}

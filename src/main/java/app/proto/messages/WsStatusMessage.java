package app.proto.messages;

public final class WsStatusMessage extends
        com.google.protobuf.s1_2 implements
        WsStatusOrBuilder2 {
    /**
     * Built only from a y1_2 builder, which is passed straight to s1_2.
     */
    public WsStatusMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}

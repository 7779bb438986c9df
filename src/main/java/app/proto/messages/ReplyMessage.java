package app.proto.messages;

public final class ReplyMessage extends
        com.google.protobuf.s1_2 implements
        ReplyOrBuilder {
    /**
     * Built only from a y1_2 builder, which is passed straight to s1_2.
     */
    public ReplyMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }

}

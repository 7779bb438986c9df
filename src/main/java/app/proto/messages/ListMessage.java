package app.proto.messages;

public final  class ListMessage extends
    com.google.protobuf.s1_2 implements
    WsStatusOrBuilder {
 /**
  * Passes the builder to the base class; unlike most, implements WsStatusOrBuilder.
  */
 public ListMessage(com.google.protobuf.y1_2 builder) {
  super(builder);
 }
}

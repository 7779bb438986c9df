package app.proto.messages;

public final  class RequestMessage extends
    com.google.protobuf.s1_2 implements
    com.google.protobuf.m3_2 {
 /**
  * Passes the builder straight to the base class; this type adds no state.
  */
 public RequestMessage(com.google.protobuf.y1_2 builder) {
  super(builder);
 }
}

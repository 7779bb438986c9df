package app.proto.messages;

public final  class CallMessage extends
    com.google.protobuf.s1_2 implements
    ConfigOrBuilder {
 /**
  * Passes the builder to the base class; unlike most, implements ConfigOrBuilder.
  */
 public CallMessage(com.google.protobuf.y1_2 builder) {
  super(builder);
 }
}

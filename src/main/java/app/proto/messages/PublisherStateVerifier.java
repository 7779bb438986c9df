package app.proto.messages;

public final class PublisherStateVerifier implements
     com.google.protobuf.i2_2 {
  public static final PublisherStateVerifier INSTANCE = new PublisherStateVerifier();
  /**
   * Accepts a number exactly when PublisherStateEnum.forNumber returns non-null.
   */
  @Override
  public final boolean a(int number) {
    return app.proto.messages.PublisherStateEnum.forNumber(number) != null;
  }
}

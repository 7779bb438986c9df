package billing;

/**
 * Result of one billing server step (create order, deliver, restore): a success with its value
 * (an order id, a token, or "") or a failure with the server's code and message.
 */
public interface ConsumeCallback {
    void onSuccess(String result);

    void onFailure(int code, String message);
}

/*
 * Listener interface of eleven callbacks for reporting an order process. onOrderResult is the only
 * one that carries OrderCredentials, together with an id, status, message, code and success flag.
 */
package app.order;

public interface OrderEventListener {
    void onCancel();

    void onCode(int code, String message);

    void onError(String message);

    void onFinish();

    void onOrderResult(String orderId, int status, String message, int code, OrderCredentials orderCredentials, boolean success);

    void onPayment(String key, String value);

    void onRetry(int code, String key, String value);

    void onStart();

    void onStatus(int status, String message);

    void onToken(String token);

    void onUpdate(String key, String value, String extra, boolean flag);
}

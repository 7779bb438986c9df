/*
 * Callback receiving text and event data and supplying a token.
 */
package listeners;

import java.util.Map;

public interface ResultCallback {
    void onMessage(String text);

    void onData(Map eventData, String value1, String value2, String value3);

    String getToken();
}

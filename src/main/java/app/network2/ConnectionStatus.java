/*
 * Connection and login statuses; EdgeConnectionListener stores the CONNECT_ ones.
 */
package app.network2;

public enum ConnectionStatus {
    CONNECT_DIS,
    CONNECT_ING,
    CONNECT_FAIL,
    CONNECT_END,
    LOGIN_ING,
    LOGIN_FAIL,
    LOGIN_END;

}

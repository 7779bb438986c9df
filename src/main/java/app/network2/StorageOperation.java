/*
 * Storage operations: PUT, GET, RMV, CLEAR, CONTAINS and IF_NOT_EXIST.
 */
package app.network2;

public enum StorageOperation {
    PUT,
    GET,
    RMV,
    CLEAR,
    CONTAINS,
    IF_NOT_EXIST;

}

/*
 * Two bare constants, DN1 and PN1, with no fields or methods.
 */
package app.billing.purchase;

public enum ConnectionState {
    DN1,
    PN1;
}

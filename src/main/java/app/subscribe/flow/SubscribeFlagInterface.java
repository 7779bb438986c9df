/*
 * Declares an empty interface with no methods or constants.
 */
package app.subscribe.flow;

public interface SubscribeFlagInterface {
}

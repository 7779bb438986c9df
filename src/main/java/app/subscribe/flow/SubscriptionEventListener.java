/*
 * Declares no methods, so a class that implements it has nothing to provide.
 */
package app.subscribe.flow;

public interface SubscriptionEventListener {
}

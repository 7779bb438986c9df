/*
 * Declares an empty interface that adds no methods or constants.
 */
package app.subscribe.flow;

public interface SubscribeMarkerInterface {
}

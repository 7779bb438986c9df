/*
 * Declares nothing, so implementing it only tags a class with this type.
 */
package app.subscribe.flow;

public interface PlaceholderInterfaceD {
}

/*
 * Declares a single-method callback interface that receives Event objects.
 */
package app.listeners;

import events.Event;

public interface Listener {

    void onEvent(Event event);
}

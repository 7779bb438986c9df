/*
 * Event type with no state of its own; it extends the com.amplitude BaseEvent rather than
 * core.BaseEvent.
 */
package room.events;

import com.amplitude.core.events.BaseEvent;

public final class EmptyEvent extends BaseEvent {
}

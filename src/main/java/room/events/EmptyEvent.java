package room.events;

import core.BaseEvent;

/**
 * An event with no data of its own beyond BaseEvent.
 */
public final class EmptyEvent extends BaseEvent {
}

package net.alvalix;

import java.util.LinkedList;

/**
 * A named list of connection attempts, newest last. peek and current give the newest attempt,
 * poll takes out the oldest; all return null while the queue is empty. Callers that walk items
 * lock it.
 */
public final class ConnectionQueue {
    public final String name;
    public final LinkedList<Connection2> items = new LinkedList<>();

    public ConnectionQueue(String name) {
        this.name = name;
    }

    public void add(Connection2 connection) {
        synchronized (items) {
            items.addLast(connection);
        }
    }

    public Connection2 peek() {
        synchronized (items) {
            return items.peekLast();
        }
    }

    public Connection2 current() {
        return peek();
    }

    public Connection2 poll() {
        synchronized (items) {
            return items.pollFirst();
        }
    }

    @Override
    public String toString() {
        synchronized (items) {
            return name + items;
        }
    }
}

/*
 * Set base whose removeAll delegates to ContactMapper.removeAllElements and whose retainAll calls
 * getClass() to throw NullPointerException on a null collection before AbstractSet's version runs.
 */
package app.util2;

import java.util.AbstractSet;
import java.util.Collection;
import collect.ContactMapper;

public abstract class AbstractRemovableSet<E> extends AbstractSet<E> {
    @Override
    public boolean removeAll(Collection<?> collection) {
        return ContactMapper.removeAllElements(this, collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        collection.getClass();
        return super.retainAll((Collection<?>) collection);
    }
}

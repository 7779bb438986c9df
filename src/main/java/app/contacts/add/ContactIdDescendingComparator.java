package app.contacts.add;

import ai.braw.contacts.db.TableAppContact;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders app contacts by id, highest first (kind 11 of the shrinker-merged
 * app.callrecord.RecordComparator, moved here).
 */
public final class ContactIdDescendingComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                // Descending by id.
                return ComparisonsKt.compareValues(((TableAppContact) obj2).getId(), ((TableAppContact) obj).getId());
    }
}

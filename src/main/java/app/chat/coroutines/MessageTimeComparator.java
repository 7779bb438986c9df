package app.chat.coroutines;

import ai.braw.libmessagelist.commons.models.ChatMessage;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders chat messages oldest first by time (kind 5 of the shrinker-merged
 * app.callrecord.RecordComparator, moved here).
 */
public final class MessageTimeComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((ChatMessage) obj).getTime(), ((ChatMessage) obj2).getTime());
    }
}

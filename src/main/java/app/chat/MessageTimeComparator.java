/*
 * Orders chat messages by getTime in ascending order; compareValues treats a null time as smaller
 * than any non-null one.
 */
package app.chat;

import ai.braw.libmessagelist.commons.models.ChatMessage;

import java.util.Comparator;

/**
 * Comparator that sorts messages by their timestamp
 */
public final class MessageTimeComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ChatMessage) first).getTime(), ((ChatMessage) second).getTime());
    }
}

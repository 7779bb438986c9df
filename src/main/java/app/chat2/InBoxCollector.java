/*
 * Collects values from several flows that feed an InBoxViewModel, and kind decides how each value
 * is handled. Kinds 0 and 1 take ChatMessage values and route them through onChatMessage. Kind 2
 * ignores the value and reloads through loadAllInboxItems. Any other kind expects a Pair of a
 * conversation id and a pin flag and calls updatePinned instead of reloading. emit returns
 * Unit.INSTANCE directly on every path and never returns a suspension marker.
 */
package app.chat2;

import ai.braw.aichat.ui.InBoxViewModel;
import ai.braw.libmessagelist.commons.models.ChatMessage;

import app.logging2.Logger2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class InBoxCollector implements FlowCollector {
    public final int kind;
    public final InBoxViewModel viewModel;

    public InBoxCollector(InBoxViewModel inBoxViewModel, int i) {
        this.kind = i;
        this.viewModel = inBoxViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // kind is fixed at construction. Values 0, 1 and 2 have their own branches, and every
        // other value, negatives included, falls to the pin branch, which throws
        // ClassCastException if obj is not a Pair.
        switch (this.kind) {
            case 0:
                onChatMessage((ChatMessage) obj, continuation);
                return unit;
            case 1:
                onChatMessage((ChatMessage) obj, continuation);
                return unit;
            case 2:
                Logger2.info("AiChat.InBoxViewModel", "conversationUnReadSharedFlow collect");
                this.viewModel.loadAllInboxItems();
                return unit;
            default:
                // Pair of conversation id and its current pin state; the state is toggled.
                Pair pair = (Pair) obj;
                // The first element is read through Number, so any numeric box works, but the
                // second must be a Boolean or the cast throws. For example, a pair of 42 and true
                // logs conId=42, pin=true and passes false to updatePinned.
                long longValue = ((Number) pair.getFirst()).longValue();
                boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
                StringBuilder sb = new StringBuilder();
                sb.append("conversationPinSharedFlow collect conId=");
                sb.append(longValue);
                sb.append(", pin=");
                sb.append(booleanValue);
                Logger2.info("AiChat.InBoxViewModel", sb.toString());
                InBoxViewModel inBoxViewModel = this.viewModel;
                // Throws NullPointerException here when viewModel is null, before updatePinned is
                // reached.
                inBoxViewModel.getClass();
                // The opposite of the received pin flag is handed to pinStatusSaveTask, which is
                // started here and not awaited, so emit returns before the save ends.
                inBoxViewModel.updatePinned(longValue, !booleanValue);
                return unit;
        }
    }

    public final Object onChatMessage(ChatMessage chatMessage, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 logs at info level and any other kind at debug level, and both reload through
        // loadAllInboxItems, so the branches differ only in their log line. From emit, this method
        // is reached only with kind 0 or 1.
        switch (this.kind) {
            case 0:
                Logger2.info("AiChat.InBoxViewModel", "messageReceivedFlow collect message " + chatMessage);
                this.viewModel.loadAllInboxItems();
                break;
            default:
                Logger2.debug("AiChat.InBoxViewModel", "messageUpdateFlow collect message=" + chatMessage);
                this.viewModel.loadAllInboxItems();
                break;
        }
        return unit;
    }
}

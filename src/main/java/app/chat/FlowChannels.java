/*
 * Four process-wide event buses, each a MutableSharedFlow paired with a read-only SharedFlow view
 * for collectors. Producers emit into the channel fields and consumers collect the flow fields.
 */
package app.chat;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class FlowChannels {
    /**
     * No replay and one buffer slot with SUSPEND: an emit returns at once while a slot is free,
     * and a second emit suspends until a slow collector takes the first. With no collectors,
     * values are dropped.
     */
    public static final MutableSharedFlow requestChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public static final SharedFlow requestFlow = FlowKt.asSharedFlow(FlowChannels.requestChannel);

    public static final MutableSharedFlow responseChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public static final SharedFlow responseFlow = FlowKt.asSharedFlow(FlowChannels.responseChannel);

    public static final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public static final SharedFlow eventFlow = FlowKt.asSharedFlow(FlowChannels.eventChannel);

    public static final MutableSharedFlow statusChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public static final SharedFlow statusFlow = FlowKt.asSharedFlow(FlowChannels.statusChannel);
}

package app.chat;

import flow.q0_2;
import flow.w0_2;
import flow.x0_2;

/**
 * Each flow is built from the channel declared just above it. Static fields initialise in textual
 * order, so each channel must stay ahead of its flow.
 */
public abstract class FlowChannels {
    public static final w0_2 requestChannel = x0_2.b(0, 1, null, 5);

    public static final q0_2 requestFlow = new q0_2(FlowChannels.requestChannel);

    public static final w0_2 responseChannel = x0_2.b(0, 1, null, 5);

    public static final q0_2 responseFlow = new q0_2(FlowChannels.responseChannel);

    public static final w0_2 eventChannel = x0_2.b(0, 1, null, 5);

    public static final q0_2 eventFlow = new q0_2(FlowChannels.eventChannel);

    public static final w0_2 statusChannel = x0_2.b(0, 1, null, 5);

    public static final q0_2 statusFlow = new q0_2(FlowChannels.statusChannel);
}

package app.selection;

import larger.LargerConfig;

import transition.ListDisplayMode;

import app.livekit.h0_2;

public final class SelectionStateHolder {
    public final LargerConfig config;

    /**
     * Constructing this always overwrites the config's largerType with SINGLES, whatever was set
     * before.
     */
    public SelectionStateHolder(final LargerConfig opt) {
        this.config = opt;
        final ListDisplayMode mode = ListDisplayMode.SINGLES;
        h0_2.k(mode, "<set-?>");
        opt.largerType = mode;
    }
}

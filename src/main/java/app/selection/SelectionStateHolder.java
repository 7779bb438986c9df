/*
 * Wraps a LargerConfig and, on construction, sets its largerType to ListDisplayMode.SINGLES,
 * replacing any mode set earlier.
 */
package app.selection;

import larger.LargerConfig;

import transition.ListDisplayMode;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionStateHolder {
    public final LargerConfig config;

    public SelectionStateHolder(final LargerConfig opt) {
        this.config = opt;
        final ListDisplayMode mode = ListDisplayMode.SINGLES;
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        opt.largerType = mode;
    }
}

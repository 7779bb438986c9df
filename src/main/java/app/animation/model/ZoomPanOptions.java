package app.animation.model;

import app.animation.AbsolutePoint;
import app.animation.ScaledPoint;

public final class ZoomPanOptions {
    public static final int SCHEMA_VERSION = 0;

    /**
     * The zoom level.
     */
    public final float zoom;
    /**
     * Whether to animate the zoom element.
     */
    public final boolean animated;
    /**
     * If provided, the pan position.
     */
    public final AbsolutePoint pan;
    /**
     * If provided, the scaled pan position.
     */
    public final ScaledPoint scaledPan;
    /**
     * Whether to allow zooming.
     */
    public final boolean zoomEnabled;
    /**
     * Whether to allow panning.
     */
    public final boolean panEnabled;
    /**
     * Minimum zoom.
     */
    public final Float minZoom;
    /**
     * Maximum zoom.
     */
    public final Float maxZoom;
    /**
     * Whether animation should be smooth.
     */
    public final boolean smooth;

    /**
     * Whether either pan or scaledPan was given.
     */
    public final boolean hasPan;

    public ZoomPanOptions(float zoom,
                   boolean animated,
                   AbsolutePoint pan,
                   ScaledPoint scaledPan,
                   boolean zoomEnabled,
                   boolean panEnabled,
                   Float minZoom,
                   Float maxZoom,
                   boolean smooth) {
        this.zoom = zoom;
        this.animated = animated;
        this.pan = pan;
        this.scaledPan = scaledPan;
        this.zoomEnabled = zoomEnabled;
        this.panEnabled = panEnabled;
        // Either bound may be null. Nothing here checks zoom against them.
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.smooth = smooth;

        // pan and scaledPan are mutually exclusive. Passing both throws, so a constructed instance
        // never holds both.
        if (pan != null && scaledPan != null) {
            throw new IllegalStateException("Can only use either pan or scaledPan");
        }

        // True when exactly one of them was given. False when both are null.
        this.hasPan = pan != null || scaledPan != null;
    }
}

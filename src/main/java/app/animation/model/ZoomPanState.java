package app.animation.model;

import app.animation.AbsolutePoint;
import app.animation.ScaledPoint;

/**
 * Mutable zoom/pan values.
 */
public final class ZoomPanState {

    /** Whether zooming is enabled. */
    public boolean zoomEnabled;
    /** Whether panning is enabled. */
    public boolean panEnabled;

    /** Minimum zoom level allowed. */
    public Float minZoom;
    /** Maximum zoom level allowed. */
    public Float maxZoom;

    /** The zoom level. */
    public float zoom;
    /** The pan position. */
    public AbsolutePoint pan;
    /** The scaled pan position. */
    public ScaledPoint scaledPan;

    /** Whether the change is animated. */
    public boolean animated;
    /** Whether animation should be smooth. */
    public boolean smooth;
}

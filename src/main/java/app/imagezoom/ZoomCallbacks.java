/*
 * Callbacks for checking whether a drag may start, drag updates, drag end and release.
 */
package app.imagezoom;

public interface ZoomCallbacks {
    boolean canDrag(float f, float f2);

    void onDrag(float f, float f2);

    void onDragEnd();

    void onRelease();
}

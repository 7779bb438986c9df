/*
 * Turns raw touch events into drag, fling and parent-intercept decisions for the image held by
 * ZoomHelper.zoomTarget. onTouchEvent follows one active pointer. Down stores the start point and
 * a new VelocityTracker. Moves past the touch slop translate the target's supportMatrix. Up may
 * post a FlingRunnable, while cancel and pointer-up reset the pointer or hand it off. The
 * ScaleGestureDetector built here reports to ScaleListener, which shares scaleInProgress and
 * listener with this object. activePointerIndex is recomputed at the end of every call, so each
 * event reads coordinates at the index found on the event before it.
 */
package app.imagezoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.util.concurrent.atomic.AtomicBoolean;

import fling.FlingRunnable;

public final class GestureTouchHandler {
    /**
     * A value of -1 means there is no active pointer. Down sets it from pointer 0, and up and
     * cancel put it back to -1.
     */
    public int activePointerId = -1;
    /**
     * When findPointerIndex finds no pointer this can be -1. In that case getX/getY with the index
     * throws, and the catch blocks below fall back to the event's default pointer.
     */
    public int activePointerIndex = 0;
    /**
     * Set by ScaleListener.onScaleBegin and cleared by onScaleEnd. onScale ignores every factor
     * while this is false.
     */
    public final AtomicBoolean scaleInProgress = new AtomicBoolean(false);
    public boolean isDragging;
    public float lastX;
    public float lastY;
    public PagerCallback listener;
    public final ZoomHelper owner;
    /**
     * In pixels per second. Compared on release against the larger of the two velocity components.
     */
    public final float minFlingVelocity;
    /**
     * In pixels. Drag handling starts only once the finger has moved at least this far from the
     * last recorded point.
     */
    public final float touchSlop;
    public final ScaleGestureDetector scaleDetector;
    public VelocityTracker velocityTracker;

    public GestureTouchHandler(Context context, ZoomHelper zoomHelper) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) viewConfiguration.getScaledTouchSlop();
        this.owner = zoomHelper;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 drops the pointer-index bits and keeps the action code: 0 down, 1 up, 2
        // move, 3 cancel, 6 pointer up.
        int action = motionEvent.getAction() & 255;
        int i = 0;
        if (action != 0) {
            ZoomHelper zoomHelper = this.owner;
            if (action == 1) {
                this.activePointerId = -1;
                // A fling is considered only after a real drag. Velocities are in pixels per
                // second because of computeCurrentVelocity(1000). For example, xVel -2400 and yVel
                // 300 against a minimum of 150 start a fling.
                if (this.isDragging && this.velocityTracker != null) {
                    float x;
                    try {
                        x = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception unused) {
                        x = motionEvent.getX();
                    }
                    this.lastX = x;
                    float y;
                    try {
                        y = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception unused2) {
                        y = motionEvent.getY();
                    }
                    this.lastY = y;
                    VelocityTracker velocityTracker2 = this.velocityTracker;
                    velocityTracker2.addMovement(motionEvent);
                    velocityTracker2.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker2.getXVelocity();
                    float yVelocity = velocityTracker2.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ImageZoomAttacher imageZoomAttacher = zoomHelper.zoomTarget;
                        // A new FlingRunnable replaces the owner's pendingAction. It gets the
                        // view's size minus padding (a 1080-wide view with 24 px on each side
                        // gives 1032) and the negated velocities, and is then posted to the image
                        // view.
                        imageZoomAttacher.pendingAction = new FlingRunnable(imageZoomAttacher, imageZoomAttacher.imageView.getContext());

                        FlingRunnable pendingAction = imageZoomAttacher.pendingAction;
                        View view = imageZoomAttacher.imageView;
                        int viewWidth = (view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight();
                        int viewHeight = (view.getHeight() - view.getPaddingTop()) - view.getPaddingBottom();
                        pendingAction.fling(viewWidth, viewHeight, (int) (-xVelocity), (int) (-yVelocity));
                        view.post(imageZoomAttacher.pendingAction);
                    }
                }
                // The tracker is recycled on every up, whether or not a fling started, and the
                // field is nulled so the next down obtains a new one.
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                }
            } else if (action != 2) {
                if (action == 3) {
                    this.activePointerId = -1;
                    VelocityTracker velocityTracker4 = this.velocityTracker;
                    if (velocityTracker4 != null) {
                        velocityTracker4.recycle();
                        this.velocityTracker = null;
                    }
                } else if (action == 6) {
                    // Bits 8 to 15 of the action hold the index of the pointer that went up.
                    int action2 = (motionEvent.getAction() & 65280) >> 8;
                    if (motionEvent.getPointerId(action2) == this.activePointerId) {
                        // The lifted pointer was the active one; switch to the other pointer.
                        if (action2 == 0) {
                            // Index 1 takes over if index 0 lifted, otherwise index 0 does. lastX
                            // and lastY move to the new pointer so the next move delta does not
                            // jump.
                            i = 1;
                        }
                        this.activePointerId = motionEvent.getPointerId(i);
                        this.lastX = motionEvent.getX(i);
                        this.lastY = motionEvent.getY(i);
                    }
                }
            } else {
                float x;
                try {
                    x = motionEvent.getX(this.activePointerIndex);
                } catch (Exception unused3) {
                    x = motionEvent.getX();
                }
                float y;
                try {
                    y = motionEvent.getY(this.activePointerIndex);
                } catch (Exception unused4) {
                    y = motionEvent.getY();
                }
                // Until dragging starts, lastX and lastY stay at the down point, so these deltas
                // measure total travel from that point.
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.isDragging) {
                    // The slop test uses straight-line distance. For example, dx 6 and dy 8 give
                    // 10 px, which starts a drag if touchSlop is at most 10. The flag stays true
                    // until the next down.
                    this.isDragging = Math.sqrt((double) ((dx * dx) + (dy * dy))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    ImageZoomAttacher imageZoomAttacher2 = zoomHelper.zoomTarget;
                    // Panning is skipped while the target's own scale detector reports a pinch in
                    // progress.
                    if (!imageZoomAttacher2.scaleDetector.scaleDetector.isInProgress()) {
                        imageZoomAttacher2.supportMatrix.postTranslate(dx, dy);
                        imageZoomAttacher2.applyMatrix();
                        ViewParent parent = imageZoomAttacher2.imageView.getParent();
                        // The parent is kept from intercepting while the image is not zoomable, a
                        // pinch is running, or the target's isDragging is set. Otherwise the
                        // parent may intercept when horizontalScrollEdge is 2, is 0 with dx >= 1,
                        // or is 1 with dx <= -1. In every other case the vertical edge is checked
                        // instead.
                        if (!imageZoomAttacher2.zoomable || imageZoomAttacher2.scaleDetector.scaleDetector.isInProgress() || imageZoomAttacher2.isDragging) {
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (imageZoomAttacher2.horizontalScrollEdge != 2 && ((imageZoomAttacher2.horizontalScrollEdge != 0 || dx < 1.0f) && (imageZoomAttacher2.horizontalScrollEdge != 1 || dx > -1.0f))) {
                            int i2 = imageZoomAttacher2.verticalScrollEdge;
                            // At a vertical edge and dragging past it: let the parent take over.
                            if ((i2 == 0 && dy >= 1.0f) || (i2 == 1 && dy <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    // The last point and the tracker are updated only while dragging, so movements
                    // below the slop add up toward the slop test.
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker velocityTracker5 = this.velocityTracker;
                    if (velocityTracker5 != null) {
                        velocityTracker5.addMovement(motionEvent);
                    }
                }
            }
        } else {
            // Pointer 0 becomes the active pointer. A new VelocityTracker is obtained, and the
            // null check guards against obtain returning none.
            this.activePointerId = motionEvent.getPointerId(0);
            VelocityTracker obtain = VelocityTracker.obtain();
            this.velocityTracker = obtain;
            if (obtain != null) {
                obtain.addMovement(motionEvent);
            }
            float x;
            try {
                x = motionEvent.getX(this.activePointerIndex);
            } catch (Exception unused5) {
                x = motionEvent.getX();
            }
            this.lastX = x;
            float y;
            try {
                y = motionEvent.getY(this.activePointerIndex);
            } catch (Exception unused6) {
                y = motionEvent.getY();
            }
            this.lastY = y;
            // Each new gesture starts undragged, so it must pass the slop test again.
            this.isDragging = false;
        }
        int i3 = this.activePointerId;
        // With no active pointer, the index of pointer id 0 is looked up instead. findPointerIndex
        // gives -1 if that id is absent from the event.
        if (i3 == -1) {
            i3 = 0;
        }
        this.activePointerIndex = motionEvent.findPointerIndex(i3);
    }
}

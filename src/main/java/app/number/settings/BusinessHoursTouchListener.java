/*
 * Keeps a touched view's parent from intercepting the gesture on the business-hours screen. For
 * kinds 0 to 3 it tells the parent not to intercept, passes the event to the view itself and
 * consumes it. The four branches are identical. Any other kind consumes the event without passing
 * it on.
 */
package app.number.settings;

import ai.braw.number.setting.BusinessHoursSettingActivity;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class BusinessHoursTouchListener implements View.OnTouchListener {

    public final int kind;

    public BusinessHoursTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                BusinessHoursSettingActivity.Companion.getClass();
                // This runs on every event, so a scrolling parent cannot take over part way
                // through the gesture.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                view.onTouchEvent(event);
                return true;
            case 1:
                BusinessHoursSettingActivity.Companion.getClass();
                view.getParent().requestDisallowInterceptTouchEvent(true);
                view.onTouchEvent(event);
                return true;
            case 2:
                BusinessHoursSettingActivity.Companion.getClass();
                view.getParent().requestDisallowInterceptTouchEvent(true);
                view.onTouchEvent(event);
                return true;
            case 3:
                BusinessHoursSettingActivity.Companion.getClass();
                view.getParent().requestDisallowInterceptTouchEvent(true);
                view.onTouchEvent(event);
                return true;
            // Returning true without calling onTouchEvent means the view never sees these events.
            default:
                return true;
        }
    }
}

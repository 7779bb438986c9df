/*
 * One click listener for several ZalvoNiaFreeTalkActivity controls, with the action code given at
 * construction choosing the behaviour. Codes 0 and 1 forward a side number, and 2 closes the
 * activity. Codes 3 to 5 toggle a control's selected state and act on it, and any other code
 * switches the text mode. Each toggle reads its new state back from the view, so the view's
 * selected flag is the only record of that state here.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaFreeTalkActivity;

import android.view.View;
import android.widget.ImageView;

import app.analytics.EventRouter;
import app.anim.AnimatorBuilder;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;
import app.viewanim.AnimateHelper;

import com.aiphone.secondphonenumber.R;

public final class ZalvoNiaClickListener implements View.OnClickListener {
    public final int action;
    public final ZalvoNiaFreeTalkActivity activity;

    public ZalvoNiaClickListener(ZalvoNiaFreeTalkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionViewHelper helper = SubscriptionViewHelper.INSTANCE;
        ZalvoNiaFreeTalkActivity activity = this.activity;
        switch (action) {
            case 0:
                // Action 0 reports side 1, and action 1 reports side 2.
                activity.onSideClick(1);
                return;
            case 1:
                activity.onSideClick(2);
                return;
            case 2:
                activity.finish();
                return;
            case 3: {
                // Flip the display direction and rotate the arrow accordingly
                EventRouter.instance.logEvent("local_trans_other_flip", null);
                // There is no fast-click check here, unlike actions 4 and 5, so every tap logs and
                // flips.
                activity.getMBinding().ivChangeDirection.setSelected(!activity.getMBinding().ivChangeDirection.isSelected());
                if (activity.getMBinding().ivChangeDirection.isSelected()) {
                    // The container turns at once while only the arrow animates, over 500 ms.
                    // Rotation targets are absolute, so taps alternate between 0 and 180 degrees
                    // instead of adding up.
                    activity.getMBinding().flipContainer.setRotation(180.0F);
                    ImageView directionView = activity.getMBinding().ivChangeDirection;
                    AnimatorBuilder builder = AnimateHelper.animate(directionView);
                    builder.rotation(180.0F);
                    builder.options.duration = 500L;
                    builder.start();
                } else {
                    activity.getMBinding().flipContainer.setRotation(0.0F);
                    ImageView directionView = activity.getMBinding().ivChangeDirection;
                    AnimatorBuilder builder = AnimateHelper.animate(directionView);
                    builder.rotation(0.0F);
                    builder.options.duration = 500L;
                    builder.start();
                }
                return;
            }
            case 4: {
                // Swap the speaker roles
                if (!helper.isFastClick()) {
                    EventRouter.instance.logEvent("local_trans_f2f_bt_other_flip", km.d0_2.X0(new jm.n("type", "free")));
                    activity.getMBinding().changeRole.setSelected(!activity.getMBinding().changeRole.isSelected());
                    if (activity.getMBinding().changeRole.isSelected()) {
                        ImageView roleView = activity.getMBinding().changeRole;
                        AnimatorBuilder builder = AnimateHelper.animate(roleView);
                        builder.rotation(180.0F);
                        builder.options.duration = 500L;
                        builder.start();
                    } else {
                        ImageView roleView = activity.getMBinding().changeRole;
                        AnimatorBuilder builder = AnimateHelper.animate(roleView);
                        builder.rotation(0.0F);
                        builder.options.duration = 500L;
                        builder.start();
                    }
                    // switchRole runs on every accepted tap, after the arrow animation starts,
                    // whichever way the arrow turns.
                    activity.getMViewModel().switchRole();
                }
                return;
            }
            case 5: {
                // Toggle voice playback; selected means sound is off
                if (!helper.isFastClick()) {
                    EventRouter.instance.logEvent("local_trans_f2f_bt_voice_play_click", km.d0_2.X0(new jm.n("type", "free")));
                    activity.getMBinding().soundSwitch.setSelected(!activity.getMBinding().soundSwitch.isSelected());
                    // The mute flag is taken from the state after the flip, and the toast is
                    // picked from that same state, so a newly selected switch shows the close
                    // message.
                    activity.getMViewModel().setMute(activity.getMBinding().soundSwitch.isSelected());
                    if (activity.getMBinding().soundSwitch.isSelected()) {
                        ViewUtilsKt.showToast(activity, ViewUtilsKt.getString(R.string.face_trans_sound_close_toast), 0, false, 6);
                    } else {
                        ViewUtilsKt.showToast(activity, ViewUtilsKt.getString(R.string.face_trans_sound_open_toast), 0, false, 6);
                    }
                }
                return;
            }
            default:
                // Toggle the text mode between 0 and 1 and refresh both lists
                activity.getMViewModel().textMode = (activity.getMViewModel().textMode + 1) % 2;
                activity.getFirstAdapter().notifyDataSetChanged();
                activity.getSecondAdapter().notifyDataSetChanged();
                return;
        }
    }
}

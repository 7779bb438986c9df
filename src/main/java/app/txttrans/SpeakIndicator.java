package app.txttrans;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.aiphone.secondphonenumber.R;

/**
 * The speaker animation of one side of the text translation screen (TxtTransTtsController's
 * fromSpeakIndicator / toSpeakIndicator, built on that side's copy icon). The shrinker had merged
 * it into app.versioning.ObjectHolder with CameraX and appcompat-menu holders.
 */
public class SpeakIndicator {
    public Object target;

    public SpeakIndicator(Object obj) {
        this.target = obj;
    }

    // Restarts the speaker animation from its first frame.
    public void startSpeakerAnimation() {
        ImageView imageView = (ImageView) this.target;
        if (imageView != null) {
            // Resetting the resource first means the drawable read below is the speaker_playing
            // one. A null view makes the whole method do nothing.
            imageView.setImageResource(R.drawable.speaker_playing);
        }
        ImageView view = (ImageView) this.target;
        AnimationDrawable animation = null;
        Drawable drawable;
        if (view != null) {
            drawable = view.getDrawable();
        } else {
            drawable = null;
        }
        if (drawable instanceof AnimationDrawable) {
            animation = (AnimationDrawable) drawable;
        }
        if (animation != null) {
            // Stopping and selecting frame 0 before start makes playback restart from the
            // beginning rather than continue.
            animation.stop();
        }
        if (animation != null) {
            animation.selectDrawable(0);
        }
        if (animation != null) {
            animation.start();
        }
    }

    // Stops the speaker animation and shows its third frame.
    public void stopSpeakerAnimation() {
        // Unlike start, this does not reset the image resource. It acts only if the view already
        // shows an AnimationDrawable.
        ImageView view = (ImageView) this.target;
        AnimationDrawable animation = null;
        Drawable drawable;
        if (view != null) {
            drawable = view.getDrawable();
        } else {
            drawable = null;
        }
        if (drawable instanceof AnimationDrawable) {
            animation = (AnimationDrawable) drawable;
        }
        if (animation != null) {
            animation.stop();
        }
        if (animation != null) {
            animation.selectDrawable(2);
        }
    }
}

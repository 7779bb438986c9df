/*
 * Exposes the three switch rows and the one plain option row of the notification settings screen
 * as final fields, which a subclass fills once through the constructor.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_notification_set: the notification switches and the alert-sound row.
 */
public abstract class AbstractNotificationSettingsBinding extends ViewDataBinding {

    public final AISwitchOptionBar showMsgPreviewOb;

    public final AISwitchOptionBar alermNotificationOb;

    public final AINormalOptionBar alertSoundOb;

    public final AISwitchOptionBar incomingRingOb;

    /**
     * The first, second and fourth arguments are switch bars and the third is a plain option bar,
     * matching the field types; 0 means no observable fields are tracked.
     */
    public AbstractNotificationSettingsBinding(Object bindingComponent, View root, AISwitchOptionBar showMsgPreviewOb, AISwitchOptionBar alermNotificationOb, AINormalOptionBar alertSoundOb, AISwitchOptionBar incomingRingOb) {
        super(bindingComponent, root, 0);
        this.showMsgPreviewOb = showMsgPreviewOb;
        this.alermNotificationOb = alermNotificationOb;
        this.alertSoundOb = alertSoundOb;
        this.incomingRingOb = incomingRingOb;
    }
}

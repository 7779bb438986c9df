/*
 * Click handler that opens one of two legal pages through the first ISetting service found by
 * ServiceLoader. The page is chosen by the action code fixed at construction.
 */
package app.subscribe.click;

import android.content.Context;
import android.view.View;

import app.info.ISetting;
import app.reply.task.SettingNavigator;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import widget.CommonSubscribeBottomView;

public final class ServiceClickListener implements View.OnClickListener {
    // 0 opens the privacy policy, any other value the terms of service
    public final int action;
    /**
     * The context handed to the navigator, held for as long as the listener lives.
     */
    public final Context context;

    public ServiceClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Context context = this.context;
        switch (i) {
            case 0:
                // Throws if the stored context is null, before any lookup runs.
                Intrinsics.checkNotNullParameter(context, "$context");
                // A new loader is made on each click. first() throws NoSuchElementException when
                // no ISetting provider is registered, and the cast throws if the first provider is
                // not also a SettingNavigator.
                ServiceLoader privacyLoader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(privacyLoader, "load(ISetting::class.java)");
                ((SettingNavigator) (ISetting) CollectionsKt.first(privacyLoader)).openPrivacyPolicy(context);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                ServiceLoader termsLoader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(termsLoader, "load(ISetting::class.java)");
                ((SettingNavigator) (ISetting) CollectionsKt.first(termsLoader)).openTermsOfService(context);
                return;
        }
    }
}

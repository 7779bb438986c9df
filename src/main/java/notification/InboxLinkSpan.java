/*
 * A clickable span placed on the "click here" text of inbox rows. Tapping a span of type 1012 or
 * 1013 loads the ISubModule service and opens the balance page with the application instance.
 * Every tap, whatever its type, also records an analytics event that carries the type. Drawing
 * keeps the default link styling but replaces the text color.
 */
package notification;

import ai.braw.common.base.app.BaseApplication;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.analytics.EventRouter;
import app.chat.ChatHelper;
import app.info.ISubModule;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class InboxLinkSpan extends ClickableSpan {
    public final int type;

    public InboxLinkSpan(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        int i = type;
        // The loaded service is cast to SubscribeNavigator, so the service it returns must also
        // implement that type.
        if (i == 1012 || i == 1013) {
            ISubModule subModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
            BaseApplication instance = BaseApplication.Companion.getInstance();
            ((SubscribeNavigator) subModule).toYourBalancePage(instance);
        }
        EventRouter.instance.trackSimpleEvent("inbox_assistant_detail_click", MapsKt.mapOf(new Pair[]{new Pair("type", Integer.valueOf(i))}));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call applies ClickableSpan's default link color and underline first. Only the
        // color is then overridden, so the underline stays.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#68EAE3"));
    }
}

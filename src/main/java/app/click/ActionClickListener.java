package app.click;

import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.view.View;

import com.google.android.material.datepicker.b0_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.m_2;
import com.google.android.material.datepicker.n;
import com.google.android.material.datepicker.s_2;

import java.util.Calendar;

import aireply.ui.TopicAdapterRef;

import app.databinding3.PromptItemBinding;
import app.databinding3.PromptItemBindingImpl;

import kotlin.jvm.internal.Intrinsics;

import o2.ClickHandler;

import kotlin.jvm.functions.Function1;

/**
 * One listener class serves several click targets. The action value decides what target is cast
 * to, so a mismatched pair throws ClassCastException on the first click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int args;
    public final int action;

    public ActionClickListener(int args, int action, Object target) {
        this.action = action;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((ClickCallbackListener) target).onItemClick(args);
                break;
            case 1:
                ((ClickHandler) target).onItemClick(args);
                break;
            case 2:
                final PromptItemBinding imp = (PromptItemBindingImpl) target;
                final PromptData item = imp.mPromptData;
                final TopicAdapterRef vm = imp.mViewModel;
                if (vm != null) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    ((k_2) vm.adapter.callback).invoke(item);
                }
                break;
            case 3:
                ((l5.ClickHandler) target).onItemClick(args);
                break;
            // Any action outside 0 to 3 treats args as a day and clamps it into the calendar's
            // bounds before selecting it.
            default:
                b0_2 fb = (b0_2) target;
                s_2 selectedDay = s_2.a(args, fb.a.d.b);
                final n calendar = fb.a;
                final c_2 pp =  calendar.c;
                final s_2 day = pp.a;
                final Calendar min = day.a;
                final Calendar cur = selectedDay.a;
                // A day before pp.a becomes pp.a and a day after pp.b becomes pp.b. A day inside
                // the range is kept as built.
                if (cur.compareTo(min) >= 0) {
                    final s_2 day2 = pp.b;
                    final Calendar max = day2.a;
                    if (cur.compareTo(max) > 0) selectedDay = pp.b;
                } else {
                    selectedDay = pp.a;
                }
                // The day is set first, and only then is the view switched to DAY mode.
                calendar.s(selectedDay);
                calendar.t(m_2.DAY);
        }
    }
}

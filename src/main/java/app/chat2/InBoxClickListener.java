/*
 * One listener class serves four inbox buttons, chosen by the action code given at construction.
 * Code 0 opens contact selection, 1 opens the bot or chat-creation screen, 2 checks for a phone
 * number before sending, and any other code reloads all numbers. Each branch reports its analytics
 * event after starting the action.
 */
package app.chat2;

import ai.braw.aichat.ui.InBoxFragment;
import ai.braw.aichat.ui.chatbot.ChatBotActivity;
import ai.braw.aichat.ui.createchat.CreateChatActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventRouter;
import app.phonenumber.dialog.PhoneNumberDialogs;


import kotlin.jvm.internal.Intrinsics;

import unnamed.ContactManager;

/**
 * Click listener for the inbox buttons (contacts, bot, send message, numbers)
 */
public final class InBoxClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; values other than 0, 1 and 2 all take the default
     * branch.
     */
    public final int action;
    public final InBoxFragment fragment;

    public InBoxClickListener(InBoxFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int code = this.action;
        InBoxFragment fragment = this.fragment;
        switch (code) {
            case 0: {
                int i = InBoxFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // contactsModule is cast to ContactManager; if it holds another type, the click
                // fails with ClassCastException.
                ContactManager manager = (ContactManager) fragment.contactsModule;
                manager.startSelectContactWithAdd(context, null);
                EventRouter.instance.trackSimpleEvent("inbox_contact_btn", null);
                return;
            }
            case 1: {
                int i = InBoxFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChatBotActivity.Companion companion = ChatBotActivity.Companion;
                // requireContext throws IllegalStateException when the fragment is detached, so
                // the null checks below always see a non-null context.
                Context context2 = fragment.requireContext();
                // A companion type of 20 opens ChatBotActivity; every other type, for example 0,
                // opens CreateChatActivity.
                switch (companion.getType()) {
                    case 20:
                        if (context2 != null) {
                            context2.startActivity(new Intent(context2, ChatBotActivity.class));
                        }
                        break;
                    default:
                        if (context2 != null) {
                            context2.startActivity(new Intent(context2, CreateChatActivity.class));
                        }
                        break;
                }
                // The bot event is tracked whichever screen was opened.
                EventRouter.instance.trackSimpleEvent("inbox_bot_btn", null);
                return;
            }
            case 2: {
                int i2 = InBoxFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The InBoxObserverCallback, built with code 4, is passed to
                // checkPhoneNumberAndRun together with the host activity.
                InBoxObserverCallback callback = new InBoxObserverCallback(fragment, 4);
                PhoneNumberDialogs.INSTANCE.checkPhoneNumberAndRun(activity, callback);
                EventRouter.instance.trackSimpleEvent("inbox_send_msg", null);
                return;
            }
            default: {
                int i3 = InBoxFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passes true to loadAllNumbers, unlike InBoxRefreshAction, which passes false.
                fragment.getMViewModel().loadAllNumbers(true);
                EventRouter.instance.trackSimpleEvent("inbox_num_btn", null);
                return;
            }
        }
    }
}

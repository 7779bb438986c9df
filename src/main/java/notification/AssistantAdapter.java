/*
 * Builds the assistant inbox list. It keeps the click callbacks that its row delegates call back
 * into, registers a header delegate under key 1 and a normal-row delegate under key 2, and gives
 * an item type provider the job of matching items to those keys. It also builds the tappable
 * message text that normal rows show.
 */
package notification;

import android.text.SpannableString;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function0;

import recycler.DelegateAdapter;

public final class AssistantAdapter extends DelegateAdapter {
    public final Function0 onPlanClick;
    public final Function0 onNumberClick;
    public final Function0 onMessageClick;
    public final Function0 onAddClick;
    public final Function0 onCloseClick;

    public AssistantAdapter(List data, Function0 onPlanClick, Function0 onNumberClick, Function0 onMessageClick, Function0 onAddClick, Function0 onCloseClick) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.onPlanClick = onPlanClick;
        this.onNumberClick = onNumberClick;
        this.onMessageClick = onMessageClick;
        this.onAddClick = onAddClick;
        this.onCloseClick = onCloseClick;
		
		// Each delegate gets this adapter, so the callbacks and the shared helper are reached
		// through it.
		delegates.put(1, new AssistantHeaderDelegate(this));
		delegates.put(2, new NormalItemDelegate(this));

        itemTypeProvider = new AssistantItemTypeProvider();
    }

    /**
     * The span covers only the appended clickHere part. For example, a 10-character finalDesc and
     * a 4-character clickHere give a span over [10, 14). The flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The getClass call throws NullPointerException if adapter
     * is null.
     */
    public static final SpannableString createClickableMessage(AssistantAdapter adapter, String finalDesc, String clickHere, int type) {
        adapter.getClass();
        SpannableString spannableString = new SpannableString(finalDesc.concat(clickHere));
        spannableString.setSpan(new InboxLinkSpan(type), finalDesc.length(), finalDesc.length() + clickHere.length(), 33);
        return spannableString;
    }
}

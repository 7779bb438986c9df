/*
 * Single scroll listener whose type code picks one of four behaviours, with target holding the
 * object that behaviour acts on. Code 0 loads more when a downward scroll reaches the end, and
 * code 1 shows or hides an InBoxFragment's inbox header from the item at the list top. Code 2
 * forwards to IndexableLayout.onRecyclerScrolled, and any other code updates a FastScroller. A
 * target of the wrong class throws ClassCastException on the first scroll.
 */
package app.callrecord;

import ai.braw.aichat.ui.InBoxFragment;
import ai.braw.common.widget.indexrv.IndexableLayout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.InBoxVisibilityTask;
import app.ui.binding2.ChatBaseBinding2;

import com.aiphone.secondphonenumber.R;

public final class ScrollActionListener extends RecyclerView.OnScrollListener {
    public final int type;
    public final Object target;

    public ScrollActionListener(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    // Recomputes the fast scroller's thumb sizes and positions after a scroll.
    private void updateFastScroller(RecyclerView recyclerView, int dx, int dy) {
        // target must be a FastScroller for any code other than 0, 1 or 2.
        FastScroller fastScroller = (FastScroller) this.target;
        int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
        int verticalOffset = recyclerView.computeVerticalScrollOffset();
        int verticalRange = fastScroller.s.computeVerticalScrollRange();
        int height = fastScroller.r;
        int minimumRange = fastScroller.a;
        // Set only when the vertical range exceeds height and height is at least minimumRange; the
        // horizontal test below mirrors it with width.
        fastScroller.t = verticalRange - height > 0 && height >= minimumRange;
        int horizontalRange = fastScroller.s.computeHorizontalScrollRange();
        int width = fastScroller.q;
        boolean needHorizontal;
        if (horizontalRange - width > 0 && width >= minimumRange) {
            needHorizontal = true;
        } else {
            needHorizontal = false;
        }
        fastScroller.u = needHorizontal;
        boolean needVertical = fastScroller.t;
        if (!needVertical && !needHorizontal) {
            // When neither direction qualifies, g(0) is called only if v is not already 0.
            if (fastScroller.v != 0) {
                fastScroller.g(0);
            }
        } else {
            if (needVertical) {
                float f = height;
                // Example: height 1000, range 4000 and offset 600 give l = (500 + 600) * 1000 /
                // 4000 = 275 and k = min(1000, 1000000 / 4000) = 250.
                fastScroller.l = (int) ((f / 2.0F + verticalOffset) * f / verticalRange);
                fastScroller.k = Math.min(height, height * height / verticalRange);
            }
            if (fastScroller.u) {
                float f = width;
                fastScroller.o = (int) ((f / 2.0F + horizontalOffset) * f / horizontalRange);
                fastScroller.n = Math.min(width, width * width / horizontalRange);
            }
            int state = fastScroller.v;
            // g(1) runs only when v is 0 or 1; any other v is left as it is.
            if (state == 0 || state == 1) {
                fastScroller.g(1);
            }
        }
    }

    private void updateInboxHeader(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        InBoxFragment fragment = (InBoxFragment) this.target;
        int defaultValue = InBoxFragment.DEFAULT_VALUE;
        RecyclerView listView = ((ChatBaseBinding2) fragment.getMBinding()).rvConversation;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(listView, "mBinding.rvConversation");
        
        // Probes the child at the horizontal centre, at y = 1 near the top edge; with no child
        // there, nothing changes.
        View child = listView.findChildViewUnder(listView.getMeasuredWidth() * 1.0f / 2, 1.0f);
        if(child != null) {
            TextView textview =  child.findViewById(R.id.typeName);
            // Falls back to an empty label when the child has no typeName view.
            String text = "";
            if(textview != null){
                text = textview.getText().toString();
            }
            boolean all_inbox = kotlin.jvm.internal.Intrinsics.areEqual(text, fragment.getString(R.string.notrans_filter));
            boolean single_inbox = kotlin.jvm.internal.Intrinsics.areEqual(text, fragment.getString(R.string.notrans_conversation));
            // A match on either string shows the header through a posted InBoxVisibilityTask and
            // sets bg_main. Otherwise the header is hidden at once and bg_inbox is used. The
            // visibility checks keep repeated scroll events from repeating the change.
            if(all_inbox || single_inbox){
                View inbox = ((ChatBaseBinding2) fragment.getMBinding()).layoutInboxHeader.headerContainer;
                if (inbox.getVisibility() != View.VISIBLE) {
                    ((ChatBaseBinding2) fragment.getMBinding()).layoutInboxHeader.headerContainer.post(new InBoxVisibilityTask(fragment, 0));
                    ((ChatBaseBinding2) fragment.getMBinding()).conversationContainer.setBackgroundResource(R.color.bg_main);
                }
            } else{
                View inbox = ((ChatBaseBinding2) fragment.getMBinding()).layoutInboxHeader.headerContainer;
                if (inbox.getVisibility() == View.VISIBLE) {
                    ((ChatBaseBinding2) fragment.getMBinding()).layoutInboxHeader.headerContainer.setVisibility(View.GONE);
                    ((ChatBaseBinding2) fragment.getMBinding()).conversationContainer.setBackgroundResource(R.drawable.bg_inbox);
                }
            }
        }
    }

    // Loads the next page once the list can no longer scroll down.
    private void loadMoreAtBottom(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Every downward scroll event while already at the end calls loadMore again; target must
        // be a CallKeyPaddDialogBinding.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            ((CallKeyPaddDialogBinding) this.target).loadMore();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // default is written first, but the switch matches by value, so 0, 1 and 2 still reach
        // their own cases.
        switch (this.type) {
            default: {
                this.updateFastScroller(recyclerView, dx, dy);
                return;
            }
            case 2:
                IndexableLayout.onRecyclerScrolled((IndexableLayout) this.target);
                return;
            case 1:
                this.updateInboxHeader(recyclerView, dx, dy);
                return;
            case 0:
                this.loadMoreAtBottom(recyclerView, dx, dy);
                return;
        }
    }
}

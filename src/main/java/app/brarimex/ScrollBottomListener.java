/*
 * Hides an ear hint icon in ZalvoNiaSplitScreenDialog once a message list comes to rest with its
 * last item at the bottom. Kind 0 is registered on the dialog's localList and changes
 * remoteScrolling, showRemoteBottomHint and remoteEarIcon. Kind 1 is registered on remoteList and
 * changes localScrolling, showLocalBottomHint and localEarIcon. Those dialog fields are shared
 * state: a hint flag is set when a scroll ends and cleared when the last item is reached. The
 * dialog's binding and adapters must be assigned before any scroll arrives, or the checks below
 * throw.
 */
package app.brarimex;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.VoiceChatBaseBinding;
import app.logging2.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 滚动到底部监听器
 * 监听两个RecyclerView的滚动状态，当停止滚动且已到达底部时隐藏对应的底部提示图标
 * 通过kind区分处理本地列表和远程列表的滚动事件
 *
 * @property dialog ZalvoNiaSplitScreenDialog实例，用于访问列表和UI组件
 * @property kind 区分监听器类型：0-本地列表监听器，1-远程列表监听器
 */
public final class ScrollBottomListener extends RecyclerView.OnScrollListener  {
    public final ZalvoNiaSplitScreenDialog dialog;
    public final /* synthetic */ int kind;

    public /* synthetic */ ScrollBottomListener(
            ZalvoNiaSplitScreenDialog zalvoNiaSplitScreenDialog, int i) {
        this.kind = i;
        this.dialog = zalvoNiaSplitScreenDialog;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The two branches differ only in which list, adapter, flags and icon they touch, so a
        // change to one branch usually needs to be mirrored in the other.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                boolean z = false;
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE. When the list stops after a
                // scroll, the hint flag is set. Any other state, 1 for dragging or 2 for settling,
                // marks the list as scrolling. For example, a drag and fling passes through 1,
                // then 2, then 0: the first two set remoteScrolling to true, and the 0 sets
                // showRemoteBottomHint.
                if (newState == 0) {
                    if (this.dialog.remoteScrolling) {
                        this.dialog.showRemoteBottomHint = true;
                    }
                } else {
                    z = true;
                }
                // This is written after the check above so that the check still sees the previous
                // state. Swapping the order would mean the hint is never set.
                this.dialog.remoteScrolling = z;
                if (newState == 0) {
                    VoiceChatBaseBinding voiceChatBaseBinding = this.dialog.binding;
                    if (voiceChatBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        voiceChatBaseBinding = null;
                    }
                    RecyclerView.LayoutManager layoutManager = voiceChatBaseBinding.localList.getLayoutManager();
                    // Only a LinearLayoutManager can report the last visible position. With any
                    // other layout manager, nothing more happens.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int iFindLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        TransMessageAdapter transMessageAdapter = this.dialog.localAdapter;
                        if (transMessageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localAdapter");
                            transMessageAdapter = null;
                        }
                        // The hint goes away only when the last visible item is the adapter's last
                        // item. With an empty dataList the target is -1, which equals
                        // RecyclerView.NO_POSITION. The lookup below then finds no view and the
                        // method ends without change.
                        if (iFindLastVisibleItemPosition == transMessageAdapter.dataList.size() - 1) {
                            TransMessageAdapter transMessageAdapter2 = this.dialog.localAdapter;
                            if (transMessageAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("localAdapter");
                                transMessageAdapter2 = null;
                            }
                            View viewFindViewByPosition = linearLayoutManager.findViewByPosition(transMessageAdapter2.dataList.size() - 1);
                            // No view is returned if that position is not currently laid out. Then
                            // the icon and the flag stay as they are.
                            if (viewFindViewByPosition != null) {
                                int bottom = viewFindViewByPosition.getBottom();
                                // The height comes from the recyclerView passed in, while the
                                // layout manager comes from the binding. Because kind 0 is
                                // registered on localList, both refer to the same list.
                                int height = recyclerView.getHeight();
                                Logger2.log("itemBottom==>" + bottom + "---" + recyclerView.getHeight());
                                // The bottom counts as reached when the last item's bottom edge is
                                // within 100 pixels of the list's height. For example, in a 1600
                                // px list an item ending at 1540 leaves 60, which hides the icon;
                                // an item ending at 1480 leaves 120, which keeps it.
                                if (height - bottom <= 100) {
                                    VoiceChatBaseBinding voiceChatBaseBinding2 = this.dialog.binding;
                                    if (voiceChatBaseBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        voiceChatBaseBinding2 = null;
                                    }
                                    // The icon and its flag are cleared together, so the flag
                                    // stays in step with what is on screen.
                                    voiceChatBaseBinding2.remoteEarIcon.setVisibility(View.GONE);
                                    this.dialog.showRemoteBottomHint = false;
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Runs the same steps as kind 0, but uses remoteList's layout manager and the
                // remote adapter, and changes localScrolling, showLocalBottomHint and
                // localEarIcon.
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                boolean z2 = false;
                if (newState == 0) {
                    if (this.dialog.localScrolling) {
                        this.dialog.showLocalBottomHint = true;
                    }
                } else {
                    z2 = true;
                }
                this.dialog.localScrolling = z2;
                if (newState == 0) {
                    VoiceChatBaseBinding voiceChatBaseBinding3 = this.dialog.binding;
                    if (voiceChatBaseBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        voiceChatBaseBinding3 = null;
                    }
                    RecyclerView.LayoutManager layoutManager2 = voiceChatBaseBinding3.remoteList.getLayoutManager();
                    if (layoutManager2 instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
                        int iFindLastVisibleItemPosition2 = linearLayoutManager2.findLastVisibleItemPosition();
                        TransMessageAdapter transMessageAdapter3 = this.dialog.remoteAdapter;
                        if (transMessageAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("remoteAdapter");
                            transMessageAdapter3 = null;
                        }
                        if (iFindLastVisibleItemPosition2 == transMessageAdapter3.dataList.size() - 1) {
                            TransMessageAdapter transMessageAdapter4 = this.dialog.remoteAdapter;
                            if (transMessageAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteAdapter");
                                transMessageAdapter4 = null;
                            }
                            View viewFindViewByPosition2 = linearLayoutManager2.findViewByPosition(transMessageAdapter4.dataList.size() - 1);
                            if (viewFindViewByPosition2 != null) {
                                int bottom2 = viewFindViewByPosition2.getBottom();
                                int height2 = recyclerView.getHeight();
                                Logger2.log("itemBottom==>" + bottom2 + "---" + recyclerView.getHeight());
                                if (height2 - bottom2 <= 100) {
                                    VoiceChatBaseBinding voiceChatBaseBinding4 = this.dialog.binding;
                                    if (voiceChatBaseBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        voiceChatBaseBinding4 = null;
                                    }
                                    voiceChatBaseBinding4.localEarIcon.setVisibility(View.GONE);
                                    this.dialog.showLocalBottomHint = false;
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

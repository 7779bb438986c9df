/*
 * Runs one deferred action, chosen by kind, against a target object, with an int argument stored
 * as position. Kinds 0 and 1 refresh one adapter row, 2 updates the holders of a LiveDataPair, 3
 * selects a bottom-navigation item, 4 reports a failed connection, and 5 shows or hides the
 * voicemail list. Kind 7 walks a set, the default acts on a SideSheetBehavior, and kinds 6 and 8
 * pass position on to their target. The target must match the cast for its kind, or run fails with
 * a ClassCastException.
 */
package ai.braw.businesshours;

import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.number.setting.NumSettingVoicemailActivity;

import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import net.alvalix.Connection2;
import net.alvalix.ConnectionNotifier;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.listeners2.LiveDataPair;

import app.network2.ConnectionListener;
import app.network2.ConnectionPhase;

import kotlin.jvm.internal.Intrinsics;

import progress.ProgressResponseBody;

import app.livekit.ui.TranscriptAdapter;

import transition.LoadPhase;

import v6.b1_2;
import v6.g2_2;
import v6.h2;

import app.databinding.VoiceMailBaseBinding;

public final class SwitchRunnable implements Runnable {

    public final Object target;
    public final int position;
    public final int kind;

    /**
     * Arguments come in the order position, kind, target, and the target's type is checked only
     * when run casts it.
     */
    public SwitchRunnable(int i, int i2, Object target) {
        this.kind = i2;
        this.target = target;
        this.position = i;
    }

    /**
     * This constructor always sets kind to 5, the voicemail-screen branch.
     */
    public SwitchRunnable(int i, NumSettingVoicemailActivity numSettingVoicemailActivity) {
        kind = 5;
        this.position = i;
        this.target = numSettingVoicemailActivity;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:
                RecyclerView.Adapter adapter = (CallRecognizeAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.notifyItemChanged(position);
                break;

            case 1:
                Object obj = target;
                RecyclerView.Adapter adapter2 = (TranscriptAdapter) obj;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                adapter2.notifyItemChanged(position);
                break;

            case 2:
                ProgressResponseBody body = (ProgressResponseBody) target;
                Intrinsics.checkNotNullParameter(body, "this$0");
                // A null listener skips this whole branch. LOAD_START is passed to the first
                // holder only when its current value is null or LOAD_SHOW; position is then passed
                // to the second holder if that holder exists.
                LiveDataPair liveDataPair = body.listener;
                if (liveDataPair != null) {
                    androidx.lifecycle.h0_2 p1 = liveDataPair.first;
                    LoadPhase loadPhase = p1 != null ? (LoadPhase) p1.d() : null;

                    if ((loadPhase == null || loadPhase == LoadPhase.LOAD_SHOW) && p1 != null) {
                        p1.l(LoadPhase.LOAD_START);
                    }

                    androidx.lifecycle.h0_2 s2 = liveDataPair.second;
                    if (s2 != null) {
                        s2.l(position);
                    }
                }

                break;
            case 3:
                AIBottomNavigationViewUpDown navView = (AIBottomNavigationViewUpDown) target;
                Intrinsics.checkNotNullParameter(navView, "$navView");
                navView.setItemSelect(position);
                break;

            case 4:
                Connection2 connection2 = (Connection2) target;
                AtomicLong atomicLong = Connection2.idCounter;
                Intrinsics.checkNotNullParameter(connection2, "this$0");
                ConnectionListener listener = connection2.listener;
                // The listener hears about the failure before ConnectionNotifier does, and a null
                // listener skips only that first step.
                if (listener != null) {
                    listener.onConnectFailed();
                }
                LinkedList queue = ConnectionNotifier.queue;
                ConnectionNotifier.notifyStatus(connection2, ConnectionPhase.ConnectFailed);
                break;
            case 5:
                BaseDbActivity businessHoursActivity = (NumSettingVoicemailActivity) this.target;
                int c = NumSettingVoicemailActivity.defaultCode;
                Intrinsics.checkNotNullParameter(businessHoursActivity, "this$0");

                // position acts as a flag here: 1 shows the list, and any other value, such as 0,
                // hides it.
                if (position == 1) {
                    ((VoiceMailBaseBinding) businessHoursActivity.getMBinding()).recyclerView.setVisibility(View.VISIBLE);

                } else {
                    ((VoiceMailBaseBinding) businessHoursActivity.getMBinding()).recyclerView.setVisibility(View.GONE);
                }
                break;

            case 6:
                ((androidx.camera.core.impl.j_2) target).a(position);
                break;

            case 7:
                AbstractCollection set = (LinkedHashSet) target;
                int i = position;
                int i6 = b1_2.c;
                // Only a position of 5 does any work on the elements; any other value leaves each
                // element untouched.
                for (g2_2 g2Var : (AbstractCollection<g2_2>) set) {
                    h2 surfaceGroupNoSet = (h2) g2Var;

                    // The block runs under each element's own lock, and the message and
                    // per-surface calls happen only when the element's check passes and its list
                    // is non-null.
                    if (i == 5) {
                        synchronized (surfaceGroupNoSet.o) {
                            if (surfaceGroupNoSet.l() && surfaceGroupNoSet.p != null) {
                                surfaceGroupNoSet.r("Close DeferrableSurfaces for CameraDevice error.");
                                for (DeferrableSurface c2 : (List<DeferrableSurface>) surfaceGroupNoSet.p) {
                                    c2.a();
                                }
                            }
                        }
                        continue;
                    }
                    surfaceGroupNoSet.getClass();
                }
                break;

            case 8:
                ((z9.a_2) this.target).h(this.position);
                break;

            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.o.get();
                // If the lookup gives no view, the call is skipped and nothing changes.
                if (view != null) {
                    sideSheetBehavior.u(view, this.position, false);
                }
                break;

        }
    }
}

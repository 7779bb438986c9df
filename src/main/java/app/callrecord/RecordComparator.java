/*
 * One Comparator class whose kind picks the ordering across many unrelated element types,
 * including transcripts, chat-message pairs, layout nodes, views, span ranges, scopes, handler
 * messages, camera info and reflected methods or members. compare casts both arguments to the type
 * its kind expects, so each instance may only be used on elements of that type. The three
 * view-based kinds go through compareViews. Any kind without its own case falls to the default,
 * which compares MemberInfo names.
 */
package app.callrecord;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.model.TranscribedDataModel;
import ai.braw.common.model.InstInfoValidationFormat;
import ai.braw.common.model.NumberDetailInfoModel;
import ai.braw.common.model.TransLanModel;
import ai.braw.contacts.db.TableAppContact;
import ai.braw.libmessagelist.commons.models.ChatMessage;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.task.IndexItem;
import app.view.traversal.ViewCompatUtils;
import app.view.traversal.ViewElevation;
import camera.CameraInfo;
import ktcollections.Pair;
import ktx.ViewModelScopes;
import members.MemberInfo;
import app.calsato.PhoneReplacement;
import reflection.Member;
import reflection.MetricKey;
import drarevio.PinyinHelper;
import rtc.ParticipantIdentity;
import scoring.ScoredItem;
import sorting.SortableItem;
import spans.SpanLayoutParams;
import spans.SpanRange;
import ui.layout.LayoutNode;
import unnamed.CommonUtilsKt;

import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public final class RecordComparator implements Comparator {

    public final int kind;

    public RecordComparator(int i) {
        this.kind = i;
    }

    public final int compareViews(View view, View view2) {
        switch (kind) {
            case 16:
                WeakHashMap map = ViewCompatUtils.viewTasks;
                float elevation2 = ViewElevation.getElevation(view);
                float elevation3 = ViewElevation.getElevation(view2);
                // Higher elevation sorts first, and equal elevations compare as 0.
                if (elevation2 > elevation3) {
                    return -1;
                }
                return elevation2 < elevation3 ? 1 : 0;
            case 20:
                SpanLayoutParams layoutParams = (SpanLayoutParams) view.getLayoutParams();
                SpanLayoutParams layoutParams2 = (SpanLayoutParams) view2.getLayoutParams();
                boolean isFullSpan = layoutParams.isFullSpan;
                // Full-span views go after the others. Within a group, the lower spanIndex comes
                // first, so index 0 sorts before index 2.
                if (isFullSpan != layoutParams2.isFullSpan) {
                    return isFullSpan ? 1 : -1;
                }
                return layoutParams.spanIndex - layoutParams2.spanIndex;
            default:
                // Kind 23 lands here, ordering views top to bottom by their top edge.
                return view.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The arguments are passed in swapped order, which reverses the direction used by
                // the unswapped kinds; kinds 4 and 27 do the same.
                return ViewModelScopes.compare(((TranscribedDataModel) obj2).getRecordTimestamp(), ((TranscribedDataModel) obj).getRecordTimestamp());
            case 3:
                // Only the ChatMessage in each pair's second slot is compared, by its time.
                return ViewModelScopes.compare(((ChatMessage) ((Pair) obj).second).getTime(), ((ChatMessage) ((Pair) obj2).second).getTime());
            case 4:
                return ViewModelScopes.compare(((Pair) obj2).first, ((Pair) obj).first);
            case 13:
                return ViewModelScopes.compare(((SortableItem) obj).sortKey, ((SortableItem) obj2).sortKey);
            case 14:
                LayoutNode l1 = (LayoutNode) obj;
                LayoutNode l2 = (LayoutNode) obj2;
                Intrinsics.checkNotNullParameter(l1, "l1");
                Intrinsics.checkNotNullParameter(l2, "l2");
                int compare = Intrinsics.compare(l1.depth, l2.depth);
                // When depths are equal, the tie falls back to hashCode, so two distinct nodes at
                // one depth compare as 0 only if their hash codes also match.
                return compare == 0 ? Intrinsics.compare(l1.hashCode(), l2.hashCode()) : compare;
            case 15:
                return ViewModelScopes.compare(((ScoredItem) obj).score, ((ScoredItem) obj2).score);
            case 16:
                return compareViews((View) obj, (View) obj2);
            case 17:
                androidx.recyclerview.widget.l_2 first = (androidx.recyclerview.widget.l_2) obj;
                androidx.recyclerview.widget.l_2 second = (androidx.recyclerview.widget.l_2) obj2;
                // Ascending by a, computed by subtraction.
                return first.a - second.a;
            case 18:
                androidx.recyclerview.widget.w_2 task = (androidx.recyclerview.widget.w_2) obj;
                androidx.recyclerview.widget.w_2 task2 = (androidx.recyclerview.widget.w_2) obj2;
                RecyclerView recyclerView = task.d;
                int i = -1;
                // Entries whose d is null sort after those where it is set. Next, entries whose a
                // is true come first, then the larger b comes first, and finally the smaller c.
                if ((recyclerView == null) != (task2.d == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean z = task.a;
                if (z != task2.a) {
                    if (!z) {
                        i = 1;
                    }
                    return i;
                }
                int i2 = task2.b - task.b;
                if (i2 == 0) {
                    int i3 = task.c - task2.c;
                    if (i3 == 0) {
                        return 0;
                    }
                    return i3;
                }
                return i2;
            case 19:
                SpanRange spanRange = (SpanRange) obj;
                SpanRange spanRange2 = (SpanRange) obj2;
                // Ranges are ordered by start, earliest first.
                return spanRange.start - spanRange2.start;
            case 20:
                return compareViews((View) obj, (View) obj2);
            case 21:
                CommonUtilsKt.checkItem(obj);
                CommonUtilsKt.checkItem(obj2);
                throw null;
            case 22:
                Scope scope = (Scope) obj;
                Scope scope2 = (Scope) obj2;
                // Scopes are ordered by the natural order of their b_2 values.
                return scope.b_2.compareTo(scope2.b_2);
            case 23:
                return compareViews((View) obj, (View) obj2);
            case 24:
                return ViewModelScopes.compare(((Message) obj).getWhen(), ((Message) obj2).getWhen());
            case 25:
                // Relies on the elements' own natural ordering.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 26:
                ParticipantIdentity participantIdentity = (ParticipantIdentity) obj;
                participantIdentity.getClass();
                MetricKey[] metricKeyArr = ParticipantIdentity.METRIC_KEYS;
                // Participants are compared by the float stored in their metrics map under the
                // third entry of METRIC_KEYS; a missing entry throws NullPointerException on
                // floatValue.
                Float value = ((Number) participantIdentity.metrics.get(metricKeyArr[2])).floatValue();
                ParticipantIdentity participantIdentity2 = (ParticipantIdentity) obj2;
                participantIdentity2.getClass();
                return ViewModelScopes.compare(value, ((Number) participantIdentity2.metrics.get(metricKeyArr[2])).floatValue());
            case 27:
                return ViewModelScopes.compare(((CameraInfo) obj2).getCameraVersion(), ((CameraInfo) obj).getCameraVersion());
            case 28:
                // Methods are ordered by name alone, so overloads compare as equal.
                return ViewModelScopes.compare(((Method) obj).getName(), ((Method) obj2).getName());
            default:
                // Every kind without its own case lands here, casting to Member and then
                // MemberInfo and ordering by name.
                return ViewModelScopes.compare(((MemberInfo) ((Member) obj)).getName(), ((MemberInfo) ((Member) obj2)).getName());
        }
    }
}

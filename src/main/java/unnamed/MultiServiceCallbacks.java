/*
 * One class stands in for many single-method callbacks: component factories for a dependency
 * container, value mappers, window-inset listeners and chat-list listeners. The type fixed at
 * construction picks a branch inside each method, but the numbering is separate per method. For
 * example, type 8 builds a sessions component in create yet sets a view's height in
 * onApplyWindowInsets. Any type a method does not list falls to that method's default branch. No
 * state is kept besides the type; other values come from static fields of other classes.
 */
package unnamed;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chatbot.ChatBotActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.aichat.ui.member_management.MemberManagementActivity;
import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.messages.MsgListAdapter;

import app.analytics.AdjustTracker;
import app.analytics.EventRouter;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.o2_2;
import androidx.camera.core.impl.p2_2;

import camera.CameraConfig;
import camera.CameraConfigs;

import chatbot.ChatBotActivityCompanion;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import compat.OnApplyWindowInsetsListener;
import app.view.traversal.WindowInsetsCompat;
import compat.WindowInsetsImpl;

import components.ComponentFactory;
import components.Lazy;
import components.Qualified;

import concurrent.UiExecutor;

import container.ComponentContainerImpl;

import graphics.Insets;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import layout.Padding;

import logging.LogCallback;

import pipeline.CaptureFlags;
import pipeline.DialogFlags;
import pipeline.InsetsListener;

import platforminfo.DefaultUserAgentPublisher;
import app.versioning.LibraryVersion;
import platforminfo.VersionRegistrar;

import app.billing.purchase.CompletionListener;

import kotlin.jvm.internal.Intrinsics;

import transform.ValueMapper;

import app.util.LogTags;
import app.logging2.Logger2;
public final class MultiServiceCallbacks implements CompletionListener, MsgListAdapter.OnAvatarClickListener, MsgListAdapter.SelectionListener,
        MsgListAdapter.OnMsgLongClickListener, MsgListAdapter.OnMsgStatusViewClickListener, OnApplyWindowInsetsListener, LogCallback,
        OnAttributionChangedListener, OnDeviceIdsRead, ValueMapper, InsetsListener, o2_2, ComponentFactory {

    public final int type;

    /**
     * The type is the only state, and it is not checked against the interface the instance is used
     * through.
     */
    public MultiServiceCallbacks(int i) {
        this.type = i;
    }

    @Override
    public Object create(ComponentContainerImpl container) {
        // Types 0 to 2 read three different lazy executor holders; types 4 to 12 delegate to
        // registrar helpers with the container. Every type not listed, such as 13 or -1, falls to
        // FirebaseSessionsRegistrar.a.
        switch (type) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3: {
                Lazy executor = ExecutorsRegistrar.a;
                // Type 3 returns the shared UiExecutor instance and takes nothing from the
                // container.
                return UiExecutor.INSTANCE;
            }
            case 4:
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return FirebaseMessagingRegistrar.a(container);
            case 7: {
                // Collects every unqualified LibraryVersion component in the container and pairs
                // that set with one registrar shared by all calls.
                Set versions = container.setOf(Qualified.unqualified(LibraryVersion.class));
                // Lazily creates the shared registrar with double-checked locking.
                VersionRegistrar registrar = VersionRegistrar.instance;
                if (registrar == null) {
                    synchronized (VersionRegistrar.class) {
                        // The field is read again under the lock, since another thread may have
                        // set it between the first read and taking the lock; without this second
                        // check, two registrars could be created.
                        registrar = VersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new VersionRegistrar(0);
                            VersionRegistrar.instance = registrar;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(versions, registrar);
            }
            case 8:
                return FirebaseSessionsRegistrar.e(container);
            case 9:
                return FirebaseSessionsRegistrar.b(container);
            case 10:
                return FirebaseSessionsRegistrar.d(container);
            case 11:
                return FirebaseSessionsRegistrar.f(container);
            case 12:
                return FirebaseSessionsRegistrar.c(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast to the type the branch expects, so input of the wrong type throws
        // ClassCastException. Only type 20 looks at the input's contents; the other branches
        // return a fixed value.
        switch (type) {
            case 17: {
                Void it = (Void) obj;
                return Boolean.TRUE;
            }
            case 18: {
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                return null;
            }
            case 20:
                // Returns true when any element equals Boolean.TRUE: [false, true] gives true,
                // while an empty list or [false, false] gives false.
                return ((List) obj).contains(Boolean.TRUE);
            case 21: {
                TotalCaptureResult it2 = (TotalCaptureResult) obj;
                int i4 = DialogFlags.flag;
                return Boolean.FALSE;
            }
            case 23: {
                TotalCaptureResult it3 = (TotalCaptureResult) obj;
                int i5 = CaptureFlags.flag;
                return Boolean.FALSE;
            }
            case 26: {
                List list = (List) obj;
                return null;
            }
            // Every type not listed, such as 19, 22, 24 or 25, casts the input to a List and
            // returns null.
            default: {
                List list = (List) obj;
                CameraConfig config = CameraConfigs.DEFAULT;
                return null;
            }
        }
    }

    @Override
    public boolean c(p2_2 info) {
        // Both branches return info.e, so the type has no effect here.
        switch (type) {
            case 28:
                return info.e;
            default:
                return info.e;
        }
    }

    @Override
    public void onResult(boolean z) {
        // No branch has an effect; the result flag is ignored for every type.
        switch (type) {
            case 0:
                break;
            default: {
                Padding zeroPadding = MemberManagementActivity.ZERO_PADDING;
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The branches below read the insets for mask 7 from the wrapped implementation. They
        // return the incoming insets unconsumed, so later listeners still receive them.
        WindowInsetsImpl impl = insets.impl;
        switch (type) {
            case 8: {
                int i = NewZalvoNiaActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets insets2 = impl.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets2, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The view's height becomes the top inset, so a top inset of 63 px makes the view
                // 63 px tall.
                layoutParams.height = insets2.top;
                view.setLayoutParams(layoutParams);
                return insets;
            }
            case 9: {
                int i = NewZalvoNiaActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets insets3 = impl.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets3, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
                // Only the bottom padding changes: paddings of 16, 8, 16, 0 with a bottom inset of
                // 48 become 16, 8, 16, 48. The old bottom padding is replaced, not added to.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets3.bottom);
                return insets;
            }
            default: {
                int i = GuideActivity.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets insets4 = impl.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets4, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
                // Same as type 9, for every other type.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets4.bottom);
                return insets;
            }
        }
    }

    @Override
    public void onAvatarClick(ChatMessage it) {
        // Neither branch acts on the clicked message; each reads a static member and returns.
        switch (type) {
            case 3: {
                int i = ChatActivity.DEFAULT_ZERO;
                return;
            }
            default: {
                ChatBotActivityCompanion companion = ChatBotActivity.Companion;
                return;
            }
        }
    }

    @Override
    public void onMessageLongClick(View view, ChatMessage message) {
        // Long clicks, selection changes and status-view clicks are likewise not acted on.
        ChatBotActivityCompanion companion = ChatBotActivity.Companion;
    }

    @Override
    public void onSelectionChanged(int i) {
    }

    @Override
    public void onStatusViewClick(ChatMessage message) {
        ChatBotActivityCompanion companion = ChatBotActivity.Companion;
    }
}

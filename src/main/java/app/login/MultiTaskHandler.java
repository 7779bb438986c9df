/*
 * Bundles several unrelated callbacks in one class. The creator picks a kind and passes an owner
 * and two arguments, and each interface method casts those three objects to the types it expects,
 * so they must match the method that will run. The work covers updating a camera preview's
 * transform, retrying or reporting a failed Google sign-in, writing and reading logged events and
 * their payload fragments in SQLite, collecting dropped-event and storage metrics, and starting
 * renderer or capture-result waits. execute() builds a new kind-7 handler from its store, event
 * and context, which are the types apply's kind 7 casts them to.
 */
package app.login;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.LoginType;
import ai.braw.common.model.UserInfo;
import ai.braw.setting.ui.login.LoginViewModel;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.impl.c0_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.n2_2;
import androidx.camera.view.PreviewView;

import app.util.LogUtils;

import app.common.util.a2_2;
import app.common.util.k_2;
import app.common.util.q_2;
import app.common.util.y_2;
import app.common.util.z1_2;

import app.view.traversal.x1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import k9.j_2;

import km.d0_2;

import o7.l_2;
import o7.m_2;
import o7.w_2;

import kotlin.jvm.internal.Intrinsics;

import app.network2.u_2;

import unnamed.RunnableLauncher;

import v6.g1_2;
import v6.l1_2;

import xi.p_2;

public final class MultiTaskHandler
        implements yf.e_2,
        j_2,
        z1_2,
        ne.b,
        me.h_2 {

    /**
     * Read only by apply and t to pick a branch. The other methods ignore it.
     */
    public final int kind;
    /**
     * Cast differently per method: o7.h_2 in f and releaseAndNotify, LoginViewModel in b, me.j_2
     * in apply and ke.a_2 in execute. A mismatched type throws ClassCastException.
     */
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    public MultiTaskHandler(
            int kind,
            Object owner,
            Object arg1,
            Object arg2) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Copies new transformation info and the buffer size from config.b into the PreviewView's
     * transform, then refreshes the view.
     */
    @Override
    public void f(k_2 info) {
        o7.h_2 holder = (o7.h_2) owner;
        e0_2 camera = (e0_2) arg1;
        a2_2 config = (a2_2) arg2;
        holder.getClass();

        b7.d_2.w("PreviewView", "Preview transformation info updated. " + info);
        Integer lensFacing = camera.o().d();
        boolean frontFacing;
        // A null lens facing is treated as front-facing, as is the value 0. Any other value, for
        // example 1, gives false.
        if (lensFacing == null) {
            b7.d_2.V("PreviewView", "The lens facing is null, probably an external.");
            frontFacing = true;
        } else if (lensFacing.intValue() != 0) {
            frontFacing = false;
        } else {
            frontFacing = true;
        }
        PreviewView previewView = holder.a;
        o7.f_2 transformation = previewView.d;
        Size bufferSize = config.b;
        transformation.getClass();

        b7.d_2.w("PreviewTransform", "Transformation info set: " + info + " " + bufferSize + " " + frontFacing);
        // All info fields are copied before previewView.a() runs, so the refresh sees a complete
        // set of values.
        transformation.b = info.a;
        transformation.c = info.b;
        transformation.e = info.c;
        transformation.a = bufferSize;
        transformation.f = frontFacing;
        transformation.g = info.d;
        transformation.d = info.e;

        // When e is not -1, n is true only if the current implementation is a w_2. When e is -1, n
        // is always true.
        if (transformation.e != -1) {
            m_2 implementation = previewView.b_2;
            previewView.n = implementation != null && implementation instanceof w_2;
        } else {
            previewView.n = true;
        }

        previewView.a();
    }

    /**
     * Failure callback for a sign-in request. arg1 holds the request that failed and arg2 the
     * activity used to retry.
     */
    @Override
    public void b(Exception e) {
        LoginViewModel loginViewModel = (LoginViewModel) owner;
        ue.e_2 originalSignRequest = (ue.e_2) arg1;
        Activity activity = (Activity) arg2;
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(originalSignRequest, "$signRequest");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(e, "e");

        // Cleared on both paths, before any retry or report.
        loginViewModel.isSigningIn = false;
        LogUtils.e("LoginActivity", e.getLocalizedMessage());
        // A failed primary request is retried once with the fallback request if one exists. If
        // there is no fallback, nothing else happens. A failure of any other request is reported:
        // a toast is shown, the login type is set to GOOGLE_FIRE, the user is stored, and a
        // "login_google_res" event is sent with res 0, errorCode -1, and hasNet and isBind as 1 or
        // 0.
        if (Intrinsics.areEqual(originalSignRequest, loginViewModel.primarySignRequest)) {
            ue.e_2 signRequest2 = loginViewModel.fallbackSignRequest;
            if (signRequest2 != null) {
                loginViewModel.beginSignIn(activity, signRequest2);
            }
        } else {
            loginViewModel.getToastText().setValue(e.getMessage());
            int value = LoginType.GOOGLE_FIRE.getValue();
            UserInfo userInfo = loginViewModel.userInfo;
            userInfo.setLoginType(value);
            BaseApplication.Companion.getInstance().setUser(userInfo);
            k1.c_2.e();
            a3.c_2.a.e("login_google_res", d0_2.X0(new Pair<>("res", 0), new Pair<>("from", loginViewModel.from), new Pair<>("errorType", "google"), new Pair<>("errorMsg", e.getMessage()), new Pair<>("errorCode", -1), new Pair<>("hasNet", u_2.c() ? 1 : 0), new Pair<>("isBind", loginViewModel.bound ? 1 : 0)));
        }
    }

    /**
     * The owner is cast to the store before the switch, so every kind needs a me.j_2 owner. obj is
     * a SQLiteDatabase for kinds 7 and 8 and a Cursor for kind 9 and the default.
     */
    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Object second = this.arg2;
        Object first = this.arg1;
        me.j_2 store = (me.j_2) this.owner;
        switch (kind) {
            case 7: {
                ge.h_2 arg1 = (ge.h_2) first;
                ge.i_2 arg2 = (ge.i_2) second;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                de.c_2 c2 = me.j_2.A;
                // This is the database size in bytes, page_count times page_size. For example,
                // 1000 pages of 4096 bytes give 4,096,000. Once it reaches store.d.a, a CACHE_FULL
                // record with count 1 is passed to store.d and -1 is returned without inserting
                // anything.
                long pageCount =
                        store.b().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                        store.b().compileStatement("PRAGMA page_size").simpleQueryForLong();
                if (pageCount >= store.d.a) {
                    store.d(new l1_2(arg1.a, je.c_2.CACHE_FULL, 1L, 3));
                    return -1L;
                }
                // Reuses the existing transport_contexts row id if one is found. Otherwise it
                // inserts a row with next_request_ms 0 and adds Base64 extras (flag 0, default
                // encoding) only when extras are present.
                Long l = me.j_2.c(db, arg2);

                long contextId;
                if (l != null) {
                    contextId = l.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", arg2.a);
                    contentValues.put("priority", pe.a_2.a(arg2.c));
                    contentValues.put("next_request_ms", 0);
                    if (arg2.b != null) {
                        contentValues.put(
                                "extras",
                                Base64.encodeToString(arg2.b, 0));
                    }
                    contextId = db.insert("transport_contexts", null, contentValues);
                }

                ge.l_2 eventPayload = arg1.c;
                de.c_2 payloadEncoding = eventPayload.a;
                byte[] payloadBytes = eventPayload.b;

                // Payloads up to store.d.e bytes are stored in the events row itself. Larger ones
                // store an empty array there and are split into event_payloads rows.
                boolean inlineEvent = payloadBytes.length <= store.d.e;

                ContentValues eventRowValues = new ContentValues();
                eventRowValues.put("context_id", contextId);
                eventRowValues.put("transport_name", arg1.a);
                eventRowValues.put("timestamp_ms", arg1.d);
                eventRowValues.put("uptime_ms", arg1.e);
                eventRowValues.put("payload_encoding", payloadEncoding.a);
                eventRowValues.put("code", arg1.b);
                eventRowValues.put("num_attempts", 0);
                eventRowValues.put("inline", inlineEvent);
                eventRowValues.put("payload", inlineEvent ? payloadBytes : new byte[0]);
                long eventId = db.insert("events", null, eventRowValues);

                if (!inlineEvent) {
                    int maxInline = store.d.e;
                    int payloadSize = payloadBytes.length;
                    // The division is done in double so that ceil rounds up. For example, a
                    // payload of 200,000 bytes with maxInline 80,000 gives 3 fragments: [0,80000),
                    // [80000,160000) and [160000,200000). Plain integer division would give 2 and
                    // lose the tail.
                    int numberOfFragments = (int) Math.ceil((double) payloadSize / maxInline);
                    for (int i = 1; i <= numberOfFragments; i++) {
                        int start = (i - 1) * maxInline;
                        int endExclusive = Math.min(i * maxInline, payloadSize);
                        byte[] fragment = Arrays.copyOfRange(payloadBytes, start, endExclusive);

                        ContentValues eventPayloadRowValues = new ContentValues();
                        eventPayloadRowValues.put("event_id", eventId);
                        // sequence_num starts at 1 and is the order that kind 9 uses to read the
                        // fragments back.
                        eventPayloadRowValues.put("sequence_num", i);
                        eventPayloadRowValues.put("bytes", fragment);
                        db.insert("event_payloads", null, eventPayloadRowValues);
                    }
                }

                // Writes one event_metadata row per label. An empty map writes none.
                Map<String, String> labelsMap = Collections.unmodifiableMap(arg1.f);
                for (Map.Entry<String, String> keyValue : labelsMap.entrySet()) {
                    ContentValues eventMetadataRowValues = new ContentValues();
                    eventMetadataRowValues.put("event_id", eventId);
                    eventMetadataRowValues.put("name", keyValue.getKey());
                    eventMetadataRowValues.put("value", keyValue.getValue());
                    db.insert("event_metadata", null, eventMetadataRowValues);
                }

                // Returns the new events row id, which execute unboxes.
                return Long.valueOf(eventId);
            }
            case 8: {
                String str1 = (String) first;
                String str2 = (String) second;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                de.c_2 c3 = me.j_2.A;
                store.getClass();
                String sqlQuery = str1;
                // Runs first as a statement with no result. The second string is then run as a
                // query, and its cursor is handed to me.j_2.m with a me.g handler.
                db.compileStatement(sqlQuery).execute();
                String sqlQuery2 = str2;
                Cursor cursor = db.rawQuery(sqlQuery2, null);
                me.g g = new me.g(store, 2);
                me.j_2.m(cursor, g);

                // After that, events with 16 or more attempts are deleted, whatever the query
                // found.
                String sqlQuery3 = "DELETE FROM events WHERE num_attempts >= 16";
                SQLiteStatement compiledStmt = db.compileStatement(sqlQuery3);
                compiledStmt.execute();
                return null;
            }
            case 9: {
                List list = (List) first;
                ge.i_2 arg2b = (ge.i_2) second;
                Cursor cursor2 = (Cursor) obj;
                de.c_2 c4 = me.j_2.A;
                store.getClass();
                // Each row becomes a me.b entry appended to the caller's list. The columns are: 0
                // id, 1 transport name, 2 and 3 the two longs, 4 encoding, 5 inline payload, 6
                // nullable code, 7 inline flag.
                while (cursor2.moveToNext()) {
                    long eventId = cursor2.getLong(0);
                    boolean inlineEvent = cursor2.getInt(7) != 0;
                    ei.b builder = new ei.b(5);
                    builder.f = new HashMap();
                    String transportName = cursor2.getString(1);

                    // A null name throws and stops the loop. Rows read before it stay in the list.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }

                    builder.a = transportName;
                    builder.d = cursor2.getLong(2);
                    builder.e = cursor2.getLong(3);
                    if (inlineEvent) {
                        String encoding = cursor2.getString(4);
                        de.c_2 encoding2;
                        // A null encoding falls back to the store's default, me.j_2.A. The same
                        // rule applies in the non-inline branch.
                        if (encoding == null) {
                            encoding2 = me.j_2.A;
                        } else {
                            encoding2 = new de.c_2(encoding);
                        }
                        ge.l_2 payload = new ge.l_2(
                                encoding2, cursor2.getBlob(5));
                        builder.l(payload);
                    } else {
                        String encoding = cursor2.getString(4);
                        de.c_2 encoding2;
                        if (encoding == null) {
                            encoding2 = me.j_2.A;
                        } else {
                            encoding2 = new de.c_2(encoding);
                        }
                        // Non-inline payload fragments are read in sequence_num order, matching
                        // how kind 7 wrote them. They are collected through me.j_2.m with an n2_2
                        // reader, and the result is cast to byte[].
                        Cursor cursor3 =
                                store.b()
                                        .query(
                                                "event_payloads",
                                                new String[] {"bytes"},
                                                "event_id = ?",
                                                new String[] {String.valueOf(eventId)},
                                                null,
                                                null,
                                                "sequence_num");
                        n2_2 payloadReader = new n2_2(20);
                        byte[] bytes = (byte[]) me.j_2.m(cursor3, payloadReader);
                        ge.l_2 payload = new ge.l_2(
                                encoding2, bytes);
                        builder.l(payload);
                    }

                    // The code is set only when the column is not SQL NULL.
                    if (!cursor2.isNull(6)) {
                        int code = cursor2.getInt(6);
                        builder.b = code;
                    }
                    ge.h_2 f = builder.c();
                    list.add(new me.b(eventId, arg2b, f));
                }
                return null;
            }
            default: {
                Map map = (Map) first;
                p_2 consentInfo = (p_2) second;
                Cursor cursor4 = (Cursor) obj;
                de.c_2 c7 = me.j_2.A;
                store.getClass();
                // Each row carries a name (column 0), a reason code (column 1) and a dropped count
                // (column 2). The rows are grouped into lists keyed by name in the caller's map.
                while (cursor4.moveToNext()) {
                    String str = cursor4.getString(0);
                    int code = cursor4.getInt(1);
                    // Each code maps to the reason whose getNumber matches it, so a code equal to
                    // CACHE_FULL.getNumber() becomes CACHE_FULL. Unmatched codes are logged and
                    // stay REASON_UNKNOWN.
                    je.c_2 reason = je.c_2.REASON_UNKNOWN;
                    if (code != je.c_2.REASON_UNKNOWN.getNumber()) {
                        if (code == je.c_2.MESSAGE_TOO_OLD.getNumber()) {
                            reason = je.c_2.MESSAGE_TOO_OLD;
                        } else if (code == je.c_2.CACHE_FULL.getNumber()) {
                            reason = je.c_2.CACHE_FULL;
                        } else if (code == je.c_2.PAYLOAD_TOO_BIG.getNumber()) {
                            reason = je.c_2.PAYLOAD_TOO_BIG;
                        } else if (code == je.c_2.MAX_RETRIES_REACHED.getNumber()) {
                            reason = je.c_2.MAX_RETRIES_REACHED;
                        } else if (code == je.c_2.INVALID_PAYLOD.getNumber()) {
                            reason = je.c_2.INVALID_PAYLOD;
                        } else if (code == je.c_2.SERVER_ERROR.getNumber()) {
                            reason = je.c_2.SERVER_ERROR;
                        } else {
                            jf.f_2.w(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    code);
                        }
                    }
                    long droppedCount = cursor4.getLong(2);
                    // The first row for a name creates its list. Later rows with the same name
                    // append to it.
                    if (!map.containsKey(str)) {
                        map.put(str, new ArrayList());
                    }
                    ((List) map.get(str)).add(new je.d_2(droppedCount, reason));
                }

                Set entrySet = map.entrySet();
                // Every map entry is sent, including any entries the map held before this call,
                // each as an unmodifiable list added to consentInfo.c.
                for (Object o : entrySet) {
                    Map.Entry entry = (Map.Entry) o;
                    jq.i_2 sourceBuilder = new jq.i_2(20);
                    sourceBuilder.a = (String) entry.getKey();
                    sourceBuilder.b_2 = (List) entry.getValue();
                    je.e_2 from =
                            new je.e_2(
                                    (String) sourceBuilder.a,
                                    Collections.unmodifiableList((List) sourceBuilder.b_2));
                    List list2 = (List) consentInfo.c;
                    list2.add(from);
                }
                // The window runs from the stored last_metrics_upload_ms to the clock's current
                // value. global_log_event_state must hold a row; otherwise getLong throws after
                // the cursor is closed and the transaction is ended without being marked
                // successful.
                oe.c_2 clock = (oe.c_2) store.b;
                long now1 = clock.a();
                SQLiteDatabase db2 = store.b();
                db2.beginTransaction();
                je.g metricsWindow;
                try {
                    Cursor lastTryTimestampCursor =
                            db2.rawQuery(
                                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                    new String[0]);
                    try {
                        Cursor cursor = lastTryTimestampCursor;
                        cursor.moveToNext();
                        long lastUploadMs = cursor.getLong(0);
                        metricsWindow = new je.g(lastUploadMs, now1);
                    } finally {
                        lastTryTimestampCursor.close();
                    }

                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }

                consentInfo.b_2 = metricsWindow;
                x1_2 storageBuilder = new x1_2(14);
                // Storage in use is again page_size times page_count, reported against the limit
                // me.a_2.f.a.
                long pageCount = store.b().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storageBytes = store.b().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxStorageBytes = me.a_2.f.a;
                storageBuilder.b_2 = new je.f_2(storageBytes, maxStorageBytes);
                je.b storageMetrics =
                        new je.b(
                                (je.f_2)
                                        storageBuilder
                                                .b_2);
                consentInfo.d = storageMetrics;
                consentInfo.a = (String) store.n.get();
                // The result is built from the four consentInfo fields filled in above.
                return new je.a_2(
                        (je.g) consentInfo.b_2,
                        Collections.unmodifiableList((List) consentInfo.c),
                        (je.b) consentInfo.d,
                        (String) consentInfo.a);
            }
        }
    }

    /**
     * Logs at debug level (3) only when the "TRuntime.SQLiteEventStore" tag allows it. It then
     * stores the event through a kind-7 handler, and only after that calls uploader.a with the
     * context, 1 and false.
     */
    @Override
    public Object execute() {
        ke.a_2 uploader = (ke.a_2) this.owner;
        Object context = this.arg1;
        Object event = this.arg2;
        me.j_2 store = (me.j_2) uploader.d;
        store.getClass();
        Object priority = ((ge.i_2) context).c;
        String eventName = ((ge.h_2) event).a;
        String destination = ((ge.i_2) context).a;
        Object[] args = new Object[]{priority, eventName, destination};
        String tag = "TRuntime.".concat("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            String msg = String.format(
                    "Storing event with priority=%s, name=%s for destination %s",
                    args);
            Log.d(tag, msg);
        }
        ((Long) store.d(
                        new MultiTaskHandler(7, store, event, context)))
                .longValue();
        ((le.c_2) uploader.a).a((ge.i_2) context, 1, false);
        return null;
    }

    /**
     * Clears imageProxy.a.B only if it still holds cameraControl. IDLE is set only by the call
     * that performs that clear. The loop repeats while the reference still equals cameraControl
     * and stops once another value is there. b() and the final a() call run in every case.
     */
    public void releaseAndNotify() {
        o7.h_2 imageProxy = (o7.h_2) owner;
        g1_2 cameraControl = (g1_2) arg1;
        e0_2 closedCameraRef = (e0_2) arg2;
        AtomicReference atomicRef = imageProxy.a.B;
        do {
            if (atomicRef.compareAndSet(cameraControl, null)) {
                cameraControl.f(l_2.IDLE);
                break;
            }
        } while (atomicRef.get() == cameraControl);
        cameraControl.b();
        closedCameraRef.d().a(cameraControl);
    }

    /**
     * Kinds 1 and 2 queue a RunnableLauncher (codes 5 and 6) through renderer.e together with an
     * h0.g, and return the label "Init GlRenderer". The default adds a listener wrapping the
     * completer to pending before registering it with the capture callback, and returns
     * "waitForCaptureResult".
     */
    @Override
    public Object t(k9.i_2 completer) {
        int kind = this.kind;
        Object second = this.arg2;
        Object first = this.arg1;
        Object owner = this.owner;

        switch (kind) {
            case 1: {
                j7.h_2 renderer = (j7.h_2) owner;
                y_2 setting = (y_2) first;
                Map options = (Map) second;
                renderer.getClass();
                renderer.e(
                        new RunnableLauncher(
                                renderer, setting, options, completer, 5),
                        new h0.g(13));
                return "Init GlRenderer";
            }
            case 2: {
                k7.e_2 renderer = (k7.e_2) owner;
                y_2 setting = (y_2) first;
                Map options = (Map) second;
                renderer.getClass();
                renderer.e(
                        new RunnableLauncher(
                                renderer, setting, options, completer, 6),
                        new h0.g(14));
                return "Init GlRenderer";
            }
            default: {
                g1_2 session = (g1_2) owner;
                q_2 captureCallback = (q_2) first;
                List pending = (List) second;
                session.getClass();
                o7.d_2 resultListener = new o7.d_2(completer, captureCallback);
                pending.add(resultListener);
                ((c0_2) captureCallback).j(b7.d_2.x(), resultListener);
                return "waitForCaptureResult";
            }
        }
    }
}

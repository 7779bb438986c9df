/*
 * Groups several unrelated routines that share five untyped fields, with each method casting those
 * fields to the types it needs. These routines read the Firebase Messaging auto-init flag, cache a
 * string preference, handle emoji spans and glyph checks, and route pointer input to layout hit
 * testing. The constructor an instance was built with determines which methods it can use; a
 * method whose casts do not match how the fields were filled throws ClassCastException or
 * NullPointerException. The loaded flag has a different role in each routine: it marks one-time
 * loading, guards against re-entry, or is passed on as a setting.
 */
package app.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.emoji2.text.f_2;
import androidx.emoji2.text.j_2;
import androidx.emoji2.text.q_2;
import androidx.emoji2.text.r_2;
import androidx.emoji2.text.v_2;
import androidx.emoji2.text.y_2;
import androidx.emoji2.text.z;

import appcore.AppInstance;

import bus.EventHub;

import com.google.android.gms.internal.measurement.w4_2;
import com.google.firebase.messaging.FirebaseMessaging;

import component.ViewModelComponentBuilder;

import events.EventSubscriber;

import geometry.OffsetMath;

import input.InputEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import media.ImageReaderWrapper;

import offset.OffsetFactory;

import kotlin.jvm.internal.Intrinsics;

import paint.PaintGlyphs;
import paint.PaintInfo;

import pointer.ChangeFlags;
import pointer.HitTracker;
import pointer.PointerChange;
import pointer.PointerConverter;
import pointer.PositionCalculator;

import storage.PreferenceOwner;

import table.MetadataTable;

import ui.layout.HitTestResult;
import ui.layout.LayoutNode;

import unnamed.MediaSurfaceLogger;

import validation.Checks;

public final class MessagingAutoInit {
    public Object pendingValue;
    public Object owner;
    public Object cachedValue;
    public Object prefKey;
    /**
     * Marks the one-time load in ensureRegistered and getValue, guards re-entry in syncLayout and
     * clearCache, and is passed as a constructor argument to r_2 in processEmojiText.
     */
    public boolean loaded;

    /**
     * Sets up the instance for getValue and setValue: owner supplies the SharedPreferences and
     * prefKey names the entry. Because loaded starts false, the first getValue reads from storage.
     */
    public MessagingAutoInit(PreferenceOwner preferenceOwner, String key) {
        this.owner = preferenceOwner;
        Checks.notEmpty(key);
        this.prefKey = key;
        this.pendingValue = null;
    }

    /**
     * Handles a delete key only when no modifier keys are held and the cursor is a single point
     * (start equals end, and neither is -1). forwardDelete matches a z span that starts at the
     * cursor, backspace matches one that ends there, and a cursor strictly inside a span matches
     * either way. The first matching span is deleted whole and the method returns true. Example:
     * for a span over 3..5 with the cursor at 5, backspace deletes 3..5.
     */
    public static boolean deleteSpanOnBackspace(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                z[] spans = (z[]) editable.getSpans(selectionStart, selectionEnd, z.class);
                if (spans != null && spans.length > 0) {
                    for (z span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        if ((forwardDelete && spanStart == selectionStart) || ((!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true only when the cached state in metadata.c is 2. On the first call, the
     * characters from start to end are copied into a per-thread builder, tested with
     * PaintGlyphs.hasGlyph against the TextPaint of the f_2 checker held in cachedValue, and the
     * outcome is stored so later calls skip the lookup.
     */
    public final boolean checkEmojiSegment(CharSequence charSequence, int start, int end, y_2 metadata) {
        // The low two bits cache the glyph check: 1 = missing, 2 = present
        int cacheFlags = metadata.c;
        boolean result = false;
        if ((cacheFlags & 3) == 0) {
            j_2 glyphChecker = (j_2) this.cachedValue;
            MetadataTable item = metadata.c();
            int offset = item.offset(8);
            if (offset != 0) {
                item.buffer.getShort(offset + item.position);
            }
            f_2 defaultChecker = (f_2) glyphChecker;
            defaultChecker.getClass();
            ThreadLocal threadLocal = f_2.b;
            // Each thread creates its builder on first use and clears it before reuse, so
            // concurrent checks never share a buffer.
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb2 = (StringBuilder) threadLocal.get();
            sb2.setLength(0);
            while (start < end) {
                sb2.append(charSequence.charAt(start));
                start++;
            }
            TextPaint textPaint = defaultChecker.a;
            String string = sb2.toString();
            int paintVersion = PaintInfo.version;
            boolean hasGlyph = PaintGlyphs.hasGlyph(textPaint, string);
            int keptFlags = metadata.c & 4;
            // Bit value 4 is kept and the result bit is ORed in. Example: c=4 with a glyph found
            // becomes 6, which returns true; c=0 with no glyph becomes 1, which returns false.
            metadata.c = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        if ((metadata.c & 3) == 2) {
            result = true;
        }
        return result;
    }

    /**
     * Holds the instance lock and does its work once. It caches the flag from readAutoInitFlag,
     * and when neither preferences nor the manifest set the flag, it subscribes a
     * MediaSurfaceLogger to the EventHub held in prefKey on that hub's executor and keeps the
     * subscriber in pendingValue.
     */
    public final synchronized void ensureRegistered() {
        if (this.loaded) {
            return;
        }
        Boolean autoInitFlag = readAutoInitFlag();
        this.cachedValue = autoInitFlag;
        if (autoInitFlag == null) {
            MediaSurfaceLogger mediaSurfaceLogger = new MediaSurfaceLogger(this);
            this.pendingValue = mediaSurfaceLogger;
            EventHub hub = (EventHub) ((EventSubscriber) this.prefKey);
            hub.subscribe(hub.executor, mediaSurfaceLogger);
        }
        this.loaded = true;
    }

    /**
     * An explicit flag wins; with none set, the result follows the data-collection setting of the
     * Firebase app instance. Both methods lock the same instance, so the cached flag is never read
     * while it is being loaded.
     */
    public final synchronized boolean isAutoInitEnabled() {
        ensureRegistered();
        Object obj = this.cachedValue;
        if (obj != null) {
            return ((Boolean) obj).booleanValue();
        }
        return ((FirebaseMessaging) this.owner).a.isDataCollectionEnabled();
    }

    /**
     * Walks code points from start to end through child maps reached from the rootNode of the
     * builder in pendingValue, tracking the walk in an r_2 built from loaded and the int array in
     * owner. An emit passes the segment to callback.b, counts it, and restarts the outer loop at
     * the current position. Emitting stops once maxEmojiCount segments are counted or callback.b
     * returns false, and the method returns callback.a().
     */
    public final Object processEmojiText(CharSequence charSequence, int start, int end, int maxEmojiCount, boolean replaceAll, q_2 callback) {
        r_2 state = new r_2((v_2) ((ViewModelComponentBuilder) this.pendingValue).rootNode, this.loaded, (int[]) this.owner);
        int codePoint = Character.codePointAt(charSequence, start);
        boolean keepGoing = true;
        int emojiCount = 0;
        outer:
        while (true) {
            int segmentStart = start;
            while (start < end && emojiCount < maxEmojiCount && keepGoing) {
                SparseArray children = state.c.a;
                v_2 child;
                if (children == null) {
                    child = null;
                } else {
                    child = (v_2) children.get(codePoint);
                }
                // 1: reset and restart after the segment start, 2: advance, 3: emit the matched emoji
                int action;
                if (state.a != 2) {
                    if (child == null) {
                        state.a();
                        action = 1;
                    } else {
                        state.a = 2;
                        state.c = child;
                        state.f = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    state.c = child;
                    state.f++;
                    action = 2;
                } else if (codePoint == 65038) {
                    state.a();
                    action = 1;
                } else if (codePoint != 65039) {
                    v_2 node = state.c;
                    if (node.b != null) {
                        // A match of a single code point is emitted only when state.b() approves;
                        // longer matches are emitted directly.
                        if (state.f == 1) {
                            if (!state.b()) {
                                state.a();
                                action = 1;
                            } else {
                                state.d = state.c;
                                state.a();
                                action = 3;
                            }
                        } else {
                            state.d = node;
                            state.a();
                            action = 3;
                        }
                    } else {
                        state.a();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                state.e = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // Unless replaceAll is set, a segment that checkEmojiSegment reports as
                        // drawable is skipped with no callback or count. In both cases, the code
                        // point that ended the match is not consumed, so the next segment starts
                        // with it.
                        if (!replaceAll && checkEmojiSegment(charSequence, segmentStart, start, state.d.b)) {
                            continue outer;
                        }
                        keepGoing = callback.b(charSequence, segmentStart, start, state.d.b);
                        emojiCount++;
                        continue outer;
                    }
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(charSequence, start);
                    }
                    continue;
                }
                // A reset resumes one code point after the segment start rather than at the
                // current position. Example: if X is matched and the next code point Y causes a
                // reset, scanning restarts at Y.
                start = Character.charCount(Character.codePointAt(charSequence, segmentStart)) + segmentStart;
                if (start < end) {
                    codePoint = Character.codePointAt(charSequence, start);
                }
                continue outer;
            }
            // When the input ends in the middle of a match, the pending node is emitted under the
            // same rules as inside the loop, but the emit is not counted.
            if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && emojiCount < maxEmojiCount && keepGoing
                    && (replaceAll || !checkEmojiSegment(charSequence, segmentStart, start, state.c.b))) {
                callback.b(charSequence, segmentStart, start, state.c.b);
            }
            return callback.a();
        }
    }

    /**
     * Returns 0 at once when called re-entrantly, because loaded guards the body and the finally
     * block clears it even on an exception. The method converts the event with the
     * PointerConverter in cachedValue, hit-tests the LayoutNode in prefKey for selected pointers,
     * hands hits to the w4_2 dispatcher, and then dispatches. It returns 2 only when the result is
     * unhandled and a moved pointer has positionChange or downChange set.
     */
    public final int syncLayout(InputEvent inputEvent, PositionCalculator positionCalculator, boolean dispatchFlag) {
        Intrinsics.k(positionCalculator, "positionCalculator");
        if (this.loaded) {
            return 0;
        }
        try {
            this.loaded = true;
            ImageReaderWrapper result = ((PointerConverter) this.cachedValue).convert(inputEvent, positionCalculator);
            Iterable changes = ((Map) result.changes).values();
            // Stays true when no pointer is pressed now or was pressed before; in that case every
            // change is hit-tested, and otherwise only pointers that have just gone down are.
            // Example: a pointer held across both events is skipped.
            boolean noneDown = true;
            if (!(changes instanceof Collection) || !((Collection) changes).isEmpty()) {
                Iterator it = changes.iterator();
                while (it.hasNext()) {
                    PointerChange change = (PointerChange) it.next();
                    if (change.pressed || change.previousPressed) {
                        noneDown = false;
                        break;
                    }
                }
            }
            Iterator it2 = ((Map) result.changes).values().iterator();
            while (it2.hasNext()) {
                PointerChange change2 = (PointerChange) it2.next();
                if (noneDown || (!change2.previousPressed && change2.pressed)) {
                    boolean isTouch = change2.type == 1;
                    Object obj = this.prefKey;
                    long position = change2.position;
                    Object obj2 = this.owner;
                    ((LayoutNode) obj).hitTest(position, (HitTestResult) obj2, isTouch, true);
                    // The single HitTestResult in owner is reused for every pointer, so it is
                    // cleared once its hits are handed over.
                    if (!((HitTestResult) obj2).isEmpty()) {
                        ((w4_2) this.pendingValue).m(change2.id, (HitTestResult) obj2);
                        ((HitTestResult) obj2).clear();
                    }
                }
            }
            ((HitTracker) ((w4_2) this.pendingValue).c).processPending();
            ((w4_2) this.pendingValue).t(result, dispatchFlag);
            if (!result.handled) {
                Iterable changes2 = ((Map) result.changes).values();
                if (!(changes2 instanceof Collection) || !((Collection) changes2).isEmpty()) {
                    Iterator it3 = changes2.iterator();
                    while (it3.hasNext()) {
                        PointerChange change3 = (PointerChange) it3.next();
                        long position = change3.position;
                        float x = OffsetMath.getX(position);
                        long previousPosition = change3.previousPosition;
                        // Movement is position minus previousPosition, so a pointer that stays at
                        // the same point never leads to a return of 2.
                        if (!OffsetMath.isEqual(OffsetFactory.of(x - OffsetMath.getX(previousPosition), OffsetMath.getY(position) - OffsetMath.getY(previousPosition)), OffsetMath.ZERO)) {
                            // A moved pointer with a flagged change
                            ChangeFlags flags = change3.consumption;
                            if (flags.positionChange || flags.downChange) {
                                return 2;
                            }
                        }
                    }
                }
                return 0;
            }
            return 0;
        } finally {
            this.loaded = false;
        }
    }

    /**
     * Does nothing while syncLayout is running, so dispatch state is not wiped mid-event.
     * Otherwise it forgets all tracked pointers and clears the hit tracker and its root's
     * children.
     */
    public final void clearCache() {
        if (this.loaded) {
            return;
        }
        ((PointerConverter) this.cachedValue).pointers.clear();
        w4_2 dispatcher = (w4_2) this.pendingValue;
        ((HitTracker) dispatcher.c).clear();
        ((HitTracker) dispatcher.c).root.clearChildren();
    }

    /**
     * Checks two sources in order: the auto_init entry in the com.google.firebase.messaging
     * preferences, then the firebase_messaging_auto_init_enabled manifest metadata. A null result
     * means neither source sets the flag, which includes the case where the package lookup fails.
     */
    public final Boolean readAutoInitFlag() {
        AppInstance app = ((FirebaseMessaging) this.owner).a;
        app.ensureActive();
        Context context = app.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
    }

    /**
     * Reads the preference once and caches the result, which is null when the entry is absent.
     * Later calls return the cached value even if another writer changes the stored entry.
     */
    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = ((PreferenceOwner) this.owner).getPreferences().getString((String) this.prefKey, null);
        }
        return (String) this.cachedValue;
    }

    public final void setValue(String value) {
        SharedPreferences.Editor editorEdit = ((PreferenceOwner) this.owner).getPreferences().edit();
        editorEdit.putString((String) this.prefKey, value);
        // apply writes to disk asynchronously, but the cache is updated immediately, so getValue
        // returns the new value right away.
        editorEdit.apply();
        this.cachedValue = value;
    }


    /**
     * Leaves owner null and the other untyped fields as empty strings; every method that casts
     * these fields needs them reassigned first.
     */
    public MessagingAutoInit() {
        this.prefKey = "";
        this.owner = null;
        this.loaded = false;
        this.pendingValue = "";
        this.cachedValue = "";
    }

    /**
     * Leaves every field at its Java default of null or false.
     */
    public MessagingAutoInit(int i) {
    }

}

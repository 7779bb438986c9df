/*
 * Combines an abstract kotlinx.serialization encoder base with static helpers for avatars, popup
 * menus, BLE scan data, period strings and logging. Each element-level CompositeEncoder method
 * calls the subclass's encodeElementStart first, then passes the value to the matching
 * single-value encode method. A subclass therefore supplies the position handling and the
 * primitive writes, while this class pairs the two. The logging wrappers all go through
 * isLoggable, which reads the shared, mutable minLogLevel. The two avatar loaders pick one source
 * per call: a drawable resource name, a URL or other path loaded with Glide, or the upper-cased
 * name drawn as text.
 */
package app.common.util;

import ai.braw.common.model.TransLanModel;
import ai.braw.common.widget.CircleImageView;
import ai.braw.common.widget.CircleWithBadgeImageView;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import app.setting.handlers.TransLanAdapter;
import app.databinding2.AbstractCallerBinding;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;
import ble.HexByteFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public abstract class AbstractEncoder implements Encoder, CompositeEncoder {
    /**
     * Compared against android.util.Log priorities (3 DEBUG, 5 WARN, 6 ERROR). Any level at or
     * above it is logged without asking Log.isLoggable, so raising it hands more levels back to
     * the per-tag system setting.
     */
    public static int minLogLevel = 3;

    /**
     * Copies into a new LinkedHashMap only the entries whose value is non-null, keeping the source
     * map's iteration order. The input map is not modified, and a null key is kept if its value is
     * present.
     */
    public static LinkedHashMap withoutNullValues(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        LinkedHashMap filtered = new LinkedHashMap();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Map.Entry entry = (Map.Entry) next;
            Object value = entry.getValue();
            if (value != null) {
                filtered.put(entry.getKey(), value);
            }
        }
        return filtered;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Returns the manufacturer-specific data stored under key 1494, joined with ":" by
     * HexByteFormatter. It returns "" when result is null, has no scan record, lacks that key, or
     * carries fewer than 6 bytes.
     */
    public static final String getBleRealMacAddress(ScanResult result) {
        byte[] data;
        String macAddress = "";
        if (result == null) {
            return macAddress;
        }
        ScanRecord scanRecord = result.getScanRecord();
        // The -1 limit means no truncation, so bytes beyond the sixth are joined too; a 6-byte
        // payload yields six formatted bytes separated by five colons.
        if (scanRecord != null && (data = scanRecord.getManufacturerSpecificData(1494)) != null && data.length >= 6) {
            String separator = ":";
            macAddress = kotlin.collections.ArraysKt.joinToString(data, separator, "", "", -1, "...", HexByteFormatter.INSTANCE);
        }
        char[] chars = LogTags.chars;
        // Logged on every non-null call, including when the result is empty.
        Logger2.info("BLEManager", "getBleRealMacAddress result = ".concat(macAddress));
        return macAddress;
    }

    /**
     * With minLogLevel 3, level 5 returns true at once, while level 2 (Log.VERBOSE) depends on
     * Log.isLoggable for the tag.
     */
    public static boolean isLoggable(int level, String tag) {
        if (minLogLevel <= level) {
            return true;
        }
        return Log.isLoggable(tag, level);
    }

    /**
     * Picks the avatar source in this order. An avatar containing "R.drawable" is looked up as a
     * drawable name in the app package. Any other non-empty avatar is loaded by Glide with a
     * circle crop. An empty avatar falls back to the upper-cased name drawn as an initial in
     * colorResId's colour, or to the default icon when the name is null or empty.
     */
    public static final void loadAvatar(CircleImageView circleImageView, String avatar, String name, int colorResId) {
        Intrinsics.checkNotNullParameter(circleImageView, "circleImageView");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Context context = circleImageView.getContext();
        String drawablePrefix = "R.drawable";
        if (avatar.contains(drawablePrefix)) {
            Resources res = context.getResources();
            String newValue = "R.drawable.";
            // Removes every "R.drawable." occurrence, so "R.drawable.ic_cat" becomes "ic_cat".
            // getIdentifier returns 0 when no drawable has that name, and the next check maps that
            // to the default icon.
            String slice = avatar.replace(newValue, "");
            String resType = "drawable";
            String resPackage = context.getPackageName();
            int resId = res.getIdentifier(slice, resType, resPackage);
            if (resId != 0) {
                circleImageView.setImageResource(resId);
            } else {
                circleImageView.setImageResource(R.drawable.icon_avatar_default);
            }
        } else if (avatar.length() > 0) {
            String scheme = "http";
            if (avatar.startsWith(scheme)) {
                RequestBuilder<Drawable> load2 = Glide.with(context).load(avatar);
                RequestBuilder<Drawable> load = load2.circleCrop();
                load.into(circleImageView);
            } else {
                // Sources that do not start with "http", such as local paths, bypass both the
                // memory and disk caches, so each load reads the source again.
                RequestBuilder<Drawable> load3 = Glide.with(context).load(avatar);
                RequestBuilder<Drawable> load4 = load3.circleCrop();
                RequestBuilder<Drawable> skipMemoryCache = load4.skipMemoryCache(true);
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
                RequestBuilder<Drawable> noDiskCache = skipMemoryCache.diskCacheStrategy(diskCacheStrategy);
                noDiskCache.into(circleImageView);
            }
        } else {
            if (name == null || name.length() <= 0) {
                circleImageView.setImageResource(R.drawable.icon_avatar_default);
                return;
            }
            // Locale.ROOT keeps upper-casing independent of the device language. The whole name,
            // not just its first letter, is handed to setInitial.
            Locale locale = Locale.ROOT;
            String upperCase = name.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            int color = ContextCompat.getColor(context, colorResId);
            circleImageView.setInitial(upperCase);
            circleImageView.circlePaint.setColor(color);
            // Forces a redraw so the new initial and the paint colour set directly on the field
            // are shown.
            circleImageView.invalidate();
        }
    }

    /**
     * Sets or clears the badge first, then chooses the avatar by priority: avatarResId; an avatar
     * starting with "R.drawable"; any other non-empty avatar through Glide; the default icon for
     * an empty name; finally the upper-cased name on a fixed circle colour. The resource and Glide
     * branches clear the display name, so text from an earlier bind does not stay over the
     * picture.
     */
    public static final void loadAvatarWithBadge(CircleWithBadgeImageView circleImageView, String avatar, Integer avatarResId, String name, Integer badgeResId) {
        Context context = circleImageView.getContext();
        Drawable badgeDrawable;
        if (badgeResId != null) {
            int intValue = badgeResId.intValue();
            badgeDrawable = ContextCompat.getDrawable(context, intValue);
        } else {
            badgeDrawable = null;
        }
        // A null badgeResId passes null, which removes any badge left on the view from an earlier
        // call.
        circleImageView.setBadgeDrawable(badgeDrawable);
        String prefix = "R.drawable";
        if (avatarResId != null) {
            circleImageView.setImageResource(avatarResId.intValue());
            circleImageView.setDisplayName(null);
        } else {
            if (avatar != null && avatar.startsWith(prefix)) {
                // Unlike loadAvatar, the avatar must start with "R.drawable" and only that leading
                // "R.drawable." is stripped: "R.drawable.ic_cat" becomes "ic_cat".
                String sub = kotlin.text.StringsKt.removePrefix(avatar, "R.drawable.");
                Resources res = context.getResources();
                String resType = "drawable";
                String resPackage = context.getPackageName();
                int resId = res.getIdentifier(sub, resType, resPackage);
                if (resId != 0) {
                    circleImageView.setImageResource(resId);
                } else {
                    circleImageView.setImageResource(R.drawable.icon_avatar_default);
                }
                circleImageView.setDisplayName(null);
            } else if (avatar != null && avatar.length() != 0) {
                circleImageView.setDisplayName(null);
                String scheme = "http";
                if (avatar.startsWith(scheme)) {
                    RequestBuilder<Drawable> load2 = Glide.with(context).load(avatar);
                    RequestBuilder<Drawable> load = load2.circleCrop();
                    // Placeholder and error both show the default icon, so the view shows that
                    // icon while loading and after a failed load.
                    RequestBuilder<Drawable> placeholder = load.placeholder(R.drawable.icon_avatar_default);
                    RequestBuilder<Drawable> error = placeholder.error(R.drawable.icon_avatar_default);
                    error.into(circleImageView);
                } else {
                    RequestBuilder<Drawable> load3 = Glide.with(context).load(avatar);
                    RequestBuilder<Drawable> load4 = load3.circleCrop();
                    RequestBuilder<Drawable> skipMemoryCache = load4.skipMemoryCache(true);
                    DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
                    RequestBuilder<Drawable> diskCacheStrategy2 = skipMemoryCache.diskCacheStrategy(diskCacheStrategy);
                    RequestBuilder<Drawable> placeholder = diskCacheStrategy2.placeholder(R.drawable.icon_avatar_default);
                    RequestBuilder<Drawable> error = placeholder.error(R.drawable.icon_avatar_default);
                    error.into(circleImageView);
                }
            } else if (name == null || name.length() == 0) {
                circleImageView.setImageResource(R.drawable.icon_avatar_default);
            } else {
                // Cancels any Glide request still bound to this view so a late image cannot
                // replace the name drawn below. setImageDrawable(null) then removes an image from
                // an earlier bind.
                Glide.with(context).clear(circleImageView);
                Locale locale = Locale.ROOT;
                String upperCase = name.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                circleImageView.setDisplayName(upperCase);
                // A fixed ARGB int is used here instead of a colour resource, so this colour does
                // not follow the theme.
                circleImageView.circlePaint.setColor(-11907733);
                circleImageView.setImageDrawable(null);
                circleImageView.invalidate();
            }
        }
    }

    /**
     * Fills the remote labels from model1 and the local labels from model2. It hides the local
     * hint when model2's local name is empty, clears the search field, then marks one of two
     * layouts selected and refreshes the adapter. With mode 1 the search layout is selected and
     * the adapter gets model1's name with focus2; any other mode selects the left layout and
     * passes model2's name with focus1.
     */
    public static void bindTranslationPair(AbstractCallerBinding binding, TransLanModel model1, int mode, TransLanAdapter adapter, ArrayList items, TransLanModel model2, boolean focus1, boolean focus2) {
        String locale1 = model1.getLocalName();
        TextView remoteHint = binding.remoteHint;
        remoteHint.setText(locale1);
        String i18n1 = ViewUtilsKt.getI18nString(model1.getI18nName());
        TextView remoteName = binding.remoteName;
        remoteName.setText(i18n1);
        int localNameLength = model2.getLocalName().length();
        TextView localHint = binding.localHint;
        if (localNameLength == 0) {
            localHint.setVisibility(View.GONE);
        } else {
            localHint.setVisibility(View.VISIBLE);
        }
        localHint.setText(model2.getLocalName());
        String i18n2 = ViewUtilsKt.getI18nString(model2.getI18nName());
        TextView localName = binding.localName;
        localName.setText(i18n2);
        binding.searchEditText.setText(null);
        View searchLayout = binding.searchLayout;
        View leftLayout = binding.leftLayout;
        if (mode == 1) {
            leftLayout.setSelected(false);
            searchLayout.setSelected(true);
            String name1 = model1.getName();
            adapter.updateItems(name1, items, focus2);
        } else {
            leftLayout.setSelected(true);
            searchLayout.setSelected(false);
            String name2 = model2.getName();
            adapter.updateItems(name2, items, focus1);
        }
    }

    /**
     * Inflates menuResId into a popup anchored to view and shows it at once; the wrapper gives the
     * popup PopupMenuStyle. The click listener returns true after calling onItemSelected with the
     * MenuItem, so every click counts as handled.
     */
    public static final void showPopupMenu(View view, int menuResId, Function1 onItemSelected) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContextThemeWrapper wrapper = new ContextThemeWrapper(view.getContext(), R.style.PopupMenuStyle);
        // 8388661 is Gravity.TOP | Gravity.END.
        PopupMenu popup = new PopupMenu(wrapper, view, 8388661, R.attr.popupMenuStyle, 0);
        popup.getMenuInflater().inflate(menuResId, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            onItemSelected.invoke(item);
            return true;
        });
        popup.show();
    }

    /**
     * Level 5 is Log.WARN; with the default minLogLevel of 3 the check passes for any tag.
     */
    public static void logWarning(String tag, String msg) {
        if (isLoggable(5, tag)) {
            Log.w(tag, msg);
        }
    }

    public static void logWarningWithError(String tag, String msg, Throwable e) {
        if (isLoggable(5, tag)) {
            Log.w(tag, msg, e);
        }
    }

    // ZigZag decoding of a 32-bit value
    public static int decodeZigZag32(int n) {
        // The unsigned shift recovers the magnitude, and -(n & 1) is all ones for odd inputs,
        // which flips the sign: 4 gives 2 ^ 0 = 2, 3 gives 1 ^ -1 = -2, and 1 gives -1.
        return n >>> 1 ^ -(n & 1);
    }

    // ZigZag decoding of a 64-bit value
    public static long decodeZigZag64(long n) {
        // Same mapping at 64 bits. The unsigned shift makes -1L (all ones) decode to
        // Long.MIN_VALUE instead of sign-extending.
        return n >>> 1 ^ -(1L & n);
    }

    /**
     * Turns a period string into a (day count, unit label) Pair by dropping the first character
     * and reading the unit from the last one. Only D uses the digits: "P3D" becomes "3D" and then
     * (3, day label). Y, M and W give fixed 365, 30 and 7 whatever the digits, so "P1M" gives (30,
     * month label). An unknown unit yields (0, "") without logging.
     */
    public static final Pair parsePeriodDays(String periodStr) {
        Pair res2;
        Pair pair;
        String amount;
        try {
            int v = 1;
            amount = periodStr.substring(v);
            Intrinsics.checkNotNullExpressionValue(amount, "substring(...)");
            char last = kotlin.text.StringsKt.last(amount);
            // The codes 89, 77, 87 and 68 compared with the char are 'Y', 'M', 'W' and 'D'.
            if (last == 89) {
                int v2 = 365;
                String capital = ViewUtilsKt.getStringRes(R.string.time_year);
                pair = new Pair(v2, capital);
            } else if (last == 77) {
                int v2 = 30;
                String capital = ViewUtilsKt.getStringRes(R.string.time_month);
                pair = new Pair(v2, capital);
            } else if (last == 87) {
                int v2 = 7;
                String capital = ViewUtilsKt.getStringRes(R.string.time_week);
                pair = new Pair(v2, capital);
            } else if (last == 68) {
                String str = amount;
                int i = Integer.parseInt(kotlin.text.StringsKt.dropLast(str, 1));
                String capital = ViewUtilsKt.getStringRes(R.string.time_day);
                pair = new Pair(i, capital);
            } else {
                int v2 = 0;
                pair = new Pair(v2, "");
            }
            res2 = pair;
        } catch (Exception e) {
            char[] chars = LogTags.chars;
            Logger2.error("SubscribeUpgradeAdapter", "getPeriodDay e = " + e);
            int i = 0;
            res2 = new Pair(i, "");
        }
        return res2;
    }

    /**
     * Level 3 is Log.DEBUG, equal to the default minLogLevel, so it passes unless minLogLevel is
     * raised.
     */
    public static void logDebug(String tag, String msg) {
        if (isLoggable(3, tag)) {
            Log.d(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        // Level 6 is Log.ERROR, above the default minLogLevel, so errors pass unless minLogLevel
        // is raised past 6.
        if (isLoggable(6, tag)) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorWithError(String tag, String msg, Throwable e) {
        if (isLoggable(6, tag)) {
            Log.e(tag, msg, e);
        }
    }

    /**
     * Called by every element-level method here, with the element's descriptor and index, before
     * the value is written; subclasses decide what starting an element means.
     */
    public abstract void encodeElementStart(SerialDescriptor descriptor, int i);

    public Encoder encodeInlineElementAt(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        encodeElementStart(serialDescriptor, i);
        // Returns the inline encoder for the element's own descriptor, obtained after
        // encodeElementStart has run for that index.
        return encodeInline(serialDescriptor.getElementDescriptor(i));
    }

    /**
     * The first int is the element index and the second the value, with the descriptor last,
     * unlike the other element methods.
     */
    public void encodeIntElement(int v, int value, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        encodeElementStart(serialDescriptor, v);
        encodeInt(value);
    }

    public void encodeLongElement(SerialDescriptor serialDescriptor, int v, long value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        encodeElementStart(serialDescriptor, v);
        encodeLong(value);
    }

    /**
     * The element position is announced before encodeSerializableValue runs the serializer against
     * this encoder.
     */
    public void encodeSerializableElement(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(kSerializer, "serializer");
        encodeElementStart(serialDescriptor, i);
        encodeSerializableValue(kSerializer, value);
    }

    /**
     * Requires a non-null value and writes it straight through encodeString, whereas
     * encodeStringElement below accepts null.
     */
    public void encodeStringElement2(SerialDescriptor serialDescriptor, int i, String value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(value, "value");
        encodeElementStart(serialDescriptor, i);
        encodeString(value);
    }

    public abstract float getFloatValue(Object obj);

    public abstract void reset();

    public abstract void setFloatValue(float v, Object obj);

    @Override
    public abstract void encodeBoolean(boolean value);

    @Override
    public abstract void encodeByte(byte value);

    @Override
    public abstract void encodeChar(char value);

    @Override
    public abstract void encodeDouble(double value);

    @Override
    public abstract void encodeFloat(float value);

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract Encoder encodeInline(SerialDescriptor serialDescriptor);

    @Override
    public abstract void encodeLong(long value);

    @Override
    public abstract void encodeShort(short value);

    @Override
    public abstract void encodeString(String str);

    /**
     * Left empty, so no marker is written before a non-null value; null values still go through
     * encodeNull.
     */
    @Override
    public void encodeNotNullMark() {
    }

    @Override
    public void encodeStringElement(SerialDescriptor serialDescriptor, int i, String value) {
        // A null value is written with encodeNull. Otherwise the value goes through this built-in
        // String serializer and encodeSerializableValue rather than encodeString directly, so a
        // subclass override of encodeSerializableValue also sees strings.
        KSerializer serializer = BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        encodeElementStart(serialDescriptor, i);
        if (value == null) {
            encodeNull();
        } else {
            encodeSerializableValue(serializer, value);
        }
    }

    /**
     * collectionSize is ignored; a collection is begun exactly like any other structure.
     */
    @Override
    public CompositeEncoder beginCollection(SerialDescriptor serialDescriptor, int collectionSize) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return beginStructure(serialDescriptor);
    }
}

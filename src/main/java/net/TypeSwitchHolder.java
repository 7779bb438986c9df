package net;

/* Imports of the library-internal members below: kept out with them.
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.v1_2;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.n0_2;

import billing.BillingCallback;

import checks.ViewModelScopes;

import ui.layout.CommonUtils;
import concurrent.ListenableFuture;

import coordinator.CoordinatorLayoutParams;

import dialogs.DialogHolder;

import flash.FlashUtils;

import kotlin.jvm.functions.Function1;

import futures.FutureHolder;
import futures.ResultCallback;

import app.versioning.ObjectHolder;

import inputcontent.InputContent;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.AbstractEncoder;

import menu.MenuBuilder;
import menu.MenuPresenter;

import app.messaging.PurchaseMessenger;

import toolbar.MenuListener;
import toolbar.PopupHelper;
import toolbar.ToolbarState;

import unnamed.CommonUtilsKt;
import unnamed.ProductDetailsCallback;

import app.view.traversal.ContentReceiver;
import app.view.traversal.InsetsConsumer;
import app.view.traversal.InsetsControllerAdapter;
import app.view.traversal.InsetsHolder;
import viewcompat.MenuProvider;
import app.view.traversal.ViewCompatUtils;
import app.view.traversal.ViewInsetsAdapter;
import app.view.traversal.WindowInsetsCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
*/

/**
 * The meaning of value depends on kind. Each method casts value to the type its kind stores, so
 * calling a method meant for another kind fails with ClassCastException.
 */
public class TypeSwitchHolder {

    public int kind;

    public Object value;

    /* Library-internal members (AppCompat menu presenter, ContentInfoCompat, insets, CameraX quirks, Lottie cache) merged here under short names; the app builds only TypeSwitchHolder(value, kind): kept out of the build.
    public TypeSwitchHolder(ContentInfo contentInfo) {
        kind = 26;
        Objects.requireNonNull(contentInfo);
        value = (ContentInfo) contentInfo;
    }

    public TypeSwitchHolder(View view) {
        kind = 27;
        // From API 30 the adapter wraps the view's WindowInsetsController; earlier releases fall
        // back to a view-based adapter. Both use kind 27.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerAdapter adapter = new InsetsControllerAdapter(view);
            adapter.view = view;
            value = adapter;
        } else {
            value = new ViewInsetsAdapter(view);
        }
    }

    public TypeSwitchHolder(CommonUtils commonUtils) {
        // Kind 2 matches no case in the int constructor, so value stays null.
        this(2, 0);
    }
    */

    public TypeSwitchHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /* Library-internal members (AppCompat menu presenter, ContentInfoCompat, insets, CameraX quirks, Lottie cache) merged here under short names; the app builds only TypeSwitchHolder(value, kind): kept out of the build.
    public static String buildCacheFileName(String json, PopupDialog composition, boolean forTempFile) {
        String extension;
        if (forTempFile) {
            extension = composition.tempExtension();
        } else {
            extension = composition.extension;
        }

        String filename = json.replaceAll("\\W+", "");
        // The 13-character "lottie_cache_" prefix plus 242 characters gives at most 255, e.g. a
        // ".json" extension leaves 237 for the name.
        int maxRemainingLength = 242 - extension.length();
        // Overlong names are replaced by their MD5 hex digest.
        if (filename.length() > maxRemainingLength) {
            MessageDigest md5Hash;
            try {
                md5Hash = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException ignored) {
                // Without MD5 the name is cut to the allowed length instead of hashed, which keeps
                // the same limit.
                filename = filename.substring(0, maxRemainingLength);
                return CommonUtilsKt.concatString("lottie_cache_", filename, extension);
            }
            byte[] bytes = md5Hash.digest(filename.getBytes());
            StringBuilder hexBuilder = new StringBuilder();
            for (byte b : bytes) {
                // %02x pads each byte to two lowercase hex digits, negative bytes included, so the
                // 16-byte digest always gives 32 characters.
                hexBuilder.append(String.format("%02x", b));
            }
            filename = hexBuilder.toString();
        }
        return CommonUtilsKt.concatString("lottie_cache_", filename, extension);
    }

    @Override
    public final Object setResult(ResultCallback resultCallback) {
        boolean checkState = false;
        if (((ListenableFuture) value).resultCallback == null) {
            checkState = true;
        }
        // The callback may be set only once; a second call fails the check before the field is
        // overwritten.
        ViewModelScopes.checkState("The result can only set once!", checkState);
        ((ListenableFuture) value).resultCallback = resultCallback;
        return "ListFuture[" + this + "]";
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public final ClipDescription getDescription2() {
        return ((InputContentInfo) value).getDescription();
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public final Uri getLinkUri2() {
        return ((InputContentInfo) value).getLinkUri();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public final InsetsHolder onApplyInsets(View view, InsetsHolder insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
        // Only changed insets trigger work, so repeated identical dispatches do not request
        // another layout.
        if (!Objects.equals(coordinatorLayout.D0, insets)) {
            coordinatorLayout.D0 = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.E0 = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsCompat windowInsets = insets.windowInsets;
            if (!windowInsets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompatUtils.viewMap;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && windowInsets.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }
    */

    /**
     * Kinds 11, 13 and 18 store the requested quirk, or null when it is absent. Kind 16 nests a
     * kind-18 holder. Every other kind stores the a field of AeFpsRangeLegacyQuirk, or null
     * without that quirk.
     */
    /* (continued) Library-internal members (AppCompat menu presenter, ContentInfoCompat, insets, CameraX quirks, Lottie cache) merged here under short names; the app builds only TypeSwitchHolder(value, kind).
    public TypeSwitchHolder(int i, Quirks quirks) {
        this.kind = i;
        switch (i) {
            case 11:
                this.value = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
                return;
            case 12:
            case 14:
            case 15:
            case 17:
            default:
                AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.get(AeFpsRangeLegacyQuirk.class);
                this.value = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.a;
                return;
            case 13:
                this.value = (TorchFlashRequiredFor3aUpdateQuirk) quirks.get(TorchFlashRequiredFor3aUpdateQuirk.class);
                return;
            case 16:
                this.value = new TypeSwitchHolder(18, quirks);
                return;
            case 18:
                this.value = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
                return;
        }
    }

    public TypeSwitchHolder() {
        this(10);
    }

    public TypeSwitchHolder(int i) {
        this((Object) new SparseArray(i), 20);
    }

    public final File getCacheDir() {
        Context context = (Context) ((BillingCallback) value).context;

        File cacheDir = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file already using the directory's name is removed first, since mkdirs cannot
        // create a directory over it.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public void putEntry(String url, String cacheKey) {
        // A null key is ignored, so any earlier mapping for the url stays in place.
        if (cacheKey == null) {
            return;
        }
        ((HashMap) value).put(url, cacheKey);
    }

    public boolean shouldUseFlashModeTorch() {
        boolean useTorch;
        // Torch is used only when the quirk is present and the resolved mode differs from 5; every
        // other path logs and returns false.
        if (((TorchFlashRequiredFor3aUpdateQuirk) value) != null) {
            if (!(FlashUtils.resolve(((TorchFlashRequiredFor3aUpdateQuirk) value).a, 5) == 5)) {
                useTorch = true;
                AbstractEncoder.logDebug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
                return useTorch;
            }
        }
        useTorch = false;
        AbstractEncoder.logDebug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
        return useTorch;
    }

    public File writeToCache(String url, InputStream inputStream, PopupDialog composition) throws IOException {
        FileOutputStream fileOutputStream;
        // Writes under the temporary-extension name. The same url always maps to the same file, so
        // a later write overwrites it.
        String filename = buildCacheFileName(url, composition, true);
        File file = new File(getCacheDir(), filename);
        // The inner finally closes the output file and the outer one closes the input stream, so
        // both are closed even if reading or writing throws.
        try {
            fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    // Only the bytes actually read are written, since the last chunk is usually
                    // shorter than the 1024-byte buffer.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public final q0_2 getConfig() {
        return (q0_2) value;
    }

    @Override
    public final Object unwrap() {
        return (InputContentInfo) value;
    }

    @Override
    public final Uri getContentUri2() {
        return ((InputContentInfo) value).getContentUri();
    }

    @Override
    public final void requestPermission2() {
        ((InputContentInfo) value).requestPermission();
    }

    public TypeSwitchHolder(Context context, Uri uri) {
        this.kind = 25;
        // Returns null when no provider serves the uri; a non-null client has to be released by
        // whoever owns this holder.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TypeSwitchHolder(Object obj) {
        this.kind = 28;
        this.value = (InputContentInfo) obj;
    }

    public TypeSwitchHolder(WindowInsetsController windowInsetsController) {
        this.kind = 27;
        InsetsControllerAdapter adapter = new InsetsControllerAdapter(null);
        adapter.controller = windowInsetsController;
        this.value = adapter;
    }

    public TypeSwitchHolder(int i, int i2) {
        this.kind = i;
        // Only kinds 4, 21 and 24 get a fresh container; any other kind leaves value null.
        switch (i) {
            case 4:
                this.value = new HashMap();
                return;
            case 21:
                this.value = new androidx.emoji2.text.c_2(0, 0);
                return;
            case 24:
                this.value = new ConcurrentHashMap();
                return;
            default:
                return;
        }
    }

    @Override
    public void prepareMenu(MenuBuilder menuBuilder) {
        // Kind 7 forwards to the ActionMenuView's presenter, kind 8 does nothing, and any other
        // kind treats value as a Toolbar.
        switch (this.kind) {
            case 7:
                MenuPresenter callback = ((ActionMenuView) this.value).L0;
                if (callback != null) {
                    callback.prepareMenu(menuBuilder);
                    return;
                }
                return;
            case 8:
                return;
            default:
                PopupHelper menuPopupHelper = ((Toolbar) this.value).a.J0;
                // Menu providers add their items only while no popup is showing; the toolbar's own
                // callback is consulted either way.
                if (menuPopupHelper == null || !menuPopupHelper.isShowing()) {
                    for (MenuProvider provider : (CopyOnWriteArrayList<MenuProvider>) ((Toolbar) this.value).W0.menuProviders) {
                        ((n0_2) provider).a.s(menuBuilder);
                    }
                }
                MenuPresenter toolbarCallback = ((Toolbar) this.value).e1;
                if (toolbarCallback != null) {
                    toolbarCallback.prepareMenu(menuBuilder);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        int i = this.kind;
        boolean handled = false;
        switch (i) {
            case 7:
                MenuListener listener = ((ActionMenuView) this.value).Q0;
                if (listener != null) {
                    ObjectHolder objectHolder = (ObjectHolder) listener;
                    // Menu providers get the first chance to handle the item, then the window
                    // callback; returns false when neither consumes it.
                    if (((Toolbar) objectHolder.target).W0.onMenuItemSelected(menuItem)) {
                        return true;
                    }
                    ToolbarState toolbarState = ((Toolbar) objectHolder.target).Y0;
                    if (toolbarState != null && ((DialogHolder) toolbarState).delegate.windowCallback.onMenuItemSelected(0, menuItem)) {
                        return true;
                    }
                    return false;
                }
                return false;
            case 8:
                // The callback receives only the item id, and the item counts as handled whenever
                // a callback is set.
                ProductDetailsCallback productDetailsCallback = (ProductDetailsCallback) ((PurchaseMessenger) this.value).analyticsProvider;
                if (productDetailsCallback != null) {
                    Function1 function1 = productDetailsCallback.callback;
                    Intrinsics.checkNotNull(function1, "$onItemSelected");
                    function1.invoke(menuItem.getItemId());
                    return true;
                }
                return false;
            default:
                MenuPresenter callback = ((Toolbar) this.value).e1;
                if (callback != null && callback.onItemSelected(menuBuilder, menuItem)) {
                    handled = true;
                }
                return handled;
        }
    }

    public final String toString() {
        // Only kind 26 has a custom form; every other kind uses Object's default.
        switch (this.kind) {
            case 26:
                return "ContentInfoCompat{" + ((ContentInfo) value) + "}";
            default:
                return super.toString();
        }
    }
    */
}

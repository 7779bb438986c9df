/*
 * Wraps one Object target, and each method casts that target to the type it needs. This lets the
 * same class act as a menu-mode, hover, presenter, list-update, completer-attach or config
 * callback, and as a float lookup, stack or speaker-animation helper. Constructors choose the
 * target: a given object, a kind code that creates a collection, quirk or config, or clip data
 * split by SDK level. Static factories supply camera dynamic-range data and accessibility
 * collection info. Callers must use only the methods that match the target's runtime type, or the
 * cast throws ClassCastException.
 */
package app.versioning;

import android.content.ClipData;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ProductType;
import app.common.util.ChangeConfigCoroutine;

import com.aiphone.secondphonenumber.R;

import binding.ActivityCallRecordPersonInfoBinding;

import app.view.traversal.ActivityAiCallPreInfoImportantBinding;
import app.view.traversal.PagerCallback;

import captureoptions.CameraUtils;

import chains.ChainedFuture;

import characteristics.CharacteristicsWrapper;

import checks.Checks;

import corequirks.ServiceLoader2;

import drawing.ConfigHolder;
import app.defaults.Defaults;
import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfileRanges;

import futures.CompleterAttacher;
import futures.ResultCompleter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import menu.CascadingPopup;
import menu.MenuItemModel;
import menu.MenuModeCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenu;
import menu.SubMenuModel;

import menuview.IntEventListener;
import menuview.ItemHoverListener;
import menuview.MenuViewListener;
import menuview.OverflowPresenter;

import quirks.QuirkLoader;

import results.ResultKey;

import ai.braw.businesshours.SwitchRunnable;
import toolbar.ToolbarController;

public class ObjectHolder implements MenuModeCallback, IntEventListener, PresenterCallback, ItemHoverListener, MenuViewListener, CompleterAttacher, ListUpdateCallback {
    /**
     * Shared static slot, declared volatile so a write on one thread is visible to readers on
     * others. No code in this class assigns it.
     */
    public static volatile ObjectHolder instance;

    /**
     * The only per-instance state, and its runtime type decides which methods can be used. For
     * example, the registry read by LibraryVersions is a holder whose target is a Set, and the
     * hover callbacks need a CascadingPopup.
     */
    public Object target;

    public ObjectHolder(Object obj) {
        this.target = obj;
    }

    // Creates the held value that belongs to the given kind.
    public ObjectHolder(int kind) {
        Object obj;
        // Any kind not listed, such as 0 or 7, falls to default and gets an empty HashSet. Kind 6
        // gives an ArrayDeque, 21 an ArrayList and 24 a HashMap, while 5 stores the shared
        // ResultKey.INSTANCE.
        switch (kind) {
            case 5:
                this.target = ResultKey.INSTANCE;
                return;
            case 6:
                this.target = new ArrayDeque();
                return;
            case 14:
                // Kinds 14 and 15 ask QuirkLoader for the quirk class named in the cast, and kind
                // 20 asks ServiceLoader2 instead.
                this.target = (SmallDisplaySizeQuirk) QuirkLoader.INSTANCE.load(SmallDisplaySizeQuirk.class);
                return;
            case 15:
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) QuirkLoader.INSTANCE.load(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.target = new HashSet();
                return;
            case 17:
                // Kind 17 builds a mutable config. Its target-class option must be absent or
                // already ProductType; any other class throws IllegalArgumentException. The option
                // is then set to ProductType.
                p1_2 config = k1_2.h();
                this.target = config;
                obj = null;
                try {
                    // An IllegalArgumentException from the lookup is swallowed, so an unreadable
                    // option reads as null and counts as absent.
                    obj = config.c(ActivityCallRecordPersonInfoBinding.targetClassOption);
                } catch (IllegalArgumentException ignored) {
                }
                Class cls = (Class) obj;
                if (cls != null && !cls.equals(ProductType.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                ((k1_2) this.target).m(ActivityCallRecordPersonInfoBinding.targetClassOption, ProductType.class);
                p1_2 bundle = (k1_2) this.target;
                androidx.camera.core.impl.c_2 option = ActivityCallRecordPersonInfoBinding.targetNameOption;
                bundle.getClass();
                try {
                    obj = bundle.c(option);
                } catch (IllegalArgumentException ignored) {
                    obj = null;
                }
                // A default name is set only when none exists. It is the canonical ProductType
                // name, a "-" and a random UUID, so separately built configs get distinct names.
                // An existing name is kept.
                if (obj == null) {
                    ((k1_2) this.target).m(ActivityCallRecordPersonInfoBinding.targetNameOption, ProductType.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            case 20:
                this.target = (LargeJpegImageQuirk) ServiceLoader2.INSTANCE.load(LargeJpegImageQuirk.class);
                return;
            case 21:
                this.target = new ArrayList();
                return;
            case 22:
                // Kind 22 stores a ConfigHolder whose value starts as Defaults.INSTANCE.
                ConfigHolder configHolder = new ConfigHolder();
                configHolder.value = Defaults.INSTANCE;
                new Rect();
                new Rect();
                this.target = configHolder;
                return;
            case 24:
                this.target = new HashMap();
                return;
        }
    }

    public ObjectHolder(ClipData clipData, int flags) {
        // On API 31 and above the clip data and flags go to a PagerCallback; below that they go to
        // an ActivityAiCallPreInfoImportantBinding.
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new PagerCallback(clipData, flags);
        } else {
            this.target = new ActivityAiCallPreInfoImportantBinding(clipData, flags);
        }
    }

    /**
     * Returns a holder over ProfileRanges only on API 33 or higher when the camera reports
     * dynamic-range profiles. Below 33, or when the profiles value is null, it returns the shared
     * DynamicRangeDefaults.DEFAULT.
     */
    public static ObjectHolder fromCharacteristics(CharacteristicsWrapper characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        ObjectHolder holder = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                Checks.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                holder = new ObjectHolder(new ProfileRanges(profiles));
            }
        }
        return holder == null ? DynamicRangeDefaults.DEFAULT : holder;
    }

    public static ObjectHolder collectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        // The argument order differs: this method takes selectionMode before hierarchical, but
        // obtain is passed hierarchical before selectionMode.
        return new ObjectHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
    }

    @Override
    public void onClose(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its whole root menu. The presenter's callback, if set, is
        // then told about the menu that was passed in.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((OverflowPresenter) this.target).callback;
        if (callback != null) {
            callback.onClose(menu, allMenusAreClosing);
        }
    }

    /**
     * Each list-update callback forwards the same positions and counts to the adapter target, so
     * these methods need a RecyclerView.Adapter.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem item) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        // Clears every pending hover callback, including those queued for other menus, before
        // scheduling the new switch.
        Handler handler = ((CascadingPopup) this.target).hoverHandler;
        handler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) this.target).showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((ShownMenu) ((CascadingPopup) this.target).showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        // A menu that is not in the showing stack schedules nothing.
        if (index == -1) {
            return;
        }
        // If showingMenus is [root, sub] and root is hovered, index 0 becomes 1 and nextMenu is
        // sub. Hovering sub gives index 2, so nextMenu is null.
        index++;
        ShownMenu nextMenu = index < ((CascadingPopup) this.target).showingMenus.size() ? (ShownMenu) ((CascadingPopup) this.target).showingMenus.get(index) : null;
        SwitchRunnable runnable = new SwitchRunnable(this, nextMenu, item, menu, 1, 0);
        // The runnable runs 200 ms after now. The hovered menu is its token, which lets
        // onItemHoverExit cancel just that menu's pending switch.
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        ((CascadingPopup) this.target).hoverHandler.postAtTime(runnable, menu, uptimeMillis);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        Object presenter = this.target;
        MenuModel current = ((OverflowPresenter) presenter).menu;
        // Opening the presenter's own menu returns false without notifying anyone. Any other menu
        // is cast to SubMenuModel, its item id is recorded, and the result is the callback's
        // answer, or false when no callback is set.
        if (menu == current) {
            return false;
        }
        ((OverflowPresenter) presenter).openSubMenuId = ((SubMenuModel) menu).item.id;
        PresenterCallback callback = ((OverflowPresenter) presenter).callback;
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    @Override
    public void onInserted(int position, int count) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public void onValueReset(int value) {
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeChanged(position, count, payload);
    }

    /**
     * The target must be a HashMap from id to a map of key to float[], and the result is the first
     * array element. NaN is returned for a missing id, a null inner map, a missing key, a null
     * array or an empty array. For example, {7: {"x": [1.5, 2]}} with id 7 and key "x" gives 1.5.
     */
    public float getFloat(String key, Object id) {
        if (!((HashMap) this.target).containsKey(id)) {
            return Float.NaN;
        }
        HashMap values = (HashMap) ((HashMap) this.target).get(id);
        if (values != null && values.containsKey(key)) {
            float[] floats = (float[]) values.get(key);
            if (floats == null) {
                return Float.NaN;
            }
            if (floats.length > 0) {
                return floats[0];
            }
        }
        return Float.NaN;
    }

    /**
     * Removes and returns the last element of the ArrayList target, stack-style. On an empty list
     * the index is -1, so remove throws IndexOutOfBoundsException.
     */
    public Object pop() {
        Object list = this.target;
        return ((ArrayList) list).remove(((ArrayList) list).size() - 1);
    }

    public void setCaptureRequestOption(CaptureRequest.Key key, Object value) {
        // The camera2 key is converted to a config option and written into the target's config at
        // ALWAYS_OVERRIDE priority.
        androidx.camera.core.impl.c_2 option = CameraUtils.toOption(key);
        ((ChangeConfigCoroutine) this.target).getConfig().l(option, Config.OptionPriority.ALWAYS_OVERRIDE, value);
    }

    @Override
    public void onModeChange(MenuModel menu) {
        // While the toolbar overflow is showing, a mode change reports panel 108 closed. Otherwise
        // the window callback is asked to prepare panel 0, and only if it agrees is it told that
        // panel 108 opened.
        if (((ToolbarController) this.target).decor.toolbar.isOverflowShowing()) {
            ((ToolbarController) this.target).windowCallback.onPanelClosed(108, menu);
        } else if (((ToolbarController) this.target).windowCallback.onPreparePanel(0, null, menu)) {
            ((ToolbarController) this.target).windowCallback.onMenuOpened(108, menu);
        }
    }

    // Restarts the speaker animation from its first frame.
    public void playSpeakerAnimation() {
        ImageView imageView = (ImageView) this.target;
        if (imageView != null) {
            // The image is reset to the speaker_playing drawable before the lookup below, so the
            // animation found is that resource's drawable whenever it is an AnimationDrawable.
            imageView.setImageResource(R.drawable.speaker_playing);
        }
        ImageView view = (ImageView) this.target;
        AnimationDrawable animation = null;
        Drawable drawable;
        if (view != null) {
            drawable = view.getDrawable();
        } else {
            drawable = null;
        }
        if (drawable instanceof AnimationDrawable) {
            animation = (AnimationDrawable) drawable;
        }
        // Stopping and selecting frame 0 before start makes a running animation restart from the
        // beginning instead of resuming.
        if (animation != null) {
            animation.stop();
        }
        if (animation != null) {
            animation.selectDrawable(0);
        }
        if (animation != null) {
            animation.start();
        }
    }

    // Stops the speaker animation and shows its third frame.
    public void stopSpeakerAnimation() {
        // A null view, or a drawable that is not an AnimationDrawable, makes this a no-op.
        ImageView view = (ImageView) this.target;
        AnimationDrawable animation = null;
        Drawable drawable;
        if (view != null) {
            drawable = view.getDrawable();
        } else {
            drawable = null;
        }
        if (drawable instanceof AnimationDrawable) {
            animation = (AnimationDrawable) drawable;
        }
        if (animation != null) {
            animation.stop();
        }
        if (animation != null) {
            animation.selectDrawable(2);
        }
    }

    @Override
    public Object attachCompleter(ResultCompleter completer) {
        // A completer can be attached only once; a second call fails checkState before anything is
        // overwritten. The returned label is built from the target's toString.
        Checks.checkState("The result can only set once!", ((ChainedFuture) this.target).completer == null);
        ((ChainedFuture) this.target).completer = completer;
        return "FutureChain[" + this.target + "]";
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Leaves target null. The two speaker-animation methods tolerate that, but methods that
     * dereference target throw NullPointerException.
     */
    public ObjectHolder() {
    }
}

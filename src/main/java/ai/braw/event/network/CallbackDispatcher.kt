/*
 * Runs one small action chosen by the integer `type` against the single `target` object, so one
 * class can serve as a no-argument callback at many call sites. `invoke` handles the types that
 * build or return a value, such as an HTTP client, an adapter, an input connection, a DataStore
 * file or a packed version number. It sends every other type to `dispatch`, which returns Unit.
 * `dispatch` finishes activities, sets results, shows dialogs and renames, and also runs
 * multi-phase passes over sets and lists held on the target. Each branch casts `target` to the
 * class it expects, so a wrong type/target pair throws ClassCastException.
 */
package ai.braw.event.network


import ai.braw.common.widget.DialogInfo
import ai.braw.number.autoreply.AutoReplyEditActivity
import ai.braw.number.autoreply.AutoReplySelectActivity
import ai.braw.number.setting.ManageNumbersActivity
import ai.braw.number.setting.MessageSignatureActivity
import ai.braw.number.setting.NumSettingVoicemailActivity
import ai.braw.number.setting.NumberSettingsActivity
import ai.braw.setting.ui.account.RenameActivity
import ai.braw.setting.ui.account.RenameVm
import ai.braw.setting.ui.set.AppSettingActivity
import ai.braw.setting.ui.set.SettingListActivity
import ai.braw.setting.ui.set.TransLanActivity
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.w3_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.u0_2
import androidx.room.s0_2
import app.info.IAppModule
import app.databinding2.AbstractRenameBinding
import c9.d0_2
import c9.j_2
import c9.o_2
import app.number.settings.NumberClickCallback
import com.aiphone.secondphonenumber.R
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import common.AppGlobals
import d8.x_2
import d8.y_2
import app.dialog.DialogHelper
import ec.i_2
import h8.q_2
import h8.r_2
import kotlinx.coroutines.launch
import analytics.upload.AutoReplyEditLauncher
import livekit.org.webrtc.PeerConnectionFactory
import app.businesshours.NumberDetailAdapter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import aireply.ui.PromptManagerDialog
import app.autoreply.ui.AutoReplyEditTemplateCallback
import ui.layout.m1_2
import ui.layout.n0_2
import ui.layout.v0_2
import ua.h0_2
import unnamed.AppFeatureBridge
import unnamed.CommonUtilsKt
import unnamed.HttpLogger
import java.io.File
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

// One callback class shared by many call sites; `type` selects the action run on `target`.
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Types 0, 4 and 21 to 27 return a value here; any other type falls to the else branch, runs
     * `dispatch` and yields Unit, so callers of those types get no useful result.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Builds the HTTP client used for event uploads.
                (target as NetworkHelper).javaClass
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // Connect, read and write each time out after 30 seconds, and OkHttp may retry
                // once a connection attempt fails.
                val clientBuilder = builder.connectTimeout(30L, unit).readTimeout(30L, unit)
                    .writeTimeout(30L, unit).retryOnConnectionFailure(true)
                // OkHttp runs application interceptors in the order they were added. In debug
                // builds the BODY-level logger therefore sees each request before EventInterceptor
                // changes it, and sees each response after EventInterceptor returns it.
                if (AppGlobals.isDebug) {
                    val interceptor = HttpLoggingInterceptor(HttpLogger())
                    interceptor.level = HttpLoggingInterceptor.Level.BODY
                    clientBuilder.addInterceptor(interceptor)
                }
                clientBuilder.addInterceptor(EventInterceptor())
                clientBuilder.build()
            }
            // Builds a fresh adapter each call, wired so that item clicks reach the given
            // ManageNumbersActivity.
            4 -> NumberDetailAdapter(NumberClickCallback(target as ManageNumbersActivity))
            21 -> {
                // "input_method" is the system service name for the keyboard manager, so the cast
                // to InputMethodManager holds for any Android context.
                val systemService = (target as j_2).a.context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            22 -> {
                val adapter = target as o_2
                // The new count is written through `b.e` and read back through `a()`. Example:
                // with a count of 1, this writes 0, passes the negative check and returns true.
                val refCount = adapter.a() - 1
                adapter.b.e(refCount)
                // A count that goes below zero means more decrements than increments, and this
                // throws instead of returning.
                if (adapter.a() < 0) {
                    throw IllegalStateException(
                        "AdapterWithRefCount.decrementRefCount called too many times (refCount=" + adapter.a() + ")"
                    )
                }
                var released = false
                // Only a drop to exactly zero reports release; any positive count returns false.
                if (adapter.a() == 0) {
                    adapter.c.javaClass
                    released = true
                }
                released
            }
            // Passing false for fullEditor makes the connection a plain one without editable text
            // support.
            23 -> BaseInputConnection((target as d0_2).a, false)
            24 -> {
                // The file comes from invoking the lambda held in `a`, and its absolute path is
                // the key that the shared set compares.
                val file = (target as h0_2).a.invoke() as File
                val path = file.absolutePath
                // The check and the add share the lock `h0_2.k`, so two threads opening the same
                // file cannot both pass the contains test.
                synchronized(h0_2.k) {
                    val activeFiles = h0_2.j
                    if (activeFiles.contains(path)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $file" +
                                    ". You should either maintain your DataStore as a singleton or confirm that there is no" +
                                    " two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    // The path is added only after the duplicate check, so a second open of a path
                    // still in the set throws.
                    activeFiles.add(path)
                }
                file
            }
            25 -> u0_2.e(target as g1_2)
            26 -> s0_2.`_access$createNewStatement`(target as s0_2)
            27 -> {
                // Packs the three parts into one comparable number, 32 bits apart.
                val version = target as i_2
                // Example: parts 1, 2 and 3 give 2^64 + 2·2^32 + 3 = 18446744082299486211. The
                // ordering matches part-by-part comparison only while each part is non-negative
                // and below 2^32.
                BigInteger.valueOf(version.a.toLong()).shiftLeft(32).or(BigInteger.valueOf(version.b.toLong()))
                    .shiftLeft(32).or(BigInteger.valueOf(version.c.toLong()))
            }
            else -> {
                // Also reached by types 1 to 3, 5 to 20 and 28, and by any unknown type, which
                // ends in PeerConnectionFactory disposal.
                dispatch()
                Unit
            }
        }
    }

    /**
     * Runs the side-effect-only actions. The final else disposes `target` as a
     * PeerConnectionFactory, so any type not listed above must pair with such an object.
     */
    fun dispatch() {
        when (type) {
            1 -> (target as PromptManagerDialog).dismissInternal(false, false)
            2 -> {
                val activity = target as AutoReplyEditActivity
                activity.javaClass
                val info = DialogInfo()
                info.title = activity.getString(R.string.delete_reply_message)
                info.hint = activity.getString(R.string.delete_auto_reply_hint)
                info.cancelText = activity.getString(R.string.cancel)
                info.confirmText = activity.getString(R.string.delete)
                // The dialog text comes from string resources, and AutoReplyEditTemplateCallback
                // with mode 0 receives the dialog's button result.
                DialogHelper.showDialog(activity, info, AutoReplyEditTemplateCallback(activity, 0), 16)
            }
            3 -> (target as AutoReplySelectActivity).finish()
            5 -> {
                val activity = target as MessageSignatureActivity
                // Saving runs before finish so the view model still holds the edited signature
                // when it is persisted.
                activity.viewModel.save()
                activity.finish()
            }
            6 -> {
                val intent = Intent()
                val activity = target as NumSettingVoicemailActivity
                // The result carries the activity's current voicemail flag under this key with
                // result code 16, for the caller's onActivityResult to read.
                intent.putExtra("NUM_SETTING_VOICEMAIL_FLAG", activity.voicemailFlag)
                activity.setResult(16, intent)
                activity.finish()
            }
            7 -> {
                val activity = target as NumberSettingsActivity
                // Result code 12 travels with an Intent that names ManageNumbersActivity as its
                // component.
                activity.setResult(12, Intent(activity, ManageNumbersActivity::class.java))
                activity.finish()
            }
            8 -> {
                val activity = target as RenameActivity
                // Leading and trailing spaces are trimmed before the length check, so "  abc  "
                // counts as 3 characters.
                val name = (activity.mBinding as AbstractRenameBinding).nameEdit.text.toString().trim()
                // Names longer than 20 characters only show a toast. An empty name skips both the
                // toast and the rename without any message.
                if (name.length > 20) {
                    Toast.makeText(activity, activity.getString(R.string.the_input_name_is_too_long), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val viewModel = activity.viewModel
                    if (!TextUtils.isEmpty(name)) {
                        // A nested dispatcher of type 9 is handed to `rename` as its completion
                        // callback. It runs the type 9 branch on the same view model.
                        val onRenamed = CallbackDispatcher(viewModel, 9)
                        // The rename runs as a coroutine in the scope returned for this view
                        // model, so it does not block the click handler.
                        AppGlobals.scopeOf(viewModel).launch {
                            viewModel.rename(name, onRenamed)
                        }
                    }
                }
            }
            // Passes true to the view model's `renameSuccess` through its `i` method.
            9 -> (target as RenameVm).renameSuccess.i(true)
            10 -> (target as AppSettingActivity).finish()
            11 -> {
                // The service is looked up at each click, and the result must also implement
                // AppFeatureBridge or the next cast fails.
                val appModule =
                    CommonUtilsKt.loadService(IAppModule::class.java, "load(IAppModule::class.java)") as IAppModule
                val activity = target as SettingListActivity
                (appModule as AppFeatureBridge).open(activity, true)
            }
            12 -> {
                val activity = target as TransLanActivity
                // Passes the view model's language list, its current selection and the activity's
                // launch source to the launcher.
                AutoReplyEditLauncher.start(
                    activity,
                    activity.viewModel.languages,
                    activity.launchSource,
                    activity.viewModel.selectedLanguage
                )
            }
            13 -> {
                // Delivers pending changes until no more are queued.
                do {
                    val observer = target as y_2
                    // All delivery happens under the lock on `observer.f`. The `c` flag makes a
                    // nested call on the same thread skip the body rather than deliver the same
                    // list twice.
                    synchronized(observer.f) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val size = scopeMaps.c
                                if (size > 0) {
                                    val content = scopeMaps.a
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as x_2
                                        // Each scope map's queued changes go, in list order, to
                                        // that map's `a` callback, and then the list is cleared so
                                        // they are not delivered again.
                                        val changes = scopeMap.g
                                        val changeCount = changes.a
                                        for (i in 0 until changeCount) {
                                            val change = changes.get(i)
                                            scopeMap.a.invoke(change)
                                        }
                                        changes.clear()
                                    } while (++index < size)
                                }
                            } finally {
                                // The flag resets in finally, so a callback that throws does not
                                // leave delivery blocked.
                                observer.c = false
                            }
                        }
                    }
                } while (y_2.a(target as y_2))
            }
            14 -> {
                val manager = target as w5.j_2
                // The first phase walks the nodes in set `d`. For each attached one it searches
                // downward with a stack of initial capacity 16 and adds every r_2 it finds to set
                // `b`.
                val iterator = (manager.d as Set<*>).iterator()
                while (iterator.hasNext()) {
                    val node = ((iterator.next() as h8.l_2) as f8.e_2).a
                    // Nodes taken from manager.d that are no longer attached (H) are skipped.
                    if (!node.H) {
                        continue
                    }
                    val branches = w7.f_2()
                    branches.a = arrayOfNulls<f8.e_2>(16)
                    branches.c = 0
                    val child = node.n
                    if (child == null) {
                        d7.f_2.i(branches, node)
                    } else {
                        branches.c(child)
                    }
                    while (branches.k()) {
                        val branch = branches.l(branches.c - 1) as f8.e_2
                        // A branch without bit 0x400 in `c` is handed back to `d7.f_2.i` with the
                        // stack, and the search continues from there.
                        if ((branch.c and 0x400) == 0) {
                            d7.f_2.i(branches, branch)
                            continue
                        }
                        var current: f8.e_2? = branch
                        while (current != null) {
                            // Along the `n` chain the first node with bit 0x400 in `b` ends the
                            // walk. It is recorded only if it is an r_2.
                            if ((current.b and 0x400) != 0) {
                                if (current is r_2) {
                                    (manager.b as MutableSet<r_2>).add(current)
                                }
                                break
                            }
                            current = current.n
                        }
                    }
                }
                (manager.d as MutableSet<*>).clear()
                // The second phase checks each attached node from set `c` in the same way. It
                // requires that at least one r_2 found under it is already in set `b`, and it
                // collects those in `changedTargets`.
                val changedTargets = LinkedHashSet<r_2>()
                for (eventNode in manager.c as Set<h8.b>) {
                    val node = (eventNode as f8.e_2).a
                    val attached = node.H
                    if (attached) {
                        if (!attached) {
                            throw IllegalStateException("Check failed.")
                        }
                        val branches = w7.f_2()
                        branches.a = arrayOfNulls<f8.e_2>(16)
                        branches.c = 0
                        val child = node.n
                        if (child == null) {
                            d7.f_2.i(branches, node)
                        } else {
                            branches.c(child)
                        }
                        var lastTarget: r_2? = null
                        var multipleTargets = false
                        var noneChanged = true
                        while (branches.k()) {
                            val branch = branches.l(branches.c - 1) as f8.e_2
                            if ((branch.c and 0x400) == 0) {
                                d7.f_2.i(branches, branch)
                                continue
                            }
                            var current: f8.e_2? = branch
                            while (current != null) {
                                if ((current.b and 0x400) != 0) {
                                    if (current is r_2) {
                                        if (lastTarget != null) {
                                            multipleTargets = true
                                        }
                                        if ((manager.b as Set<*>).contains(current)) {
                                            changedTargets.add(current)
                                            noneChanged = false
                                        }
                                        lastTarget = current
                                    }
                                    break
                                }
                                current = current.n
                            }
                        }
                        // When no target under this node was found in `b`, a state is computed
                        // (the single target's `J`, Inactive, or `d7.f_2.o0`), and then the check
                        // fails.
                        if (noneChanged) {
                            val focusState: q_2 = if (!multipleTargets) {
                                lastTarget?.J ?: q_2.Inactive
                            } else {
                                d7.f_2.o0(eventNode)
                            }
                            (eventNode as u8.e_2).javaClass
                            throw IllegalStateException("Check failed.")
                        }
                    }
                }
                (manager.c as MutableSet<*>).clear()
                // The third phase calls `i()` on each attached target in `b`. `d7.f_2.G1` follows
                // only when `J` changed or the target was collected in the second phase.
                for (focusTarget in manager.b as Set<r_2>) {
                    if (focusTarget.H) {
                        val previousState = focusTarget.J
                        focusTarget.i()
                        if (previousState == focusTarget.J && !changedTargets.contains(focusTarget)) {
                            continue
                        }
                        d7.f_2.G1(focusTarget)
                    }
                }
                (manager.b as MutableSet<*>).clear()
                changedTargets.clear()
                // All three sets were cleared above, so a set that is not empty here was refilled
                // by `i()` or `G1` during the pass, and the check throws.
                if (!(manager.d as Set<*>).isEmpty()) {
                    throw IllegalStateException("Check failed.")
                }
                if (!(manager.c as Set<*>).isEmpty()) {
                    throw IllegalStateException("Check failed.")
                }
                if (!(manager.b as Set<*>).isEmpty()) {
                    throw IllegalStateException("Check failed.")
                }
            }
            // Calls the target's `h` method.
            15 -> (target as r_2).h()
            16 -> {
                val manager = target as t8.c_2
                manager.javaClass
                val invalidated = HashSet<u8.e_2>()
                // Layout nodes in `c` and their keys in `d` are read by the same index, so both
                // lists must stay the same length and order.
                val layoutNodes = manager.c
                val layoutNodeCount = layoutNodes.c
                val layoutNodeKeys = manager.d
                if (layoutNodeCount > 0) {
                    val content = layoutNodes.a
                    var index = 0
                    do {
                        val layoutNode = content[index] as u8.e0_2
                        val key = layoutNodeKeys.a[index] as t8.b
                        // For layout nodes, the head node reached through `O0.f` is the one
                        // checked for `H` and passed on.
                        val head = layoutNode.O0.f as f8.e_2
                        if (head.H) {
                            t8.c_2.a(head, key, invalidated)
                        }
                    } while (++index < layoutNodeCount)
                }
                // Both lists are emptied even for detached entries, so skipped entries are dropped
                // and not retried.
                layoutNodes.g()
                layoutNodeKeys.g()
                val nodes = manager.a
                val nodeCount = nodes.c
                val nodeKeys = manager.b
                if (nodeCount > 0) {
                    val content = nodes.a
                    var index = 0
                    do {
                        // Plain nodes in `a` are paired by index with keys in `b`, the same way as
                        // the layout node lists.
                        val node: f8.e_2 = content[index] as u8.e_2
                        val key = nodeKeys.a[index] as t8.b
                        if (node.H) {
                            t8.c_2.a(node, key, invalidated)
                        }
                    } while (++index < nodeCount)
                }
                nodes.g()
                nodeKeys.g()
                // `invalidated` is a HashSet, so a node added by several entries still has `j()`
                // called only once, after both lists are done.
                for (node in invalidated) {
                    node.j()
                }
            }
            17 -> {
                val delegate: v0_2 = (target as u8.e0_2).P0
                // Sets `k.Y` on the delegate, and sets `P` as well when a lookahead delegate
                // exists.
                delegate.k.Y = true
                val lookahead: n0_2? = delegate.l
                if (lookahead != null) {
                    lookahead.P = true
                }
            }
            18 -> {
                // Calls `X` on the object held in `G`, and does nothing when `G` is null.
                val wrapped: m1_2? = (target as m1_2).G
                if (wrapped != null) {
                    wrapped.X()
                }
            }
            19 -> {
                val view = target as AndroidComposeView
                val event = view.r1
                if (event != null) {
                    val actionMasked = event.actionMasked
                    // Only hover move and hover enter refresh the `s1` timestamp and post the `v1`
                    // runnable; every other action and a null event are ignored.
                    if (actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
                        view.s1 = SystemClock.uptimeMillis()
                        view.post(view.v1)
                    }
                }
            }
            // Only the cast runs here, so this type does nothing beyond checking the target's
            // class.
            20 -> (target as w3_2).javaClass
            28 -> {
                val indicator = target as BaseDotsIndicator
                // Posting defers the action until the view's message queue runs it, after the
                // current UI pass finishes.
                indicator.post(rk.a_2(indicator, 3))
            }
            else -> (target as PeerConnectionFactory).dispose()
        }
    }
}

/*
 * Packs many unrelated actions into one zero-argument function object: the constructor stores kind
 * plus three untyped slots, and each branch casts target, context and data to the types it needs.
 * A wrong pairing of kind and arguments shows up only at run time, as a ClassCastException from
 * those casts. Kinds 0 to 9 run dispatch and return Unit. Kind 10 returns a
 * java.lang.reflect.Type. Any other kind returns what lo.b.a yields for a byte stream. The
 * dispatch branches act on an activity callback, call language settings, a number dialog, v7 and
 * u8 objects, a compose view's listeners, a GL draw and an incoming RtpReceiver track. No state
 * survives between calls beyond the constructor fields.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import android.opengl.GLES20
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.l3_2
import androidx.lifecycle.lifecycleScope
import app.binding.g1_2
import gn.e2_2
import gn.g0_2
import gn.s2_2
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import livekit.org.webrtc.MediaStream
import livekit.org.webrtc.RtpReceiver
import app.livekit.d3_2
import app.livekit.l2_2
import aicall.callbacks.p0_2
import rtc.l0_2
import ui.layout.j0_2
import ui.layout.k0_2
import ui.layout.n0_2
import ui.layout.q0_2
import ui.layout.r0_2
import ui.layout.u0_2
import ui.layout.x0_2
import v7.d2_2
import v7.v0_2

/** Runs one of several actions, selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class CallActionTask(
    val kind: Int,
    val target: Any?,
    val context: Any?,
    val data: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Chooses between dispatch, a reflection lookup and a loader call; only the last two return a
     * value.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 9 all return Unit. Dispatch has no branch of its own for 3 or 9, so those
            // kinds reach its RtpReceiver branch.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                dispatch()
                return Unit
            }
            10 -> {
                // Resolves the Java type that matches a Kotlin supertype
                val superClass = (target as bp.c0_2).A0().i()
                if (superClass !is mn.g) {
                    throw e2_2("Supertype not a class: $superClass")
                }
                // A null from s2_2.j for the Kotlin class raises e2_2 naming context and the
                // supertype.
                val superJavaClass = s2_2.j(superClass)
                    ?: throw e2_2("Unsupported superclass of ${context as gn.d0_2}: $superClass")
                val g0: g0_2 = data as g0_2
                val jClass = g0.jClass
                val genericSuperclass: Type
                // A direct superclass match uses genericSuperclass, which keeps type arguments
                // such as the String in a declared List<String>. Otherwise the class must be among
                // the directly implemented interfaces.
                if (jClass.superclass == superJavaClass) {
                    genericSuperclass = jClass.genericSuperclass
                } else {
                    val interfaces: Array<Class<*>> = jClass.interfaces
                    val index: Int = km.q_2.m1(interfaces, superJavaClass)
                    if (index < 0) {
                        throw e2_2("No superclass of ${context as gn.d0_2} in Java reflection for $superClass")
                    }
                    // Java reflection lists getInterfaces and getGenericInterfaces in the same
                    // declaration order, so the index found in interfaces also selects the
                    // matching generic form.
                    genericSuperclass = jClass.genericInterfaces[index]
                }
                return genericSuperclass
            }
            else -> {
                // Kinds above 10, and any negative kind, pass the stream and the registry from
                // data.b.b.p to lo.b.a and return its result.
                val loader = target as lo.b0_2
                val stream = context as ByteArrayInputStream
                val registry = ((data as zo.r_2).b.b as xo.o_2).p
                return (loader as lo.b).a(stream, registry)
            }
        }
    }

    /**
     * Each call starts with fresh locals. Index is the counter for the second child loop in kinds
     * 5 and 6, and participant and streamsText are used only by the receiver branch.
     */
    fun dispatch() {
        var participant: l0_2? = null
        var index = 0
        var streamsText = ""
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                val callback = context as Function1<Boolean, Unit>
                val payload = data as f3.c_2
                // Posting through runOnUiThread lets this kind be invoked from any thread.
                activity.runOnUiThread(UiRunnable(0, activity, callback, payload))
            }
            1 -> {
                val manager = target as r.c_2
                // If manager.f is set, it receives true before the three language fields are
                // copied from manager.callInfo.
                manager.f?.invoke(true)
                val callInfo = manager.callInfo
                manager.e = callInfo.transLanguage
                manager.d = callInfo.remoteLanguage
                manager.c = callInfo.localLanguage
                // The r.a_2 coroutine runs in manager.a's lifecycleScope, so it is cancelled when
                // that owner is destroyed.
                manager.a.lifecycleScope.launch(block = r.a_2(manager, null))
                val info = context as CallInfo
                val binding = data as g1_2
                // Q0 is hidden (GONE, 8) when either language of info, the separate CallInfo
                // passed as context, is empty. Otherwise it is shown (VISIBLE, 0). For example, a
                // remoteLang of "" hides it.
                if (info.remoteLang.length == 0 || info.localLang.length == 0) {
                    binding.Q0.setVisibility(8)
                } else {
                    binding.Q0.setVisibility(0)
                }
            }
            2 -> {
                val act = target as k6.k_2
                val dialog: k6.e0_2 = context as gg.f_2
                val callInfo = data as CallInfo
                val companion = BaseApplication.Companion
                val userPhone = CommonUtilsKt.getPrefValue(companion, "TEMP_USER_PHONE_NUMBER", "") as String
                // The p0_2.h path needs all four checks to hold: TEMP_USER_PHONE_NUMBER passes W0
                // with "#", the first element y1 gives for it is not "1", and the user has neither
                // an effective subscription nor subscription-or-credit.
                if (jp.o_2.W0(userPhone, "#", false)
                    && (jp.o_2.y1(userPhone, arrayOf("#"))[0] as String) != "1"
                    && !companion.instance.user.hasEffectiveSubscribeOrCredit()
                    && !companion.instance.user.hasEffectiveSubscribe()
                ) {
                    p0_2.h(act, callInfo, 0.0)
                } else {
                    (CommonUtilsKt.loadService(a2.h_2::class.java, "load(ISetting::class.java)") as j5.e_2)
                        .i(act, "ChooseNumberDialog")
                    // Only this path dismisses the dialog; the p0_2.h path leaves it open.
                    dialog.dismiss()
                }
            }
            // Target is used as the block when it is non-null. Otherwise data is used, but only if
            // composer.u is set and data is neither null nor equal to v7.m_2.a.
            4 -> {
                val block = target as Function2<Any?, Any?, Any?>?
                if (block != null) {
                    val composer = context as v7.x_2
                    // E with v7.d0_2.e and 200, then v0_2.o with the block, then i always run as
                    // this triple, both here and below.
                    composer.E(v7.d0_2.e, 200, null)
                    v0_2.o(composer, block)
                    composer.i()
                } else {
                    val composer = context as v7.x_2
                    if (composer.u && data != null && data != v7.m_2.a) {
                        composer.E(v7.d0_2.e, 200, null)
                        v0_2.o(composer, data as Function2<Any?, Any?, Any?>)
                        composer.i()
                    } else if (composer.q.isEmpty()) {
                        val current = composer.l
                        composer.l = composer.A.k() + current
                    } else {
                        val reader: d2_2 = composer.A
                        val groupKey = reader.f()
                        val currentGroup = reader.g
                        val groupEnd = reader.h
                        val groups = reader.b
                        // Aux is read from groups only while the reader's g is below h; at or past
                        // h it is null.
                        val aux: Any? = if (currentGroup < groupEnd) reader.i(groups, currentGroup) else null
                        val dataKey = reader.e()
                        // J and K wrap the F, w and reader.d calls, and both get the same aux,
                        // groupKey and dataKey captured before those calls.
                        composer.J(aux, groupKey, dataKey)
                        composer.F(null, v0_2.g(groups, reader.g))
                        composer.w()
                        reader.d()
                        composer.K(aux, groupKey, dataKey)
                    }
                }
            }
            5 -> {
                val passDelegate = target as n0_2
                val children = passDelegate.Z.a.n()
                val childCount = children.c
                if (childCount > 0) {
                    val content = children.a
                    var i = 0
                    // First pass: each child delegate copies D into G and clears D. The !! throws
                    // if a child's P0.l is null.
                    do {
                        val childDelegate: n0_2 = (content[i] as u8.e0_2).P0.l!!
                        childDelegate.G = childDelegate.D
                        childDelegate.D = false
                    } while (++i < childCount)
                }
                // Children of context's root whose K0 is InLayoutBlock are reset to NotUsed before
                // the j0_2 and k0_2 calls.
                val nodes = (context as u8.v0_2).a.n()
                val nodeCount = nodes.c
                if (nodeCount > 0) {
                    val content = nodes.a
                    var i = 0
                    do {
                        val node = content[i] as u8.e0_2
                        if (node.K0 == u8.c0_2.InLayoutBlock) {
                            node.K0 = u8.c0_2.NotUsed
                        }
                    } while (++i < nodeCount)
                }
                // Data's B().b() runs between the j0_2 and k0_2 calls on passDelegate.
                passDelegate.f(j0_2.a)
                (data as x0_2).B().b()
                passDelegate.f(k0_2.a)
                val laidOut = passDelegate.Z.a.n()
                val laidOutCount = laidOut.c
                if (laidOutCount > 0) {
                    val content = laidOut.a
                    do {
                        val childDelegate: n0_2 = (content[index] as u8.e0_2).P0.l!!
                        // Second pass: only children whose D is still false after those calls get
                        // v().
                        if (!childDelegate.D) {
                            childDelegate.v()
                        }
                    } while (++index < laidOutCount)
                }
            }
            6 -> {
                val owner = target as u8.v0_2
                val root = owner.a
                // Kind 6 clears root.I0, saves each child's G0 in H0 and sets G0 to Int.MAX_VALUE
                // before the q0_2 to r0_2 calls on scope.
                root.I0 = 0
                val children = root.n()
                val childCount = children.c
                if (childCount > 0) {
                    val content = children.a
                    var i = 0
                    do {
                        val child = content[i] as u8.e0_2
                        child.H0 = child.G0
                        child.G0 = Int.MAX_VALUE
                        if (child.J0 == u8.c0_2.InLayoutBlock) {
                            child.J0 = u8.c0_2.NotUsed
                        }
                    } while (++i < childCount)
                }
                val scope = context as u0_2
                scope.f(q0_2.a)
                (data as u8.e0_2).j().B().b()
                val node = owner.a
                val nodeChildren = node.n()
                val nodeCount = nodeChildren.c
                if (nodeCount > 0) {
                    val content = nodeChildren.a
                    do {
                        val child = content[index] as u8.e0_2
                        // A changed G0 triggers node.z and node.p, once per such child, and a G0
                        // left at Int.MAX_VALUE also gets w. For example, H0 3 and G0 1 gives z
                        // and p; H0 3 and G0 unchanged adds w; H0 already Int.MAX_VALUE with G0
                        // unchanged gives nothing.
                        if (child.H0 != child.G0) {
                            node.z()
                            node.p()
                            if (child.G0 == Int.MAX_VALUE) {
                                child.w()
                            }
                        }
                    } while (++index < nodeCount)
                }
                scope.f(r0_2.a)
            }
            7 -> {
                val view: View = target as AbstractComposeView
                // Removes two registrations from the view: the attach-state listener from context,
                // and the l3_2 listener from e7.g.c0(view).a.
                view.removeOnAttachStateChangeListener(context as j3.k_2)
                val listener = data as l3_2
                e7.g.c0(view).a.remove(listener)
            }
            8 -> {
                val program = target as pk.b
                val output = context as nk.b
                // Program.d runs with the float array before the draw, and program.c runs after
                // it. The mk.e_2.a calls with start and end labels wrap glDrawArrays.
                program.d(output, data as FloatArray)
                val drawable = output as nk.c_2
                mk.e_2.a("glDrawArrays start")
                // The vertex count is drawable.d's limit divided by drawable.c, using integer
                // division. For example, a limit of 12 and a c of 3 draw 4 vertices starting at 0.
                GLES20.glDrawArrays(5, 0, drawable.d.limit() / drawable.c)
                mk.e_2.a("glDrawArrays end")
                program.c(output)
            }
            else -> {
                val receiver = target as RtpReceiver
                val track = receiver.track()
                // A receiver with no track does nothing.
                if (track != null) {
                    val streams = data as Array<MediaStream>
                    if (am.j_2.VERBOSE.compareTo(am.h_2.a) >= 0 && qq.a_2.d() > 0) {
                        track.kind()
                        track.id()
                        for (stream in streams) {
                            // Under the VERBOSE check, two streams make streamsText ", s1, s2"
                            // before qq.a_2.e runs.
                            streamsText = streamsText + ", " + stream
                        }
                        qq.a_2.e()
                    }
                    // Nothing further happens when context's a.d is null.
                    val listener = (context as d3_2).a.d
                    if (listener != null) {
                        val engineListener = listener as l2_2
                        // An empty streams array only reaches the INFO-level qq.a_2.c call.
                        if (streams.isEmpty()) {
                            if (am.j_2.INFO.compareTo(am.h_2.a) >= 0 && qq.a_2.d() > 0) {
                                qq.a_2.c()
                            }
                        } else {
                            val streamId = (km.q_2.i1(streams) as MediaStream).id
                            // The id of the stream km.q_2.i1 picks is split on '|'. Exactly two
                            // parts give a participant part and a track part, so "P1|TR_9" gives
                            // "P1" and "TR_9". Any other count passes the whole id with null.
                            val parts = jp.o_2.x1(streamId, charArrayOf('|'))
                            val unpacked = if (parts.size != 2) jm.n(streamId, null) else jm.n(parts[0], parts[1])
                            var trackSid = unpacked.b as String?
                            val trackId = track.id()
                            // A missing track part, or one that fails the A1 check with "TR",
                            // falls back to the track's own id.
                            if (trackSid == null || !jp.o_2.A1(trackSid, "TR", false)) {
                                trackSid = trackId
                            }
                            val participantSid = unpacked.a as String
                            val found = engineListener.h(participantSid)
                            // Only a result of engineListener.h that is an l0_2 receives the
                            // track, together with the receiver, engineListener.u and 20.
                            if (found is l0_2) {
                                participant = found
                            }
                            if (participant != null) {
                                participant.l(
                                    track,
                                    trackSid!!,
                                    androidx.room.b(engineListener.a.s, 8, receiver),
                                    receiver,
                                    engineListener.u,
                                    20
                                )
                            } else {
                                // When no participant matches, the ERROR-level path names
                                // participantSid and calls qq.a_2.b.
                                if (am.j_2.ERROR.compareTo(am.h_2.a) >= 0 && qq.a_2.d() > 0) {
                                    "Tried to add a track for a participant that is not present. sid: ".plus(participantSid)
                                    qq.a_2.b()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

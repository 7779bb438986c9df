/*
 * A holder with five untyped slots that each constructor and method reads as different types
 * through casts. Depending on the caller, its methods resolve type settings, wire two camera
 * outputs onto one surface link, build a resolution config, react to billing setup, mark visited
 * items, split text around matches, or build a sign-in client config. Each method works only when
 * the fields were filled with the types that method casts them to; any other content fails at the
 * cast. onBillingSetupFinished is the billing path: it logs a feature check, queries product
 * details and purchases, or hands connection failures to a shared executor.
 */
package app.billing.purchase

import android.accounts.Account
import android.content.Context
import android.util.Range
import android.util.Size
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.g
import androidx.camera.core.impl.q0_2
import androidx.collection.c_2
import app.network3.ApiService
import app.logging2.Logger2
import auth.ClientConfig
import billing.BillingClientHolder
import billingimpl.BillingOutcome
import billingimpl.BillingResults
import billinglog.LogEvents
import callback.Action
import callback.ActionConsumer
import cameracore.CameraExecutors
import cameracore.DynamicRangeSpec
import cameracore.LinkCallback
import cameracore.OutputSpec
import checks.Checks
import com.google.android.gms.internal.play_billing.a2_2
import com.google.android.gms.internal.play_billing.d2_2
import com.google.android.gms.internal.play_billing.g2_2
import com.google.android.gms.internal.play_billing.o2_2
import dispatch.Threads
import futures.FutureUtils
import handlers.CallbackHandler
import purchases.PurchaseQueryListener
import resolve.ResolverComponents
import resolve.TypeParameterResolver
import runtime.ApiConfig
import search.automaton.EmitHandler
import signin.SignInConfig
import surface.DualOutputKey
import surface.SurfaceLink
import surface.SurfaceOutputFunction
import app.zalvonia.lazy.LazyTypeResolver
import unnamed.DispatchTask
import java.util.concurrent.Executors

class BillingConnectionHolder() : EmitHandler {
    /**
     * Filled with a LazyTypeResolver by the three-argument constructor and with
     * SignInConfig.DEFAULT by constructor 6. It is read as a Boolean by buildResolutionConfig, a
     * Context by onBillingSetupFinished, an Action by markVisited and a tokenizer by emit.
     */
    @JvmField
    var lazyValue: Any? = null
    /**
     * Read as ResolverComponents, Size, in-app product ids, an ActionConsumer, the output list of
     * emit, or an Account, depending on the method.
     */
    @JvmField
    var left: Any? = null
    /**
     * Read as a TypeParameterResolver, DynamicRangeSpec, subscription product ids, a Set, or the
     * one-element cursor array of emit.
     */
    @JvmField
    var right: Any? = null
    /**
     * Read as the ApiConfig, a frame-rate Range, the ProductType that picks the purchase-query
     * branch, a Set, or the source text of emit.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Read as the ApiConfig, an optional config for g, the ApiService for purchase queries, a Set,
     * or the second text that emit slices in step with extra.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Only 6 sets anything; any other value leaves all five fields null.
     */
    constructor(i: Int) : this() {
        if (i == 6) {
            this.lazyValue = SignInConfig.DEFAULT
        }
    }

    /**
     * extra and delegate both receive the same ApiConfig. lazyValue is set last because
     * LazyTypeResolver is given this holder, whose other fields are then already filled.
     */
    constructor(
        components: ResolverComponents,
        typeParameterResolver: TypeParameterResolver,
        delegateForDefaultTypeQualifiers: ApiConfig
    ) : this() {
        this.left = components
        this.right = typeParameterResolver
        this.extra = delegateForDefaultTypeQualifiers
        this.delegate = delegateForDefaultTypeQualifiers
        this.lazyValue = LazyTypeResolver(this, typeParameterResolver)
    }

    /**
     * Both accessors fail unless left holds ResolverComponents, as set by the three-argument
     * constructor.
     */
    fun getSettings() = (left as ResolverComponents).settings

    fun getModuleDescriptor() = (left as ResolverComponents).moduleDescriptor

    /**
     * Builds one OutputSpec per side from the entry's DualOutputKey and then links the entry's
     * SurfaceLink to its surface. A camera is passed only when that link reports usesCamera. This
     * must run on the main thread, and each SurfaceLink can be linked only once.
     */
    fun linkConsumers(
        primaryCamera: e0_2,
        secondaryCamera: e0_2,
        primaryLink: SurfaceLink,
        secondaryLink: SurfaceLink,
        entry: Map.Entry<*, *>
    ) {
        // The entry's value is the link being wired; primaryLink and secondaryLink only supply
        // resolution and the usesCamera flag.
        val value = entry.value as SurfaceLink

        val primarySpec = OutputSpec(
            primaryLink.streamSpec.resolution,
            (entry.key as DualOutputKey).primary.cropRect,
            if (primaryLink.usesCamera) primaryCamera else null,
            (entry.key as DualOutputKey).primary.rotation,
            (entry.key as DualOutputKey).primary.mirroring
        )

        val secondarySpec = OutputSpec(
            secondaryLink.streamSpec.resolution,
            (entry.key as DualOutputKey).secondary.cropRect,
            if (secondaryLink.usesCamera) secondaryCamera else null,
            (entry.key as DualOutputKey).secondary.rotation,
            (entry.key as DualOutputKey).secondary.mirroring
        )

        // Only the primary config's format is read; it is passed for both outputs.
        val format = (entry.key as DualOutputKey).primary.format
        Threads.checkMainThread()
        value.ensureOpen()
        // A second call for the same link fails here, because the flag below is set before the
        // asynchronous work starts.
        Checks.checkState("Consumer can only be linked once.", !value.consumerLinked)
        value.consumerLinked = true
        val surface = value.settableSurface
        // The surface future is transformed by SurfaceOutputFunction, and LinkCallback receives
        // the outcome; both run on the camera callback executor.
        FutureUtils.addCallback(
            FutureUtils.transformAsync(
                surface.getSurfaceFuture(),
                SurfaceOutputFunction(value, surface, format, primarySpec, secondarySpec),
                CameraExecutors.callbackExecutor()
            ),
            LinkCallback(this, 7, value),
            CameraExecutors.callbackExecutor()
        )
    }

    /**
     * Appends the name of each missing required property and returns g only when none is missing.
     * delegate may be null. Example: if left and extra are null, the result is "Missing required
     * properties: resolution expectedFrameRateRange".
     */
    fun buildResolutionConfig(): g {
        var str = ""
        if (left as Size? == null) {
            str = "$str resolution"
        }
        if (right as DynamicRangeSpec? == null) {
            str = "$str dynamicRange"
        }
        if (extra as Range<*>? == null) {
            str = "$str expectedFrameRateRange"
        }
        if (lazyValue as Boolean? == null) {
            str = "$str zslDisabled"
        }
        if (str.isEmpty()) {
            return g(
                left as Size,
                right as DynamicRangeSpec,
                extra as Range<Int>,
                delegate as q0_2?,
                lazyValue as Boolean
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * z reports success and i is the response code. Success runs the feature check and queries;
     * code 3 and every other failure each queue a ConnectFailureTask with a different third
     * argument.
     */
    fun onBillingSetupFinished(i: Int, s: String, z: Boolean) {
        Logger2.log(
            PlayBillingClient.logTag,
            "connectToPlayBillingService2 -> onServiceConnectSuccess ,success= " + z + ",responseCode = " + i + ", debugMsg=" + s + " thread:" + Thread.currentThread().name
        )
        if (z) {
            Logger2.log(PlayBillingClient.logTag, "connectToPlayBillingService2 -> onServiceConnectSuccess")
            PlayBillingClient.billingExecutor?.let {
                val client = it.billingClient
                // Feature check result; its outcome is logged and a disconnected client is reconnected below
                val result: BillingOutcome
                // A client that is not ready uses the disconnected result; otherwise
                // featureSupported chooses between the supported and unsupported results.
                if (!client.isReady()) {
                    result = BillingResults.disconnected
                    if (result.responseCode != 0) {
                        client.logger.R(
                            LogEvents.failure(
                                2,
                                5,
                                result
                            )
                        )
                    } else {
                        client.logger.U(
                            LogEvents.success(
                                5
                            )
                        )
                    }
                } else {
                    result = if (client.featureSupported) BillingResults.supported else BillingResults.unsupported
                    if (result.responseCode != 0) {
                        val logger = client.logger
                        // The failure entry carries the result's response code and debug message
                        // along with fixed numeric fields, and is passed to the logger's R method;
                        // success entries go to U.
                        val failureLog = a2_2.n()
                        val statusBuilder = g2_2.m()
                        val responseCode = result.responseCode
                        statusBuilder.f()
                        g2_2.n(
                            statusBuilder.b as g2_2,
                            responseCode
                        )
                        val message = result.debugMessage
                        statusBuilder.f()
                        g2_2.o(
                            statusBuilder.b as g2_2,
                            message
                        )
                        statusBuilder.f()
                        g2_2.p(statusBuilder.b as g2_2, 9)
                        failureLog.f()
                        a2_2.p(
                            failureLog.b as a2_2,
                            statusBuilder.d() as g2_2
                        )
                        failureLog.f()
                        a2_2.m(failureLog.b as a2_2, 5)
                        val typeBuilder = o2_2.m()
                        typeBuilder.f()
                        o2_2.n(
                            typeBuilder.b as o2_2,
                            2
                        )
                        val type = typeBuilder.d() as o2_2
                        failureLog.f()
                        a2_2.q(failureLog.b as a2_2, type)
                        logger.R(failureLog.d() as a2_2)
                    } else {
                        val logger = client.logger
                        val successLog = d2_2.m()
                        successLog.f()
                        d2_2.o(successLog.b as d2_2, 5)
                        val typeBuilder = o2_2.m()
                        typeBuilder.f()
                        o2_2.n(
                            typeBuilder.b as o2_2,
                            2
                        )
                        val type = typeBuilder.d() as o2_2
                        successLog.f()
                        d2_2.n(successLog.b as d2_2, type)
                        logger.U(successLog.d() as d2_2)
                    }
                }
                val code = result.responseCode
                // Only a response code of -1 triggers a reconnect; any other nonzero code is just
                // logged.
                if (code != 0 && code == -1) it.reconnect(null)
            }
            (left as List<*>?).takeUnless(List<*>?::isNullOrEmpty)?.let {
                PlayBillingClient.querySkuDetails(ProductType.INAPP, left as List<String>?)
            }

            (right as List<*>?).takeUnless(List<*>?::isNullOrEmpty)?.let {
                PlayBillingClient.querySkuDetails(ProductType.SUBS, right as List<String>?)
            }
            // When extra is SUBS, owned subscriptions are queried through executor task 25. Any
            // other value, null included, retries in-app delivery through RetryDeliverAction
            // instead.
            if (extra as ProductType? == ProductType.SUBS) {
                val callback = delegate as ApiService?
                val context = lazyValue as Context?
                Logger2.log(PlayBillingClient.logTag, "begin queryPurchaseAsync threadName:" + Thread.currentThread().name)
                val manager = PlayBillingClient.billingExecutor
                if (manager == null) {
                    Logger2.log(PlayBillingClient.logTag, "gpManager == null return")
                } else {
                    val listener = PurchaseQueryListener(callback, context)
                    manager.execute(DispatchTask(25, manager, "subs", listener))
                }
            } else {
                val callback = delegate as ApiService?
                val context = lazyValue as Context?
                Logger2.log(PlayBillingClient.logTag, "retryInAppDeliver ")
                kotlin.jvm.internal.j_2.p(context, ProductType.INAPP.type, RetryDeliverAction(callback, 1, context))
            }
            // After either branch, in-app purchases are always queried with a listener that does
            // nothing. Unlike the SUBS branch, this dereference requires billingExecutor to be
            // set.
            val manager = PlayBillingClient.billingExecutor
            val cb = NoOpBillingListener()
            manager!!.execute(DispatchTask(24, manager, "inapp", cb))
        } else if (i == 3) {
            Logger2.log(PlayBillingClient.logTag, "connectToPlayBillingService2 -> failed BILLING_UNAVAILABLE thread:" + Thread.currentThread().name)
            // The shared BillingClientHolder is created on first need with a single-thread
            // executor, so failure tasks run one at a time in submission order.
            if (BillingClientHolder.instance == null) {
                val service = Executors.newSingleThreadExecutor()
                Executors.newFixedThreadPool(3)
                val handler = CallbackHandler()
                BillingClientHolder.instance = BillingClientHolder(service, handler)
            }
            val holder = BillingClientHolder.instance!!
            // The third argument is 0 for code 3 here and 1 for every other failure below.
            val task = ConnectFailureTask(i, s, 0)
            holder.executor.execute(task)
            Logger2.logMessage("connectToPlayBillingService2 -> BILLING_UNAVAILABLE $s thread:" + Thread.currentThread().name)
        } else {
            Logger2.log(PlayBillingClient.logTag, "connectToPlayBillingService2 -> other error")
            if (BillingClientHolder.instance == null) {
                val service = Executors.newSingleThreadExecutor()
                Executors.newFixedThreadPool(3)
                val handler = CallbackHandler()
                BillingClientHolder.instance = BillingClientHolder(service, handler)
            }
            val holder = BillingClientHolder.instance!!
            val task = ConnectFailureTask(i, s, 1)
            holder.executor.execute(task)
            Logger2.logMessage("connectToPlayBillingService2 ->  responseCode=$i debugMessage=$s")
        }
    }

    /**
     * Duplicates return at once. After adding, the action fires only when right, extra and
     * delegate hold exactly one element between them; for example sizes 1, 0, 0 fire it and 1, 1,
     * 0 do not.
     */
    fun markVisited(set: MutableSet<Any?>, o: Any?) {
        if (set.contains(o)) return

        set.add(o)
        if ((right as Set<*>).size + (extra as Set<*>).size + (delegate as Set<*>).size == 1) {
            (left as ActionConsumer).invoke(lazyValue as Action?)
        }
    }

    /**
     * right[0] is a cursor into extra. Text between the cursor and the match start i is segmented,
     * using extra and delegate sliced at the same offsets, into left. The match i..i1 is then
     * added whole, and the cursor moves to i1. Example: cursor 0 and match 3..5 segment 0..3, add
     * 3..5 and set the cursor to 5. A match starting at the cursor skips segmentation.
     */
    override fun emit(i: Int, i1: Int, o: Any?) {
        val tokenizer = lazyValue as com.hankcs.hanlp.tokenizer.lexical.b
        val offset = (right as IntArray)[0]
        if (i != offset) {
            tokenizer.segmentAfterRule(
                (extra as String).substring(offset, i),
                (delegate as String).substring((right as IntArray)[0], i),
                left as MutableList<String>
            )
        }
        (left as MutableList<String>).add((extra as String).substring(i, i1))
        (right as IntArray)[0] = i1
    }

    /**
     * Passes the five fields through as they are; nulls are allowed, but a field of the wrong type
     * fails the cast.
     */
    fun buildSessionInfo(): ClientConfig {
        return ClientConfig(
            left as Account?,
            right as c_2<*>?,
            extra as String?,
            delegate as String?,
            lazyValue as SignInConfig?
        )
    }

}

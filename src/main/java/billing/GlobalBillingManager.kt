/*
 * A process-wide singleton gates billing work behind one initialize call, connects product ids
 * through PlayBillingClient and serves product details from an in-memory cache. Until initialize
 * has stored a context and an ApiService, connect, fetchProductDetail and fetchProductDetails
 * check getStatus and return false, null or an empty map. Concurrent callers share work: the
 * connecting flag makes a second connect wait, and maps of CompletableDeferred let repeat lookups
 * for the same sku, or the same set of skus, await the first request. On the process lifecycle's
 * onDestroy the scope is cancelled, the caches are cleared, PlayBillingClient's callbacks are
 * nulled and the singleton reference is reset, so getInstance builds a fresh object.
 */
package billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import billing.BillingStatus as ProductType
import app.network3.ApiService
import app.billing.purchase.PlayBillingClient
import app.logging2.Logger2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GlobalBillingManager private constructor() : DefaultLifecycleObserver {

    // Core dependencies
    private var appContext: Context? = null
    /**
     * Both stay null until initialize runs, and getStatus reports DEPENDENCIES_NULL while either
     * is missing.
     */
    private var service: ApiService? = null
    
    // Scope
    private val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + GlobalBillingExceptionHandler(this)
    )
    
    // State tracking
    private val initialized = AtomicBoolean(false)
    /**
     * Lets only one caller at a time run PlayBillingClient.connect. The other callers take the
     * polling branch in connect.
     */
    private val connecting = AtomicBoolean(false)
    
    // Products
    private val productCache = ConcurrentHashMap<String, ProductDetails>()
    private val purchaseCache = ConcurrentHashMap<String, Purchase>()
    /**
     * Keyed by sku. An entry lives only while the first request runs, because that request removes
     * it in its finally block.
     */
    private val detailRequests = ConcurrentHashMap<String, CompletableDeferred<ProductDetails?>>()
    /**
     * Keyed by the set of uncached ids, so requests for [a,b] and [b,a] share one entry, but [a,b]
     * and [a] do not.
     */
    private val batchRequests = ConcurrentHashMap<Set<String>, CompletableDeferred<Map<String, ProductDetails>>>()
    private val activeSkus = ConcurrentHashMap.newKeySet<String>()
    private val pendingSkus = ConcurrentHashMap.newKeySet<String>()

    
    /**
     * Returns null when the manager is ready. initialized is checked first, so before initialize
     * the result is NOT_INITIALIZED even though the dependencies are also null.
     */
    private fun getStatus(): ProductType? {
        if (!initialized.get()) return ProductType.NOT_INITIALIZED
        if (appContext == null || service == null) return ProductType.DEPENDENCIES_NULL
        return null
    }

    suspend fun connect(source: String, productIds: List<String>): Boolean {
        val status = getStatus()
        if (status != null) {
            Logger2.e(TAG, "Connection failed: ${status.description}")
            return false
        }

        // compareAndSet lets exactly one caller switch the flag from false to true, and every
        // other caller goes to the waiting branch.
        if (connecting.compareAndSet(false, true)) {
            return withContext(Dispatchers.IO) {
                try {
                    val connected = PlayBillingClient.connect(appContext!!, productIds, source, service!!)
                    if (connected) {
                        // Ids are recorded as active only when PlayBillingClient reports success.
                        activeSkus.addAll(productIds)
                    }
                    connected
                } catch (e: Exception) {
                    Logger2.e(TAG, "Connection error", e)
                    false
                } finally {
                    // Resetting in finally means a throwing connect does not leave waiters polling
                    // for the full timeout.
                    connecting.set(false)
                }
            }
        } else {
            Logger2.w(TAG, "Already connecting, waiting...")
            var attempts = 0
            while (connecting.get() && attempts < 300) {
                delay(100)
                attempts++
            }
            // Polls every 100 ms for at most 300 rounds, about 30 seconds, then reports success
            // if every requested id is already in productCache. Otherwise, once the other connect
            // has finished, it connects its own ids.
            return productIds.all { productCache.containsKey(it) } ||
                (!connecting.get() && connect(source, productIds))
        }
    }

    suspend fun fetchProductDetail(sku: String, source: String): ProductDetails? {
        // Check initialization first
       getStatus()?.let { status ->
            Logger2.e(TAG, "getProductDetails failed: ${status.description}")
            return null
        }

        // Check cache first
        productCache[sku]?.let { return it }

        // Handle existing request
        detailRequests[sku]?.let { existingRequest ->
            return try {
                existingRequest.await()
            } catch (e: Exception) {
                Logger2.e(TAG, "Error waiting for request: ${e.message}")
                null
            }
        }

        // Create new request with explicit generic type
        val deferred = CompletableDeferred<ProductDetails?>()
        // Registered before connecting, so a concurrent call for the same sku finds it above and
        // awaits this result instead of connecting again.
        detailRequests[sku] = deferred

        return try {
            val connected = connect(source, listOf(sku))
            // Even when connect returns true, a sku absent from productCache still yields null.
            val details = if (connected) {
                productCache[sku]
            } else {
                null
            }
            
            // Completed before the finally block removes the entry, so every caller already
            // awaiting gets the same value.
            deferred.complete(details)
            details
        } catch (e: Exception) {
            Logger2.e(TAG, "Error getting product details for $sku", e)
            deferred.complete(null)
            null
        } finally {
            // Because the entry is removed, a later call after a null result starts a new request
            // instead of reusing the failure.
            detailRequests.remove(sku)
        }
    }

 suspend fun fetchProductDetails(
        source: String,
        productIds: List<String>
    ): Map<String, ProductDetails> {
        // Check initialization first
        if (getStatus() != null) return emptyMap()
        // An empty list returns at once and never touches batchRequests or connect.
        if (productIds.isEmpty()) return emptyMap()

        val result = mutableMapOf<String, ProductDetails>()
        val needToFetch = mutableListOf<String>()

        // Check cache first
        productIds.forEach { sku ->
            productCache[sku]?.let {
                result[sku] = it
            } ?: needToFetch.add(sku)
        }

        // If all products were in cache, return immediately
        if (needToFetch.isEmpty()) {
            return result
        }

        // Generate batch key from remaining products
        val batchKey = needToFetch.toSet()

        // Handle existing request
        val existingRequest = batchRequests[batchKey]
        // A waiting caller merges the shared map into its own cache hits. If awaiting throws, it
        // returns only those hits.
        if (existingRequest != null) {
            return try {
                result.putAll(existingRequest.await())
                result
            } catch (e: Exception) {
                result
            }
        }

        // Create new request
        val deferred = CompletableDeferred<Map<String, ProductDetails>>()
        batchRequests[batchKey] = deferred

        try {
            // Only the uncached ids are passed to connect.
            val connected = connect(source, needToFetch)
            if (connected) {
                // Get details for remaining products
                val fetched = mutableMapOf<String, ProductDetails>()
                needToFetch.forEach { sku ->
                    productCache[sku]?.let { fetched[sku] = it }
                }
                result.putAll(fetched)
                deferred.complete(fetched)
            } else {
                // Completing with an empty map keeps callers awaiting this batch from hanging when
                // the connect fails.
                deferred.complete(emptyMap())
            }
        } catch (e: Exception) {
            deferred.complete(emptyMap())
        } finally {
            batchRequests.remove(batchKey)
        }

        // Holds the cache hits plus whatever productCache held for the fetched ids after a
        // successful connect. Ids not found are absent, not mapped to null.
        return result
    }
    fun initialize(context: Context, service: ApiService): Boolean {
        // A second call returns true without replacing the stored context or service.
        if (initialized.get()) {
            Logger2.w(TAG, "Already initialized")
            return true
        }

        return try {
            // Stores the application context rather than the one passed in, so an Activity given
            // here is not retained.
            appContext = context.applicationContext
            this.service = service

            // Register lifecycle handling
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)

            // Set last, so getStatus keeps failing if any step above throws.
            initialized.set(true)
            Logger2.i(TAG, "Initialized successfully")
            true
        } catch (e: Exception) {
            Logger2.e(TAG, "Failed to initialize", e)
            false
        }
    }

    fun trackActivity(activity: Activity) {
        // Activities that are already finishing or destroyed are rejected with a warning.
        if (activity.isDestroyed || activity.isFinishing) {
            Logger2.w(TAG, "Invalid activity: ${activity.javaClass.simpleName}")
            return
        }
        WeakReference(activity)
    }
    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try {
            // Cancel all ongoing coroutines
            scope.cancel("GlobalBillingManager released")
            
            // Clear caches and state
            productCache.clear()
            purchaseCache.clear()
            detailRequests.clear()
            batchRequests.clear()
            activeSkus.clear()
            pendingSkus.clear()
            
            // Release GooGlePlayBillClient
            try {
                // Clears the listener and callback fields on PlayBillingClient, so they no longer
                // hold references after release.
                PlayBillingClient.apply {
                    // Clear callbacks and listeners
                    activityRef = null
                    connectListener = null
                    restoreListener = null
                    loadingDialog = null
                    orderCallback = null
                    connectCallback = null
                    
                    // End connection if active
                    if (billingExecutor != null) {
                        // endConnection runs only when billingExecutor is set.
                        endConnection()
                    }
                }
            } catch (e: Exception) {
                Logger2.e(TAG, "Error releasing GooGlePlayBillClient", e)
            }
            
            // Reset initialization state
            initialized.set(false)
            
            // Remove singleton instance
            synchronized(GlobalBillingManager::class.java) {
                // Uses the same lock as getInstance, so the next getInstance call creates a new
                // manager whose initialized flag is false.
                instance = null
            }
            
            Logger2.i(TAG, "Released")
        } catch (e: Exception) {
            Logger2.e(TAG, "Error during release", e)
        }
    }

    companion object {
        private const val TAG = "GlobalBillingManager"

        @Volatile
        @get:JvmName("getInstanceOrNull")
        var instance: GlobalBillingManager? = null

        /**
         * Double-checked locking: the lock is taken only when instance is null, and instance is
         * read again inside the lock before a new manager is created.
         */
        fun getInstance(): GlobalBillingManager =
            instance ?: synchronized(GlobalBillingManager::class.java) {
                instance ?: GlobalBillingManager().also { instance = it }
            }
    }
}

/*
 * Loads subscription products and the user's subscribe rights and publishes the outcome through
 * LiveData. On construction it picks one subPageConfig by walking the configured pages through
 * cumulative gray ranges. loadData sets loadingState and launches checkSubscribeStatus, which goes
 * on to loadProducts only when the PSTN config call succeeds. loadProducts fetches the page's
 * product list and the right list, and reports an add-rights type. It then fetches a gift product
 * with client type 16 and finally publishes either the products or a failure. Every failure path,
 * thrown exceptions included, ends in setLoadFailed.
 */
package subscribe

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.AddSubscribeRightListReq
import ai.braw.common.model.ProductConfigReq
import ai.braw.common.model.ProductInfo
import ai.braw.common.model.SubPageConfig
import ai.braw.common.model.SubscribeRightListReq
import ai.braw.common.model.SubscribeRightListRes
import ai.braw.common.model.UserInfo
import ai.braw.common.model.isEnglishRightType
import ai.braw.common.model.isHeadphonesRightType
import app.analytics.EventRouter
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.ProductInfoHolder
import kotlinx.coroutines.launch
import app.network3.ApiService
import app.util.getAppKey
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import ai.braw.libchatinput.remote.model.toJson
import json.toJsonString
import java.util.Locale

class SubscribeWithGiftViewModel constructor(private val commonService: ApiService) : BaseViewModel() {
    /**
     * Only setLoadFailed sets this, always to true, and nothing here resets it to false.
     */
    val errorState = MutableLiveData<Boolean>(false)
    val productsState = MutableLiveData<List<ProductInfo>>(emptyList())
    val loadingState = MutableLiveData(false)
    val finishedState = MutableLiveData(false)
    /**
     * Holds the first product of the client-type-16 request, or null when that list is null or
     * empty.
     */
    var productInfo: ProductInfo? = null
    var subPageConfig: SubPageConfig? = null
    /**
     * This is null whenever the right-list call is not successful, so readers must handle a
     * missing result.
     */
    var rightListRes: SubscribeRightListRes? = null

    init {
        // Each config covers a gray range starting after the ratios of the configs before it.
        val subPageConfigs = BaseApplication.instance.appConfig.subscriptionConfig?.subPageConfig
        // With enableRatio values 30 and 50, the loop calls isGrayUser(30, 0) and then
        // isGrayUser(50, 30), leaving tempRatio at 80. A later match overwrites an earlier one, so
        // the last matching config wins, and with no configs subPageConfig stays null.
        subPageConfigs?.let {
            var tempRatio = 0
            for (temp in subPageConfigs) {
                if (BaseApplication.instance.user.isGrayUser(temp.enableRatio, tempRatio)) {
                    subPageConfig = temp
                }
                tempRatio += temp.enableRatio
            }
        }
    }

    /**
     * A null aiToken becomes an empty string, and isoCcLevel is 3 for low-price-package users and
     * 0 otherwise. loadProducts calls this twice, once with the page's client type and once with
     * 16.
     */
    private fun buildProductConfigReq(userInfo: UserInfo, showClientType: Int): ProductConfigReq {
        return ProductConfigReq(
            apiVer = 4,
            showClientType = showClientType,
            aiToken = userInfo.aiToken.orEmpty(),
            isoCcLevel = if (userInfo.useLowPricePackage()) 3 else 0,
            campaign = BaseApplication.instance.adCompaign,
        )
    }

    suspend fun checkSubscribeStatus() {
        // Only isSuccess of this response is checked. Its data is not used.
        val productConfigRes = commonService.getPstnConfig()
        if (productConfigRes.isSuccess) {
            loadProducts()
        } else {
            setLoadFailed()
        }
    }

    suspend fun loadProducts() {
        try {
            val userInfo = BaseApplication.instance.user
            // The client type comes from the selected config, then from the stored
            // "showclienttypt" preference, and finally defaults to 0.
            val showClientType = subPageConfig?.showClientType ?: getPreference(BaseApplication.instance.getDataStore2(), "showclienttypt", 0)
            val productConfigReq = buildProductConfigReq(userInfo, showClientType)

            val country = Locale.getDefault().country.uppercase()
            // A default locale with no region, such as plain "en", gives an empty country here, so
            // "US" is used.
            val finalCountry = country.ifEmpty {
                Locale.US.country.uppercase()
            }

            val subscribeRightListReq = SubscribeRightListReq(
                finalCountry,
                userInfo.aiToken.orEmpty(),
                "",
                userInfo.userId,
                BaseApplication.instance.getAppKey(),
                "",
            )

            // These suspend calls run one after another. The product-list response is only
            // examined after the rights and gift requests have completed.
            val productConfigRes = commonService.getProductList(productConfigReq)
            val subscribeRightRes = commonService.getSubscribeRightList(subscribeRightListReq)
            if (subscribeRightRes.isSuccess) {
                rightListRes = subscribeRightRes.data
                val hasEnglishRight = rightListRes?.activeTypes?.any { it.isEnglishRightType }
                val hasHeadphonesRight = rightListRes?.activeTypes?.any { isHeadphonesRightType(it) }
                // Both rights give 1 and English alone gives 2. Headphones alone, no active types,
                // or null activeTypes give 0, because any on a null list yields null, which is not
                // true.
                val addRightType = when {
                    hasEnglishRight == true && hasHeadphonesRight == true -> 1
                    hasEnglishRight == true -> 2
                    else -> 0
                }
                // The response of this call is not checked, so its failure does not affect the
                // page state.
                commonService.addSubscribeRights(AddSubscribeRightListReq(addRightType, userInfo.aiToken.orEmpty()))
            } else {
                rightListRes = null
            }

            val productConfigGiftReq = buildProductConfigReq(userInfo, 16)
            val productConfigGiftRes = commonService.getProductList(productConfigGiftReq)
            productInfo = productConfigGiftRes.data?.firstOrNull()

            if (productConfigRes.isSuccess) {
                Logger2.debug("loadSubscribePageProducts ==>req:${productConfigReq}#res:$productConfigRes")
                // A successful response with null or empty data is still treated as a failed load,
                // after productsState is cleared.
                if (productConfigRes.data.isNullOrEmpty()) {
                    productsState.value = emptyList()
                    reportPageType()
                    setLoadFailed()
                } else {
                    // The null check above guarantees data here, and the holder receives its own
                    // mutable copy of the list.
                    ProductInfoHolder.productList = productConfigRes.data!!.toMutableList()
                    productsState.value = productConfigRes.data
                    loadingState.value = false
                    reportPageType()
                }
            } else {
                setLoadFailed()
            }
            // This report is sent on every path that throws no exception, carrying the product
            // list's success flag.
            EventRouter.instance.reportPageShow(productConfigReq.showClientType, productConfigReq.toJsonString(), productConfigRes.isSuccess)
        } catch (e: Exception) {
            setLoadFailed()
        }
    }

    /**
     * Setting LiveData.value must happen on the main thread, and viewModelScope launches on the
     * main dispatcher.
     */
    fun setLoadFailed() {
        loadingState.value = false
        errorState.value = true
    }

    /** No product of the list can be bought here (none of type "phonePlan"): shown as a failed load. */
    fun onEmpty() {
        setLoadFailed()
    }

    private fun reportPageType() {
        // The page type is resolved here but not passed on.
        val config = subPageConfig
        // With no config the pair is ("d", 5). Page styles 0, 1 and 2 map to "f", "g" and "h" with
        // the config's own client type, and any other style maps to ("other", 0).
        var (pageType: String, showClientType: Int) = if (config == null) {
            Pair("d", 5)
        } else {
            when (config.pageStyle) {
                0 -> Pair("f", config.showClientType)
                1 -> Pair("g", config.showClientType)
                2 -> Pair("h", config.showClientType)
                else -> Pair("other", 0)
            }
        }
    }

    /**
     * The bundle is ignored, and loadingState is set before the coroutine starts so the loading
     * state is visible at once.
     */
    override fun loadData(bundle: Bundle?) {
        loadingState.value = true
        viewModelScope.launch {
            checkSubscribeStatus()
        }
    }
}

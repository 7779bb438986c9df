/*
 * Describes one product with every field nullable and null by default, so an absent value stays
 * distinct from zero.
 */
package ai.braw.setting.model

class ConfigProductBean {
        var creditNum: Int? = null
        var multiPhone: Int? = null
        var productId: String? = null
        var transMinutes: Int? = null
        var type: String? = null
        var upgradeList: List<String>? = null
}

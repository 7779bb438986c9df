/*
 * Supplies product specs built from the owner's source: mode 0 gives the primary and secondary
 * specs in that order, and any other mode gives a single spec.
 */
package purchase

import factory.SpecFactory
import kotlin.jvm.internal.Lambda
import spec.ProductSpec

class ProductListProvider(@JvmField val owner: ProductProviderOwner, @JvmField val five: Int) :
    Lambda<List<ProductSpec>>(0), () -> List<ProductSpec> {
    override fun invoke(): List<ProductSpec> {
        when (five) {
            0 -> {
                return listOf(SpecFactory.primary(owner.source), SpecFactory.secondary(owner.source))
            }
            else -> {
                return listOf(SpecFactory.single(owner.source))
            }
        }
    }
}

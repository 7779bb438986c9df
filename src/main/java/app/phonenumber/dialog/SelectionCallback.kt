package app.phonenumber.dialog

import android.view.View
import app.billing.ProductDetail
import app.binding2.ProductBaseBinding
import app.dialog.PaddedDialog
import app.subscribe.OptionListAdapter
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Ref

/**
 * Fills the product list once products arrive. The choice is written into the shared refs, so
 * callers holding them read the current selection.
 */
internal class SelectionCallback(
    private val binding: ProductBaseBinding,
    private val dialogRef: Ref.ObjectRef<PaddedDialog?>,
    private val selectedRef: Ref.ObjectRef<ProductDetail>
) : (String, List<ProductDetail>?) -> Unit {

    override fun invoke(selectedProductId: String, products: List<ProductDetail>?) {
        // A null or empty list leaves the no-info layout and the confirm button as they were.
        if (products.isNullOrEmpty()) {
            return
        }
        binding.noInfoLayout.visibility = View.GONE
        val confirmView = dialogRef.element?.contentView?.findViewById<View>(R.id.confirm)
        confirmView?.visibility = View.VISIBLE

        // The first product is preselected unless one matches the given id.
        selectedRef.element = products[0]
        // The adapter starts at position 0 to match the preselected first product. Its click
        // callback keeps selectedRef in step with later taps.
        val adapter = OptionListAdapter(products, { product: ProductDetail -> selectedRef.element = product }, 0)
        // Only the first matching id is used.
        for ((index, product) in products.withIndex()) {
            if (product.productId == selectedProductId) {
                selectedRef.element = product
                adapter.selectedPosition = index
                break
            }
        }
        binding.productInfoList.adapter = adapter
    }
}

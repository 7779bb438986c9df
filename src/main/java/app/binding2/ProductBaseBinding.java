/*
 * Abstract binding base for a product list screen. It holds final references to the product
 * RecyclerView, the layout used when there is no product info, and a retry view; NoNetworkBinding
 * fills them from its view array.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noInfoLayout;

  @NonNull
  public final RecyclerView productInfoList;

  @NonNull
  public final TextView retryButton;

  public ProductBaseBinding(Object _bindingComponent, View _root,
      LinearLayout noInfoLayout, RecyclerView productInfoList, TextView retryButton) {
    super(_bindingComponent, _root, 0);
    this.noInfoLayout = noInfoLayout;
    this.productInfoList = productInfoList;
    this.retryButton = retryButton;
  }
}

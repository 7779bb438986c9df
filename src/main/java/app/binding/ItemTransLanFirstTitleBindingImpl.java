/*
 * Single-text item binding that forwards its TextView to SingleTextBinding and adds only
 * pending-work tracking. The constructor neither invalidates nor sets dirtyFlags, so the flags
 * start at 0 and hasPendingBindings is false until invalidateAll sets them to 1.
 */
package app.binding;


import android.view.View;
import android.widget.TextView;

public final class ItemTransLanFirstTitleBindingImpl extends SingleTextBinding {
   // Bindings that still have to be applied
   public long dirtyFlags;

   public ItemTransLanFirstTitleBindingImpl(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, textView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts any variable id without storing it.
      return true;
   }
}

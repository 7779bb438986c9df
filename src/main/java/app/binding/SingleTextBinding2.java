package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables: j1 reports every id as handled, V0 only clears the flags, and a1
 * marks bit 1 dirty.
 */
public final class SingleTextBinding2 extends SingleTextBinding {
   // Bindings that still have to be applied
   public long dirtyFlags;

   public SingleTextBinding2(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, textView);
   }

   @Override
   public final void V0() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean Y0() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void a1() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.f1();
   }

   @Override
   public final boolean d1(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean j1(int variableId, BaseViewModel variable) {
      return true;
   }
}

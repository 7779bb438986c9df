/*
 * Wraps an onboarding layout whose button, root layout, dots indicator and pager are passed in
 * ready-made rather than looked up; the constructor only forwards them to the base. Unlike the
 * other bindings here, dirtyFlags starts at 0 and the constructor does not call invalidateAll.
 * Until invalidateAll is called, hasPendingBindings is false and executeBindings returns at once.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.aiphone.secondphonenumber.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding extends OnboardingBindingBase {

    public long dirtyFlags;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.viewPager, 1);
        viewIds.put(R.id.dotsIndicator, 2);
        viewIds.put(R.id.btn_continue, 3);
    }

    /**
     * Callers supply the views themselves; this constructor does not store the binding on the
     * root's R.id.dataBinding tag.
     */
    public OnboardingBinding(Object bindingComponent, View root, AIButton button,
                             ConstraintLayout layout, DotsIndicator indicator, ViewPager2 viewPager) {
        super(bindingComponent, root, button, layout, indicator, viewPager);

    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {

            {
                flags = this.dirtyFlags;

                if (flags == 0L) {
                    return;
                }
                this.dirtyFlags = 0L;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The first call moves the flag from 0 to 1 and requests a rebind; the next
            // executeBindings sets it back to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): ViewStubProxy,
// which a binding keeps for each ViewStub of its layout and which binds the stub's layout once it
// is inflated (the tree's ViewStubHolder).
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;
import android.view.ViewStub.OnInflateListener;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private OnInflateListener mOnInflateListener;
    private ViewDataBinding mContainingBinding;

    private OnInflateListener mProxyListener = new OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
            mViewStub = null;

            if (mOnInflateListener != null) {
                mOnInflateListener.onInflate(stub, inflated);
                mOnInflateListener = null;
            }
            mContainingBinding.invalidateAll();
            mContainingBinding.forceExecuteBindings();
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** Returns true if the ViewStub has replaced itself with the inflated layout. */
    public boolean isInflated() {
        return mRoot != null;
    }

    /** Returns the root View of the layout replacing the ViewStub once it has been inflated. */
    public View getRoot() {
        return mRoot;
    }

    /** Returns the data binding associated with the inflated layout once it has been inflated. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** Returns the ViewStub in the layout or null if the ViewStub has been inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    public void setOnInflateListener(OnInflateListener listener) {
        if (mViewStub != null) {
            mOnInflateListener = listener;
        }
    }
}

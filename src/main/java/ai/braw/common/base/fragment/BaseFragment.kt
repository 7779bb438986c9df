/*
 * Base fragment that inflates a layout chosen by the subclass, passes the view to initView, and
 * delays lazyLoadData until the fragment resumes. onViewCreated resets a first-load flag, onResume
 * checks it, and a posted runnable clears it after loading, so loading happens at most once per
 * created view.
 */
package ai.braw.common.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseFragment : Fragment() {
    /**
     * Set in onAttach; the cast throws if the host is not an AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity
    private var isFirst = true

    companion object {
        const val TAG = "BaseFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 此处的context 就是Activity
        mActivity = context as AppCompatActivity
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layoutId of 0 falls back to the default Fragment view; attachToRoot is false because
        // the fragment manager adds the view itself.
        return if (this.layoutId() != 0) inflater.inflate(this.layoutId(), container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        initView(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 可见，显示数据刷新UI
     */
    private fun onVisible() {
        // Passes only when the lifecycle reports STARTED at that moment and this view has not
        // loaded yet.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            view?.post {
                // The view may be destroyed before the posted runnable runs, in which case loading
                // is skipped and the flag stays set.
                if (view == null) return@post
                lazyLoadData()
                isFirst = false
            }
        }
    }


    /**
     * 用于数据级联刷新UI，在可见的时候再刷新
     */
    open fun lazyLoadData() {}


    /**
     * 初始化视图
     */
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * layout id
     */
    abstract fun layoutId(): Int
}

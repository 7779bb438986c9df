/*
 * Activity base that builds its view model from its generic type and picks how to set the content
 * view. If the second type argument is a concrete ViewDataBinding subclass, the parent's
 * data-binding path is used; otherwise layoutId() is inflated with plain setContentView. The view
 * model is created first, because the parent binding step calls getVM().
 */
package ai.braw.common.base.activity

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.utils.getVmClazz
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * - [VM] ViewModel
 * - [DB] ViewDataBinding
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbActivity<VM, DB>() {

    lateinit var mViewModel: VM

    private fun createViewModel(): VM {
        return ViewModelProvider(this)[this.getVmClazz()]
    }

    override fun getVM(): VM {
        return mViewModel
    }

    override fun initViewDataBinding() {
        // mViewModel must be set here, before super.initViewDataBinding, since that call reads
        // getVM() and the lateinit property would otherwise throw.
        mViewModel = createViewModel()
        if (javaClass.genericSuperclass is ParameterizedType) {
            val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
            // Index 1 is the DB argument. The cast to Class throws if that argument is not a plain
            // class, such as a type variable.
            val type = genericSuperclass.actualTypeArguments[1]
            val aClazz = type as Class<*>
            // Choosing the base ViewDataBinding class itself also sends the activity down the
            // plain setContentView branch.
            if (ViewDataBinding::class.java.isAssignableFrom(aClazz) && aClazz != ViewDataBinding::class.java) {
                require(layoutId() != 0) { "Using DataBinding requires overriding method layoutId" }
                super.initViewDataBinding()
            } else {
                require(layoutId() != 0) { "If you don't use ViewBinding, you need to override method layoutId" }
                setContentView(layoutId())
            }
        } else {
            // This is reached when the concrete activity's direct superclass is not parameterized,
            // for example when it extends another subclass that already fixed VM and DB.
            throw IllegalArgumentException("Generic error")
        }
    }
}

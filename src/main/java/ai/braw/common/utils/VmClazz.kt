package ai.braw.common.utils

import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class a screen names as the first type argument of its generic base class
 * (BaseVmDbActivity<VM, DB>, BaseVmDbFragment<VM, DB>). The class chain is walked up, so a
 * screen that extends its Hilt_ class, which extends the generic base, is found too.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> Any.getVmClazz(): VM {
    var type = javaClass.genericSuperclass
    var cls: Class<*>? = javaClass
    while (type !is ParameterizedType) {
        cls = cls?.superclass ?: break
        type = cls.genericSuperclass
    }
    return (type as ParameterizedType).actualTypeArguments[0] as VM
}

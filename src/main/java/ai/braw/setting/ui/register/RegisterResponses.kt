package ai.braw.setting.ui.register

import ai.braw.common.model.BaseRes

/** A server answer read as "successful" by the register flow: the same test as [BaseRes.isSuccess]. */
val BaseRes<*>.isSuccessful: Boolean get() = isSuccess

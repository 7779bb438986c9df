/*
 * Marks base info as initialised when login calls back, whether result is true or false.
 */
package app.launch

import ai.braw.common.base.app.BaseApplication

val BaseInfoInitCallback = { result: Boolean ->
    BaseApplication.instance.hasBaseInfoInit = true
}

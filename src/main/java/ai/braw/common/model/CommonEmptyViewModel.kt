/*
 * A BaseHttpViewModel that sends no request and ignores errors, because both httpRequest and
 * httpError have empty bodies.
 */
package ai.braw.common.model

import ai.braw.common.base.vm.BaseHttpViewModel

import android.os.Bundle

class CommonEmptyViewModel : BaseHttpViewModel() {
    override suspend fun httpRequest(args: Bundle?) {
        //do nothing
    }

    override fun httpError(error: Exception) {
        //do nothing
    }

}

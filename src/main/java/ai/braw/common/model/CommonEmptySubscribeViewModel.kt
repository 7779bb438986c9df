/*
 * A BaseSubscribeViewModel whose loadData ignores its bundle and loads nothing.
 */
package ai.braw.common.model

import ai.braw.common.base.vm.BaseSubscribeViewModel

import android.os.Bundle

class CommonEmptySubscribeViewModel : BaseSubscribeViewModel() {
    override fun loadData(bundle: Bundle?) {
        //do nothing
    }

}

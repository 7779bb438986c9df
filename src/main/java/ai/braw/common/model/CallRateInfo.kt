/*
 * Turns three nullable rate figures into minute amounts, each term scaled by 50. getMinute picks
 * which amount applies based on the current user's state in BaseApplication.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication

data class CallRateInfo(
    val cfee:Double?,
    val crate: Double?,
    val hcRateConfig: Double?) {


    // 增值时长
    fun getAddMinute():Double{
      return if(crate==null||hcRateConfig==null){
          0.0
      }else{
          // Example: hcRateConfig 2.0 and crate 0.5 give 2.0*0.5*50 = 50.0; either one null gives
          // 0.0.
          hcRateConfig*crate*50
      }
    }

    //免费的增值时长
     fun getFreeAddMinute():Double{
         return this.getAddMinute()+this.getFreeMinute()
     }

    //免费时长
    fun getFreeMinute():Double{
        return if(cfee==null||crate==null){
            0.0
        }else{
            cfee*50 + crate*50
        }
    }

    fun getMinute():Double{
        return if(BaseApplication.instance.user.apPls.isEmpty()||BaseApplication.instance.user.currentNumberExpired == true){
            getFreeAddMinute()
        }else{
            getFreeMinute()
        }
    }





}

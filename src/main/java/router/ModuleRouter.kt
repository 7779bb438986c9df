package router

import android.content.Context
import app.info.ISubModule
import java.util.ServiceLoader

/**
 * The routers of the app's modules. The subscription module's router opens its flow:
 * ISubModule.openSubscribeFlow goes through [subscribeRouter] to the module's subscribe page
 * (ISubModule.toOpenSubscribePage, which picks the page for the user and the flavor).
 */
object ModuleRouter {

    @JvmStatic
    fun subscribeRouter(): SubscribeRouter = SubscribeRouter

    object SubscribeRouter {
        /** Opens the subscription flow from [from]; [forceSend] is passed on as the page's flag. */
        fun open(context: Context, from: String, forceSend: Boolean) {
            ServiceLoader.load(ISubModule::class.java).first().toOpenSubscribePage(context, from, forceSend)
        }
    }
}

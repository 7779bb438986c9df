package services

import android.content.Context
import dagger.hilt.EntryPoints

/** Service lookup of the settings module: a Hilt entry point (or the singleton component) of the application. */
object MainThreadHelper {
    fun <T : Any> getService(context: Context, type: Class<T>): T = EntryPoints.get(context.applicationContext, type)
}

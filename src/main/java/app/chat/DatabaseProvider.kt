/*
 * Supplies the ChatDatabase on each call through a Hilt entry point on the application.
 */
package app.chat

import ai.braw.common.base.app.BaseApplication
import dagger.hilt.EntryPoints

internal object DatabaseProvider : () -> ChatDatabase {
    override fun invoke(): ChatDatabase = EntryPoints.get(BaseApplication.instance, DatabaseEntryPoint::class.java).chatDatabase()
}

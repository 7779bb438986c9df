/*
 * After ready.E(), refreshes only when the SessionConfig sets refreshOnReady.
 */
package app.session.init

private suspend fun SessionBootstrap.configRefresh() {
    ready.E()
    if ((configuration as SessionConfig).refreshOnReady)
        refresh()
}

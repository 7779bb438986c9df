/*
 * Builds a session client in a fixed order: the primary migration runs first, then the secondary
 * one if enabled; next it attaches to a shared identity container and registers a state listener;
 * then it adds plugins; and last it starts session restoration. The listener is added before the
 * current identity is read, so an identity that already exists is copied into state at once.
 */
package app.session.init

import app.session.connector.IdentityEventPlugin
import app.session.connector.IdentitySyncPlugin
import app.session.core.SessionBase
import app.session.identity.IdentityConfiguration
import app.session.identity.IdentityContainer
import app.session.listener.StateIdentityListener
import app.session.migration.PrimaryMigration
import app.session.migration.SecondaryMigration
import app.session.plugins.ContextPlugin
import app.session.plugins.DestinationPlugin
import app.session.plugins.ExtrasPlugin
import app.session.plugins.LifecyclePlugin
import app.session.plugins.OptionalPlugin
import kotlinx.coroutines.launch

/**
 * Session client that runs migrations, sets up the identity container and registers plugins on build.
 */
class SessionBootstrap(c: SessionConfig): SessionBase(c) {
    var started = false

    override suspend fun build(identityConfiguration: IdentityConfiguration) {
        PrimaryMigration(this).execute()
        // The secondary migration always runs after the primary one, and only when
        // migrationEnabled is set.
        if ((configuration as SessionConfig).migrationEnabled) {
            SecondaryMigration(this).execute()
        }

        // One container per instance name, shared between clients.
        identityContainer = synchronized(IdentityContainer.lock) {
            IdentityContainer.instances.getOrPut(identityConfiguration.instanceName) {
                IdentityContainer(identityConfiguration)
            }
        }

        val listener = StateIdentityListener(state)
        val identityManager = identityContainer.identityManager
        // The manager's listener list is guarded by the manager's own lock, so the add happens
        // inside it.
        synchronized(identityManager.lock) {
            identityManager.listeners.add(listener)
        }
        // The listener has only just been attached, so when the manager is already initialized,
        // the current user and device IDs are copied into state here.
        if (identityContainer.identityManager.isInitialized) {
            val identity = identityContainer.identityManager.getIdentity()
            listener.state.updateUserId(identity.userId)
            listener.state.updateDeviceId(identity.deviceId)
        }

        // OptionalPlugin is added only when pluginOptions is non-null, and it is added ahead of
        // the fixed plugins.
        if ((configuration as SessionConfig).pluginOptions != null) {
            add(OptionalPlugin())
        }

        // These six plugins are added in this order on every build.
        add(ContextPlugin())
        add(IdentitySyncPlugin())
        add(LifecyclePlugin())
        add(ExtrasPlugin())
        add(DestinationPlugin())
        add(IdentityEventPlugin())

        val session = sessionState
        // Restoration runs in its own coroutine on the base scope and dispatcher, so build returns
        // without waiting for it.
        session.base.scope.launch(session.base.dispatcher) {
            session.restoreSession()
        }
    }
}

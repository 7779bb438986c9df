/*
 * Supplies the call DAO to Dagger. Each get asks the injected provider for a CallDatabase, passes
 * it to CallRoom's provideCallDao and rejects a null result.
 */
package ai.braw.aicall.db;

import dagger.internal.Factory;


import javax.inject.Provider;

public final class CallRoom_ProvideCallDaoFactory implements Factory {
    private final Provider callDatabaseProvider;

    @Override
    public CallDao get() {
        return provideCallDao((CallDatabase) this.callDatabaseProvider.get());
    }

    public CallRoom_ProvideCallDaoFactory(Provider callDatabaseProvider) {
        this.callDatabaseProvider = callDatabaseProvider;
    }

    public static CallRoom_ProvideCallDaoFactory create(Provider callDatabaseProvider) {
        return new CallRoom_ProvideCallDaoFactory(callDatabaseProvider);
    }

    public static CallDao provideCallDao(CallDatabase callDatabase) {
        CallDao provideCallDao = CallRoom.INSTANCE.provideCallDao(callDatabase);
        // A null DAO from provideCallDao fails here at injection time rather than later at its
        // first use.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideCallDao);
        return provideCallDao;
    }
}

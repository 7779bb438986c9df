package ai.braw.aicall.db;

import inject.provider.c_2;


import im.a_2;

/**
 * Provider for CallDao. It keeps no instance of its own.
 */
public final class CallRoom_ProvideCallDaoFactory implements c_2 {
    private final a_2 callDatabaseProvider;

    @Override
    public CallDao get() {
        // Each get() asks the database provider again.
        return provideCallDao((CallDatabase) this.callDatabaseProvider.get());
    }

    public CallRoom_ProvideCallDaoFactory(a_2 callDatabaseProvider) {
        this.callDatabaseProvider = callDatabaseProvider;
    }

    public static CallRoom_ProvideCallDaoFactory create(a_2 callDatabaseProvider) {
        return new CallRoom_ProvideCallDaoFactory(callDatabaseProvider);
    }

    public static CallDao provideCallDao(CallDatabase callDatabase) {
        // CallRoom decides which DAO is handed out.
        CallDao provideCallDao = CallRoom.INSTANCE.provideCallDao(callDatabase);
        g0_2.p(provideCallDao);
        return provideCallDao;
    }
}

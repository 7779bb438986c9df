package ai.braw.aicall.db;

import android.app.Application;

import inject.provider.c_2;


import im.a_2;

/**
 * Provider for CallDatabase. It keeps no instance of its own.
 */
public final class CallRoom_GetCallDatabaseFactory implements c_2 {
    private final a_2 applicationProvider;

    @Override
    public CallDatabase get() {
        // The Application is fetched anew on each get().
        return getCallDatabase((Application) this.applicationProvider.get());
    }

    public CallRoom_GetCallDatabaseFactory(a_2 applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static CallRoom_GetCallDatabaseFactory create(a_2 applicationProvider) {
        return new CallRoom_GetCallDatabaseFactory(applicationProvider);
    }

    public static CallDatabase getCallDatabase(Application application) {
        // Whether the same database comes back each time is up to CallRoom.
        CallDatabase callDatabase = CallRoom.INSTANCE.getCallDatabase(application);
        g0_2.p(callDatabase);
        return callDatabase;
    }
}

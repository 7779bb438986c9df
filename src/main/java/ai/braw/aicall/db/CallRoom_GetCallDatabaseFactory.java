/*
 * Supplies the call database to Dagger. Each get pulls the Application from the injected provider,
 * hands it to CallRoom's getCallDatabase and rejects a null result.
 */
package ai.braw.aicall.db;

import android.app.Application;

import dagger.internal.Factory;


import javax.inject.Provider;

public final class CallRoom_GetCallDatabaseFactory implements Factory {
    private final Provider applicationProvider;

    @Override
    public CallDatabase get() {
        return getCallDatabase((Application) this.applicationProvider.get());
    }

    public CallRoom_GetCallDatabaseFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static CallRoom_GetCallDatabaseFactory create(Provider applicationProvider) {
        return new CallRoom_GetCallDatabaseFactory(applicationProvider);
    }

    public static CallDatabase getCallDatabase(Application application) {
        CallDatabase callDatabase = CallRoom.INSTANCE.getCallDatabase(application);
        // Fails right here at injection if CallRoom returned null, instead of handing a null
        // database to whatever depends on it.
        dagger.internal.Preconditions.checkNotNullFromProvides(callDatabase);
        return callDatabase;
    }
}

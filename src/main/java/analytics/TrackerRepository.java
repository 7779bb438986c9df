package analytics;

import ai.braw.event.database.TrackerDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/* Imports of the unused coroutine scope and the companion below (short names): kept out with them.
import concurrency.Coroutines;

import factories.HiltViewModelFactories;

import gc.g0_2;

import helpers.MainThreadHelper;

import ai.braw.membership.CalsaToCompanion;
*/

import app.messaging.PurchaseMessenger;
import app.messaging.TrackerDatabaseCallback;

import kotlin.jvm.internal.Intrinsics;

/* Imports of the unused coroutine scope and the companion below (short names): kept out with them.
import drarevio.ChatMode;
import drarevio.Dispatchers2;

import rp.e_2;
*/

/**
 * Holds one PurchaseMessenger taken from the shared TrackerDatabase held in
 * TrackerDatabase.instance.
 */
public final class TrackerRepository {
    public static volatile TrackerRepository instance;
    /* A companion object left by the shrunk build, under a class the tree doesn't hold: kept out (getInstance below is the entry).
    public static final CalsaToCompanion companion = new CalsaToCompanion(29, 0);
    */

    public final PurchaseMessenger dao;

    public TrackerRepository(Context context) {
        Object lock = TrackerDatabase.emojiConfig;
        TrackerDatabase instance;
        instance = TrackerDatabase.INSTANCE;
        // An existing database in TrackerDatabase.instance is reused; otherwise one is built while
        // holding the TrackerDatabase.emojiConfig lock and stored there for later instances.
        if (instance == null) {
            synchronized (lock) {
                // The application context is used so the database does not keep an Activity or
                // other short-lived context alive.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext,
                        TrackerDatabase.class,
                        "analytics_tracker.db");
                TrackerDatabaseCallback trackerDatabaseCallback = new TrackerDatabaseCallback();
                // The callback goes into the builder before b() builds the database, so it is part
                // of that build.
                builder.addCallback(trackerDatabaseCallback);
                instance = (TrackerDatabase) builder.build();
                TrackerDatabase.INSTANCE = instance;
            }
        }
        this.dao = instance.trackerDao();
        /* A coroutine scope built and dropped (nothing used it): kept out.
        e_2 coroutineContext = Dispatchers2.dispatcher;
        ChatMode job = Coroutines.createJob();
        // getClass() throws NullPointerException here if the dispatcher is null, before it is
        // combined with the job.
        coroutineContext.getClass();
        g0_2.b(HiltViewModelFactories.plus(coroutineContext, job));
        */
    }

    /** The shared repository, created on first use with the application context. */
    public static TrackerRepository getInstance(Context context) {
        TrackerRepository repository = instance;
        if (repository == null) {
            synchronized (TrackerRepository.class) {
                repository = instance;
                if (repository == null) {
                    repository = new TrackerRepository(context);
                    instance = repository;
                }
            }
        }
        return repository;
    }

}

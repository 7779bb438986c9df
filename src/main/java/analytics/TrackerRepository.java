package analytics;

import ai.braw.event.database.TrackerDatabase;

import android.content.Context;

import androidx.emoji2.text.c_2;
import androidx.room.e0_2;

import concurrency.Coroutines;

import factories.HiltViewModelFactories;

import gc.g0_2;

import helpers.MainThreadHelper;

import ai.braw.membership.CalsaToCompanion;

import app.messaging.PurchaseMessenger;
import app.messaging.TrackerDatabaseCallback;

import kotlin.jvm.internal.Intrinsics;

import drarevio.ChatMode;
import drarevio.Dispatchers2;

import rp.e_2;

/**
 * Holds one PurchaseMessenger taken from the shared TrackerDatabase held in
 * TrackerDatabase.instance.
 */
public final class TrackerRepository {
    public static volatile TrackerRepository instance;
    public static final CalsaToCompanion companion = new CalsaToCompanion(29, 0);

    public final PurchaseMessenger dao;

    public TrackerRepository(Context context) {
        c_2 lock = TrackerDatabase.emojiConfig;
        TrackerDatabase instance;
        instance = TrackerDatabase.instance;
        // An existing database in TrackerDatabase.instance is reused; otherwise one is built while
        // holding the TrackerDatabase.emojiConfig lock and stored there for later instances.
        if (instance == null) {
            synchronized (lock) {
                // The application context is used so the database does not keep an Activity or
                // other short-lived context alive.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.j(applicationContext, "context.applicationContext");
                e0_2 builder = MainThreadHelper.databaseBuilder(applicationContext,
                        "analytics_tracker.db",
                        TrackerDatabase.class);
                TrackerDatabaseCallback trackerDatabaseCallback = new TrackerDatabaseCallback();
                // The callback goes into the builder before b() builds the database, so it is part
                // of that build.
                builder.d.add(trackerDatabaseCallback);
                instance = (TrackerDatabase) builder.b();
                TrackerDatabase.instance = instance;
            }
        }
        this.dao = instance.trackerDao();
        e_2 coroutineContext = Dispatchers2.dispatcher;
        ChatMode job = Coroutines.createJob();
        // getClass() throws NullPointerException here if the dispatcher is null, before it is
        // combined with the job.
        coroutineContext.getClass();
        g0_2.b(HiltViewModelFactories.plus(coroutineContext, job));
    }

}

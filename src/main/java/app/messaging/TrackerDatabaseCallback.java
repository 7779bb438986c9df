package app.messaging;

import androidx.room.f0_2;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both hooks only check that db is non-null and do no schema work.
 */
public final class TrackerDatabaseCallback extends f0_2 {

    @Override
    public final void a(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    @Override
    public final void b(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}

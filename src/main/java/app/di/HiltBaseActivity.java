package app.di;

/**
 * Declares only the interfaces ActivityComponent inherits; no members of its own.
 */
public abstract class HiltBaseActivity implements yk.a_2, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, dl.a_2 {
}

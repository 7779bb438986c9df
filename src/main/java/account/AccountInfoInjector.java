package account;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) of
 * AccountInfoActivity (ai.braw.membership.ActivityInjector's default kind); nothing is injected
 * through it.
 */
public interface AccountInfoInjector {
}

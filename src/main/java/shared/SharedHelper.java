package shared;

/**
 * The app-wide helper AppComponent keeps as a singleton (SwitchingProvider case 15). Nothing in
 * the app reads members of it.
 */
public final class SharedHelper {
    public SharedHelper() {
    }
}

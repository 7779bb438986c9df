package app.ble.callbacks;

/**
 * Entry point of the fragment component for MeFragment (HiltFragmentBase): the component behind
 * generatedComponent() implements it. MeFragment takes nothing from it.
 */
public interface HiltEntryPoint {
}

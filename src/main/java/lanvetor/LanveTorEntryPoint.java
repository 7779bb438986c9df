package lanvetor;

/**
 * Entry point of the activity component for LanveTorActivity (ActivityInjector kind 2): the
 * activity component implements it; nothing is injected through it.
 */
public interface LanveTorEntryPoint {
}

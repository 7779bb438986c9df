package app.di;

/**
 * Declares only interfaces; it has no state or methods of its own.
 */
public abstract class HiltBaseHolder implements bl.e_2, dl.a_2 {
}

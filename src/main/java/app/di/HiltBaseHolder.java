/*
 * Abstract type joining Hilt's ViewModelComponent and GeneratedComponent interfaces.
 */
package app.di;

public abstract class HiltBaseHolder implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}

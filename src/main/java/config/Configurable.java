/*
 * Contract for types that set up their configuration through the ConfigBinder passed to configure.
 */
package config;

public interface Configurable {
    void configure(ConfigBinder binder);
}

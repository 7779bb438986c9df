/*
 * Declares how an Options instance is bound to a class type; bind returns a ConfigBinder, so calls
 * can be chained.
 */
package config;

import options.Options;

public interface ConfigBinder {
    ConfigBinder bind(Class type, Options options);
}

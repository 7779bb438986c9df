/*
 * Runtime-retained marker annotation with no elements and a DEFAULT constant of 0.
 */
package app.loadstate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeFlag {
  int DEFAULT = 0;
}

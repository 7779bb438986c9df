/*
 * Marker annotation with SOURCE retention, so it is never visible at runtime.
 */
package app.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}

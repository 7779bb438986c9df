/*
 * Abstract Serializable base type that adds no members of its own.
 */
package app.base2;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}

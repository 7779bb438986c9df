/*
 * Supplies one int value on demand through getValue.
 */
package app.imagecache;

public interface IntValueSource
{
    int getValue();
}

/*
 * Exposes one shared constant, implicitly public static final, built once with (0, 0).
 */
package app.animation;

public interface EmptyTextProvider {
    androidx.emoji2.text.c_2 emptyText = new androidx.emoji2.text.c_2(0, 0);
}

/*
 * Two static, mutable strings shared across the app, each starting empty.
 */
package app.dialog;

public abstract class TextConstants {
    public static String textOne = "";
    public static String textTwo = "";
}

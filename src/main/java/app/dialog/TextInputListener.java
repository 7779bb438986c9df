/*
 * A callback pair whose onResult receives the text, an area code and the bottom sheet dialog.
 */
package app.dialog;

public abstract class TextInputListener {
    public abstract void onStart();

    public abstract void onResult(String text, String areaCode, com.google.android.material.bottomsheet.BottomSheetDialog behavior);
}

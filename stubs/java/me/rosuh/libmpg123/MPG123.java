// Stand-in for me.rosuh:libmpg123 (MPG123, a JNI wrapper of the native libmpg123 decoder): the native
// library can't be had here. Only the member the app calls; it decodes nothing and answers -1 (failed).
package me.rosuh.libmpg123;

public class MPG123 {
    public static int convertMp3ToWav(String mp3Path, String wavPath) {
        return -1;
    }
}

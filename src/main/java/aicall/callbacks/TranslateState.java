/*
 * Three stages of a translation: initial, adding words, and finished.
 */
package aicall.callbacks;

public enum TranslateState {
    INITIAL_STATE,
    ADDING_WORD_STATE,
    TRANSLATE_FINISHED_STATE;
}

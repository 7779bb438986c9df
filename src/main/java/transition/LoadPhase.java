/*
 * Four loading phases in ordinal order: LOAD_SHOW, LOAD_START, LOAD_SUCCESS, LOAD_FAILED.
 */
package transition;

public enum LoadPhase {LOAD_SHOW, LOAD_START, LOAD_SUCCESS, LOAD_FAILED}

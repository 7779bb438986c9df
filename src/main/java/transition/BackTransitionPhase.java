/*
 * Three back-transition states, in ordinal order BACK_NOME, BACK_PREPARE, BACK_START.
 */
package transition;

public enum BackTransitionPhase {BACK_NOME, BACK_PREPARE, BACK_START}

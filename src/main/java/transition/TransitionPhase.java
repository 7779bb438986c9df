/*
 * Nine transition phases: NOME, then start and end pairs for enter, exit, drag and scale.
 */
package transition;

public enum TransitionPhase {NOME, ENTER_START, ENTER_END, EXIT_START, EXIT_END, DRAG_START, DRAG_END, SCALE_START, SCALE_END}

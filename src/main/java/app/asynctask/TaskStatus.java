/*
 * Lifecycle states of a task, declared in order: pending, running, finished.
 */
package app.asynctask;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED;
}

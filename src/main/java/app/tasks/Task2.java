/*
 * Declares the single run method that each deferred AnimatedDrawable task implements.
 */
package app.tasks;

public interface Task2 {
    void run();
}

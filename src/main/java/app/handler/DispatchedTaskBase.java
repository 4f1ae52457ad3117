/*
 * Joins ScheduledTask and ExecutableTask into one abstract base that adds no members of its own.
 */
package app.handler;

import app.coroutines.ExecutableTask;
import app.coroutines.ScheduledTask;

public abstract class DispatchedTaskBase extends ScheduledTask implements ExecutableTask {
}

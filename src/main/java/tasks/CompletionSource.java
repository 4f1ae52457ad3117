package tasks;

/**
 * The producing side of a task: whoever holds it decides how the task ends.
 */
public class CompletionSource {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}

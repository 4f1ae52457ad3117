/*
 * Handles one WorkItem per call; process returns nothing to its caller.
 */
package pipeline;

public interface Processor {
    void process(WorkItem item);
}

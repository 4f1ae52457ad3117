package pipeline;

/**
 * One unit of work for a Processor.
 */
public interface WorkItem {
}

package sinks;

/**
 * Where an Emitter's signals go.
 */
public interface Sink {
}

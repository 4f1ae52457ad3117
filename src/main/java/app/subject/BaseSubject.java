package app.subject;

import rxscheduler.Observable;
import rxscheduler.ValueObserver;

/**
 * Extends Observable and implements ValueObserver; declares nothing of its own.
 */
public abstract class BaseSubject extends Observable implements ValueObserver {
}

/*
 * Abstract BaseSubject that also implements ObjectPredicate; it declares no members.
 */
package app.subject;

import app.util.functional.ObjectPredicate;

public abstract class BaseFlowableSubject extends BaseSubject implements ObjectPredicate {
}

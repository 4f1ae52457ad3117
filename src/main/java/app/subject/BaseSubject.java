package app.subject;

import rxscheduler.c_2;
import rxscheduler.g_2;

/**
 * Extends c_2 and implements g_2; declares nothing of its own.
 */
public abstract class BaseSubject extends c_2 implements g_2 {
}

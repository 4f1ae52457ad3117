/*
 * Multicasts values to observers whose SubjectSubscription entries sit in an array held by an
 * AtomicReference. Every change builds a new array and swaps it in with compareAndSet, so delivery
 * loops walk a snapshot without locks. k registers an observer, b passes each non-null value to
 * entries not yet disposed, and a or onError swap in TERMINATED so the terminal call reaches each
 * entry at most once. SubjectSubscription.d() calls remove.
 */
package app.subject;

import app.util.ComponentUtils;

import java.util.concurrent.atomic.AtomicReference;

import rxscheduler.ValueObserver;
import app.rx.disposable.SubscriptionHandle;

public final class PublishSubject extends BaseSubject {
    /**
     * Both sentinels are zero-length but separate arrays; every check compares by identity,
     * telling terminated apart from having no subscribers.
     */
    public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];
    public static final SubjectSubscription[] EMPTY = new SubjectSubscription[0];
    public Throwable error;
    public final AtomicReference subscribers = new AtomicReference(EMPTY);

    public PublishSubject() {
    }

    // Registers the observer, or signals the terminal event if already terminated
    @Override
    public final void k(ValueObserver observer) {
        boolean add = false;
        // onSubscribe runs before the entry is added, so the observer can already dispose it
        // there.
        SubjectSubscription ps = new SubjectSubscription(observer, this);
        observer.onSubscribe(ps);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            SubjectSubscription[] subjectSubscriptionArr = (SubjectSubscription[]) atomicReference.get();
            if (subjectSubscriptionArr == TERMINATED) {
                add = false;
                break;
            }
            int n = subjectSubscriptionArr.length;
            // Copy-on-write: with 2 subscribers the new array has 3 slots and ps goes in index 2.
            SubjectSubscription[] b = new SubjectSubscription[(n + 1)];
            System.arraycopy(subjectSubscriptionArr, 0, b, 0, n);
            b[n] = ps;
            do {
                if (atomicReference.compareAndSet(subjectSubscriptionArr, b)) {
                    add = true;
                    break;
                }
            } while (atomicReference.get() == subjectSubscriptionArr);
            if (add) {
                add = true;
                break;
            }
        }
        if (add) {
            // A disposal during onSubscribe ran remove while ps was not yet in the array, so it
            // found nothing; ps is taken out here.
            if (ps.get()) {
                remove(ps);
                return;
            }
            return;
        }
        // Terminated before adding: the new observer gets the stored error if there is one,
        // otherwise a().
        Throwable ex = this.error;
        if (ex != null) {
            observer.onError(ex);
            return;
        }
        observer.a();
    }

    @Override
    public final void onSubscribe(SubscriptionHandle s) {
        if (this.subscribers.get() == TERMINATED) {
            s.d();
        }
    }

    // Completes every subscriber that is still active
    @Override
    public final void a() {
        AtomicReference atomicReference = this.subscribers;
        if (atomicReference.get() == TERMINATED) {
            return;
        }
        // getAndSet hands the old array to one caller only; a concurrent a() that also passed the
        // check gets the empty TERMINATED array.
        for (SubjectSubscription subscription : (SubjectSubscription[]) atomicReference.getAndSet(TERMINATED)) {
            if (!subscription.get()) {
                subscription.downstream.a();
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        AtomicReference atomicReference = this.subscribers;
        Object obj = atomicReference.get();
        SubjectSubscription[] subjectSubscriptionArr = TERMINATED;
        if (obj == subjectSubscriptionArr) {
            ComponentUtils.onError(t);
            return;
        }
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // Written before the swap to TERMINATED, so k reads it after seeing TERMINATED.
        this.error = t;
        for (SubjectSubscription subscription : (SubjectSubscription[]) atomicReference.getAndSet(subjectSubscriptionArr)) {
            // A disposed subscriber does not get the error; it goes to ComponentUtils.onError
            // instead.
            if (subscription.get()) {
                ComponentUtils.onError(t);
            } else {
                subscription.downstream.onError(t);
            }
        }
    }

    // Delivers the value to every subscriber that is still active
    @Override
    public final void b(Object t) {
        AtomicReference atomicReference = this.subscribers;
        if (atomicReference.get() == TERMINATED) {
            return;
        }
        // A null value becomes a NullPointerException and terminates the subject through onError.
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // Walks the current snapshot, so an observer added meanwhile misses this value.
        for (SubjectSubscription subscription : (SubjectSubscription[]) atomicReference.get()) {
            if (!subscription.get()) {
                subscription.downstream.b(t);
            }
        }
    }

    public final void remove(SubjectSubscription ps) {
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            SubjectSubscription[] subjectSubscriptionArr = (SubjectSubscription[]) atomicReference.get();
            // Nothing to do when terminated, already empty, or when ps is absent and j stays -1.
            if (subjectSubscriptionArr != TERMINATED) {
                SubjectSubscription[] arr = EMPTY;
                if (subjectSubscriptionArr != arr) {
                    int n = subjectSubscriptionArr.length;
                    int j = -1;
                    int i = 0;
                    while (true) {
                        if (i < n) {
                            if (subjectSubscriptionArr[i] == ps) {
                                j = i;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    if (j < 0) {
                        return;
                    }
                    boolean remove = false;
                    // The last removal reuses EMPTY to keep identity checks working; e.g. n = 4, j
                    // = 1 copies index 0, then shifts 2 and 3 to 1 and 2.
                    if (n == 1) {
                        arr = EMPTY;
                    } else {
                        arr = new SubjectSubscription[(n - 1)];
                        System.arraycopy(subjectSubscriptionArr, 0, arr, 0, j);
                        System.arraycopy(subjectSubscriptionArr, j + 1, arr, j, (n - j) - 1);
                    }
                    do {
                        if (atomicReference.compareAndSet(subjectSubscriptionArr, arr)) {
                            remove = true;
                            break;
                        }
                    } while (atomicReference.get() == subjectSubscriptionArr);
                    // A failed compareAndSet returns to the top of the loop to search the newer
                    // array.
                    if (remove) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }
}

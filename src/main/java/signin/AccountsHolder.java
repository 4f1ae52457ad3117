package signin;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The API clients whose accounts are signed in; readers lock on the set.
 */
public final class AccountsHolder {
    public static final Set<Object> accounts = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    private AccountsHolder() {
    }
}

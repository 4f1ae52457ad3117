package app.ui.workbook;

import com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixFragment;

/**
 * Immutable holder for one QuavaTixFragment; the reference is set once and never replaced.
 */
public final class FragmentHolder {

    public FragmentHolder(QuavaTixFragment fragment) {
        this.fragment = fragment;
    }

    public final QuavaTixFragment fragment;
}

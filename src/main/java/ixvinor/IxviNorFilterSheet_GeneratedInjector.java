package ixvinor;

import com.zentatra.medace.ui.ixvinor.IxviNorFilterSheet;

/**
 * Injector of IxviNorFilterSheet. The Hilt base casts its fragment component to this type and
 * calls it on attach; the sheet has no injected fields, so the component's implementation does
 * nothing.
 */
public interface IxviNorFilterSheet_GeneratedInjector {
    void injectIxviNorFilterSheet(IxviNorFilterSheet ixviNorFilterSheet);
}

package accountdelete

/**
 * The Hilt base of DeleteAccountFragment, under the name that fragment uses.
 */
typealias DeleteAccountBaseFragment<VB> = app.fragment.hilt.HiltViewBindingFragment<VB>

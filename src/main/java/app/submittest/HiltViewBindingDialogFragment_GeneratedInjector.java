package app.submittest;

/**
 * Empty type that HiltViewBindingDialogFragment casts its generated component to; the fragment component implements it.
 */
public interface HiltViewBindingDialogFragment_GeneratedInjector {
}

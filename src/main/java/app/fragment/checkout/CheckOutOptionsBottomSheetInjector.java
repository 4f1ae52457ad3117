package app.fragment.checkout;

/**
 * The fragment component as the checkout options sheet sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface CheckOutOptionsBottomSheetInjector {
}

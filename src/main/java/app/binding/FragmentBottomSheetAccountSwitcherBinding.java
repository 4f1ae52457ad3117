/*
 * Holds the views of the account switcher bottom sheet under a constraint layout root: two
 * included item bindings, a back icon and a title text. Each of these four views is stored twice,
 * once under its layout name and once under the name the sheet reads. Both fields of a pair point
 * to the same object, so a change made through either name shows under the other. Inflation and
 * lookup happen in AccountSwitcherBindingInflater, and inflate only forwards its three arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.account.coroutines.AccountSwitcherBindingInflater;

/**
 * Binds fragment_bottom_sheet_account_switcher (switch between the two products);
 * AccountSwitcherBindingInflater builds it. includedProductSelected, includeNewProductContainer,
 * clSettings and txProductToBeSelectedId are the names AccountSwitcherBottomSheetFragment uses for
 * cvProductSelected, cvProduct, ivBack and tvSwitcher.
 */
public final class FragmentBottomSheetAccountSwitcherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemSubjectBinding cvProduct;

  @NonNull
  public final ItemSubjectBinding cvProductSelected;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSwitcher;

  @NonNull
  public final ItemSubjectBinding includeNewProductContainer;

  @NonNull
  public final ItemSubjectBinding includedProductSelected;

  @NonNull
  public final ImageView clSettings;

  @NonNull
  public final TextView txProductToBeSelectedId;

  public FragmentBottomSheetAccountSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSubjectBinding cvProduct, @NonNull ItemSubjectBinding cvProductSelected,
      @NonNull ImageView ivBack, @NonNull TextView tvSwitcher) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.cvProductSelected = cvProductSelected;
    this.ivBack = ivBack;
    this.tvSwitcher = tvSwitcher;
    // The alias fields take the constructor parameters themselves, not copies. So cvProduct ==
    // includeNewProductContainer, cvProductSelected == includedProductSelected, ivBack ==
    // clSettings and tvSwitcher == txProductToBeSelectedId all hold.
    this.includeNewProductContainer = cvProduct;
    this.includedProductSelected = cvProductSelected;
    this.clSettings = ivBack;
    this.txProductToBeSelectedId = tvSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return AccountSwitcherBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

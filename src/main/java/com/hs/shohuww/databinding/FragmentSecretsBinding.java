/*
 * Gives this fragment layout's root CoordinatorLayout to ViewBinding callers through getRoot,
 * returning the current rootView field value.
 */
package com.hs.shohuww.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSecretsBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}

/*
 * Gives this activity layout's root LinearLayout to ViewBinding callers through getRoot, returning
 * the rootView field as held.
 */
package com.hs.shohuww.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShwwComHsShohuwwUiCaqojj9ActivityLkcltb1Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

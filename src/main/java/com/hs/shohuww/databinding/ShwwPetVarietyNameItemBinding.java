/*
 * Exposes the root ConstraintLayout of a pet-variety name item layout through the ViewBinding
 * getRoot contract.
 */
package com.hs.shohuww.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShwwPetVarietyNameItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

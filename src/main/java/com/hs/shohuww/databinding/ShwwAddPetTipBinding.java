/*
 * Binds the shww_add_pet_tip layout, whose root must be a ConstraintLayout, and exposes its close
 * icon and its tv_add_pet text view as fields. inflate builds the layout and hands its root to
 * bind, which checks six ids in order and throws with the name of the first one absent.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

public final class ShwwAddPetTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names differ from their ids: closeIcon is the view with id iv_close, and addPetText
   * is tv_add_pet.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView addPetText;

  private ShwwAddPetTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView ivTop, @NonNull TextView addPetText, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull LinearLayout vTip) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.addPetText = addPetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShwwAddPetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.shww_add_pet_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShwwAddPetTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Exits normally only through the return below; a break leaves id holding the lookup that came
    // back null.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_add_pet;
      TextView addPetText = rootView.findViewById(id);
      if (addPetText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_tip;
      LinearLayout vTip = rootView.findViewById(id);
      if (vTip == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ShwwAddPetTipBinding((ConstraintLayout) rootView, closeIcon, ivTop, addPetText,
          tvTip, tvTitle, vTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the shww_add_pet_fragment layout to typed final fields so callers can use
 * them without their own lookups. A caller gets an instance from inflate, which builds the layout
 * and passes its root to bind, or by calling bind directly on a tree that is already inflated.
 * bind looks up every expected id inside the given root and stops at the first id it cannot find,
 * so an instance exists only after all lookups have succeeded. The root must be a
 * NestedScrollView, and getRoot returns it.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hs.shohuww.R;

public final class ShwwAddPetFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree and the view getRoot returns; every field below was found inside it by
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Text entry views found by edit_introduction, edit_name and edit_weight; the field holds the
   * view itself, so reading its text gives the user's current input.
   */
  @NonNull
  public final EditText editIntroduction;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editWeight;

  /**
   * Image views found by iv_back, iv_delete and iv_head; ivHead has the material
   * ShapeableImageView type, so bind needs that class in the layout under iv_head.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * Text views for callers to read or update; each is non-null after construction because bind
   * breaks out before the constructor whenever a lookup returns null.
   */
  @NonNull
  public final TextView tvAddPet;

  @NonNull
  public final TextView tvAthomeDay;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvGenderMan;

  @NonNull
  public final TextView tvGenderWoman;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDay;

  @NonNull
  public final TextView tvStatusNo;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVariety;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Row containers found by the v_ ids and typed as ConstraintLayout; a view of another layout
   * class under one of those ids makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout vAthomeDay;

  @NonNull
  public final ConstraintLayout vDateOfBirth;

  @NonNull
  public final ConstraintLayout vPosition;

  @NonNull
  public final ConstraintLayout vStatusDate;

  @NonNull
  public final ConstraintLayout vVariety;

  @NonNull
  public final ConstraintLayout vWeightUnit;

  /**
   * Private and called only from bind after every lookup returned non-null, which is what backs
   * the NonNull annotations on the fields.
   */
  private ShwwAddPetFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText editIntroduction, @NonNull EditText editName, @NonNull EditText editWeight,
      @NonNull ImageView ivAthomeDay, @NonNull ImageView ivBack, @NonNull ImageView ivDateOfBirth,
      @NonNull ImageView ivDelete, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivPosition, @NonNull ImageView ivStatusGo, @NonNull ImageView ivVarietyGo,
      @NonNull ImageView ivWeightUnit, @NonNull TextView tvAddPet, @NonNull TextView tvAthomeDay,
      @NonNull TextView tvDateOfBirth, @NonNull TextView tvGenderMan,
      @NonNull TextView tvGenderWoman, @NonNull TextView tvNameTitle, @NonNull TextView tvPosition,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDay, @NonNull TextView tvStatusNo,
      @NonNull TextView tvTitleIntroduction, @NonNull TextView tvUnit, @NonNull TextView tvVariety,
      @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightUnit,
      @NonNull ConstraintLayout vAthomeDay, @NonNull ConstraintLayout vDateOfBirth,
      @NonNull ConstraintLayout vPosition, @NonNull ConstraintLayout vStatusDate,
      @NonNull ConstraintLayout vVariety, @NonNull ConstraintLayout vWeightUnit) {
    this.rootView = rootView;
    this.editIntroduction = editIntroduction;
    this.editName = editName;
    this.editWeight = editWeight;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.tvAddPet = tvAddPet;
    this.tvAthomeDay = tvAthomeDay;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvGenderMan = tvGenderMan;
    this.tvGenderWoman = tvGenderWoman;
    this.tvPosition = tvPosition;
    this.tvStatus = tvStatus;
    this.tvStatusDay = tvStatusDay;
    this.tvStatusNo = tvStatusNo;
    this.tvUnit = tvUnit;
    this.tvVariety = tvVariety;
    this.tvWeightUnit = tvWeightUnit;
    this.vAthomeDay = vAthomeDay;
    this.vDateOfBirth = vDateOfBirth;
    this.vPosition = vPosition;
    this.vStatusDate = vStatusDate;
    this.vVariety = vVariety;
    this.vWeightUnit = vWeightUnit;
  }

  /**
   * Returns the NestedScrollView that bind received, which is the view inflate produced or the
   * view the caller passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * root itself when asked; parent must be non-null in that case or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ShwwAddPetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shww_add_pet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and stops at the first lookup that returns null, so only the
   * first missing id is reported even when several are absent.
   */
  @NonNull
  public static ShwwAddPetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The return at the end of this block is its only normal exit; the code after the block runs
    // only when a break has left id holding the id that failed.
    missingId: {
      // findViewById searches rootView and all of its descendants, and its result is cast to the
      // declared local type, so a view of another class under this id throws ClassCastException
      // and is not reported as missing.
      id = R.id.edit_introduction;
      EditText editIntroduction = rootView.findViewById(id);
      if (editIntroduction == null) {
        break missingId;
      }

      // For example, if edit_introduction is found but edit_name is not, id still holds
      // R.id.edit_name at the break, and the exception message names edit_name.
      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_weight;
      EditText editWeight = rootView.findViewById(id);
      if (editWeight == null) {
        break missingId;
      }

      id = R.id.iv_athome_day;
      ImageView ivAthomeDay = rootView.findViewById(id);
      if (ivAthomeDay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date_of_birth;
      ImageView ivDateOfBirth = rootView.findViewById(id);
      if (ivDateOfBirth == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The view under iv_head must be a ShapeableImageView or one of its subclasses; a plain
      // ImageView here fails the cast.
      id = R.id.iv_head;
      ShapeableImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_status_go;
      ImageView ivStatusGo = rootView.findViewById(id);
      if (ivStatusGo == null) {
        break missingId;
      }

      id = R.id.iv_variety_go;
      ImageView ivVarietyGo = rootView.findViewById(id);
      if (ivVarietyGo == null) {
        break missingId;
      }

      id = R.id.iv_weight_unit;
      ImageView ivWeightUnit = rootView.findViewById(id);
      if (ivWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_add_pet;
      TextView tvAddPet = rootView.findViewById(id);
      if (tvAddPet == null) {
        break missingId;
      }

      id = R.id.tv_athome_day;
      TextView tvAthomeDay = rootView.findViewById(id);
      if (tvAthomeDay == null) {
        break missingId;
      }

      id = R.id.tv_date_of_birth;
      TextView tvDateOfBirth = rootView.findViewById(id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_gender_man;
      TextView tvGenderMan = rootView.findViewById(id);
      if (tvGenderMan == null) {
        break missingId;
      }

      id = R.id.tv_gender_woman;
      TextView tvGenderWoman = rootView.findViewById(id);
      if (tvGenderWoman == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_day;
      TextView tvStatusDay = rootView.findViewById(id);
      if (tvStatusDay == null) {
        break missingId;
      }

      id = R.id.tv_status_no;
      TextView tvStatusNo = rootView.findViewById(id);
      if (tvStatusNo == null) {
        break missingId;
      }

      id = R.id.tv_title_introduction;
      TextView tvTitleIntroduction = rootView.findViewById(id);
      if (tvTitleIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_variety;
      TextView tvVariety = rootView.findViewById(id);
      if (tvVariety == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = rootView.findViewById(id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.v_athome_day;
      ConstraintLayout vAthomeDay = rootView.findViewById(id);
      if (vAthomeDay == null) {
        break missingId;
      }

      id = R.id.v_date_of_birth;
      ConstraintLayout vDateOfBirth = rootView.findViewById(id);
      if (vDateOfBirth == null) {
        break missingId;
      }

      id = R.id.v_position;
      ConstraintLayout vPosition = rootView.findViewById(id);
      if (vPosition == null) {
        break missingId;
      }

      id = R.id.v_status_date;
      ConstraintLayout vStatusDate = rootView.findViewById(id);
      if (vStatusDate == null) {
        break missingId;
      }

      id = R.id.v_variety;
      ConstraintLayout vVariety = rootView.findViewById(id);
      if (vVariety == null) {
        break missingId;
      }

      id = R.id.v_weight_unit;
      ConstraintLayout vWeightUnit = rootView.findViewById(id);
      if (vWeightUnit == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups found a view; the cast also requires the layout
      // root itself to be a NestedScrollView, and any other root class throws ClassCastException
      // here.
      return new ShwwAddPetFragmentBinding((NestedScrollView) rootView, editIntroduction, editName,
          editWeight, ivAthomeDay, ivBack, ivDateOfBirth, ivDelete, ivHead, ivPosition, ivStatusGo,
          ivVarietyGo, ivWeightUnit, tvAddPet, tvAthomeDay, tvDateOfBirth, tvGenderMan, tvGenderWoman,
          tvNameTitle, tvPosition, tvStatus, tvStatusDay, tvStatusNo, tvTitleIntroduction, tvUnit,
          tvVariety, tvWeightTitle, tvWeightUnit, vAthomeDay, vDateOfBirth, vPosition, vStatusDate,
          vVariety, vWeightUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if these resources hold no name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, so bind never returns null to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

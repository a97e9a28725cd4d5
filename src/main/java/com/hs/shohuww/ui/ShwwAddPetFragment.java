/*
 * A form fragment that creates a pet record, or, when isEdit is set and editPetInfo is given,
 * fills the form from that pet and lets the user edit or delete it. initView first fills the form
 * or resets it to defaults, then wires every control to a static handler. Until saving, the
 * handlers keep choices in fields (weightUnit, the three dates, photoBitmap) and in the selected
 * state of paired text views. Weights are stored in grams and shown in g, kg or 斤. onSaveClicked
 * checks every input, writes the entity through PetDataStore, adds a weight record when the weight
 * is new or changed, and goes back.
 */
package com.hs.shohuww.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwWeightInfoEntity;
import com.hs.shohuww.databinding.ShwwAddPetFragmentBinding;
import com.hs.shohuww.storage.IoUtils;
import com.hs.shohuww.storage.PetDataStore;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;
import com.mm.pp.vv.ui.utils.Navigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Registered under /module_flavors/addpet. ShwwAddPetFragment$$ARouter$$Autowired copies isEdit
 * and editPetInfo from the route arguments into the public fields below.
 */
@Route(path = "/module_flavors/addpet")
public final class ShwwAddPetFragment extends BaseFragment {
    /**
     * Set in onCreateView. Every read checks it and throws UninitializedPropertyAccessException
     * while it is null, so no handler may run before the view exists.
     */
    private ShwwAddPetFragmentBinding binding;
    /**
     * Avatar chosen in this session, from the gallery through loadPickedImage or from the 10021
     * result. Null means no new photo: saving is then refused in add mode, and edit mode keeps the
     * stored head.
     */
    private Bitmap photoBitmap;
    /**
     * Built on first use by showDatePicker and then shared by all three date rows.
     */
    private TimePicker datePicker;
    /**
     * Set by the router. When true and editPetInfo is non-null, bindPetData fills the form and
     * shows the delete button and the position row.
     */
    @Autowired
    public boolean isEdit;
    /**
     * The pet being edited. Its weight is in grams, and onSaveClicked reuses its petId and,
     * without a new photo, its head.
     */
    @Autowired
    public ShwwPetDataEntity editPetInfo;
    /**
     * Unit in which editWeight is read and shown. Only "g", "kg" and "斤" have conversions;
     * getWeightInGrams returns 0.0 for any other unit.
     */
    private String weightUnit = "kg";
    /**
     * Selection handed to the picker. showDatePicker copies the stored date of the requesting row
     * into it before each show.
     */
    private long pickedDate = System.currentTimeMillis();
    /**
     * Selects which date the next pick writes: 1 is the deceased date, 2 the at-home date and 3
     * the birth date. onDatePicked ignores any other value.
     */
    private int datePickerTarget = 1;
    /**
     * These three dates start at the fragment's creation time, so a picker opened before any
     * choice preselects that moment; bindPetData overwrites them from the edited entity.
     */
    private long deceasedDate = System.currentTimeMillis();
    private long athomeDate = System.currentTimeMillis();
    private long birthDate = System.currentTimeMillis();
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Gives each control a lambda that captures this fragment and passes it to one static handler,
     * so every handler reads state through the fragment argument.
     */
    private final void bindClickListeners() {
        ShwwAddPetFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShwwAddPetFragment fragment = this;
        binding.ivBack.setOnClickListener(view -> onBackClicked(fragment, view));
        ShwwAddPetFragmentBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.ivDelete.setOnClickListener(view -> onDeleteClicked(fragment, view));
        ShwwAddPetFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.ivHead.setOnClickListener(view -> onAvatarClicked(fragment, view));
        ShwwAddPetFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.vVariety.setOnClickListener(view -> onVarietyClicked(fragment, view));
        ShwwAddPetFragmentBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.tvGenderMan.setOnClickListener(view -> onMaleClicked(fragment, view));
        ShwwAddPetFragmentBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.tvGenderWoman.setOnClickListener(view -> onFemaleClicked(fragment, view));
        ShwwAddPetFragmentBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.tvStatusNo.setOnClickListener(view -> onAliveClicked(fragment, view));
        ShwwAddPetFragmentBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.tvStatus.setOnClickListener(view -> onDeadClicked(fragment, view));
        ShwwAddPetFragmentBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.vStatusDate.setOnClickListener(view -> onDeceasedDateClicked(fragment, view));
        ShwwAddPetFragmentBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding9.vWeightUnit.setOnClickListener(view -> onWeightUnitClicked(fragment, view));
        ShwwAddPetFragmentBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding10.vAthomeDay.setOnClickListener(view -> onAthomeDateClicked(fragment, view));
        ShwwAddPetFragmentBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding11.vDateOfBirth.setOnClickListener(view -> onBirthDateClicked(fragment, view));
        ShwwAddPetFragmentBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding12.vPosition.setOnClickListener(view -> onPositionClicked(fragment, view));
        ShwwAddPetFragmentBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding13.tvAddPet.setOnClickListener(view -> onSaveClicked(fragment, view));
        // The observer is registered with this fragment as lifecycle owner, so delivery of values
        // posted on "changePetVariety" follows this fragment's lifecycle; each value replaces the
        // variety label.
        com.jeremyliao.liveeventbus.LiveEventBus.get("changePetVariety").observe(this, variety -> onVarietyChanged(fragment, variety));
    }

    /**
     * In edit mode with a pet present, fills every control from editPetInfo and copies its dates
     * and unit into the fields. In all other cases it sets defaults: male, alive, no status-date
     * row and no position row.
     */
    private final void bindPetData() {
        ShwwAddPetFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Delete is shown whenever isEdit is set. The default branch below hides it again when
        // editPetInfo is null.
        binding.ivDelete.setVisibility(this.isEdit ? View.VISIBLE : View.GONE);
        if (this.isEdit) {
            ShwwPetDataEntity petInfo = this.editPetInfo;
            if (petInfo != null) {
                ShwwAddPetFragmentBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.ivHead.setImageURI(Uri.parse(petInfo != null ? petInfo.getHead() : null));
                ShwwAddPetFragmentBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = binding4.editName;
                ShwwPetDataEntity petInfo2 = this.editPetInfo;
                editText.setText(Editable.Factory.getInstance().newEditable(petInfo2 != null ? petInfo2.getName() : null));
                ShwwAddPetFragmentBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding5.tvVariety;
                ShwwPetDataEntity petInfo3 = this.editPetInfo;
                textView.setText(petInfo3 != null ? petInfo3.getVariety() : null);
                ShwwPetDataEntity petInfo4 = this.editPetInfo;
                // A sex of 1 selects male. Any other value, including the 0 that onSaveClicked
                // writes for female, selects female.
                if (petInfo4 != null && petInfo4.getPetSex() == 1) {
                    ShwwAddPetFragmentBinding binding6 = this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.tvGenderMan.setSelected(true);
                } else {
                    ShwwAddPetFragmentBinding binding7 = this.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.tvGenderWoman.setSelected(true);
                }
                ShwwPetDataEntity petInfo5 = this.editPetInfo;
                // Status 1 means alive, shown by tvStatusNo. Otherwise the dead option is
                // selected, and the status date must be non-null or checkNotNull throws.
                if (petInfo5 != null && petInfo5.getPetStatus() == 1) {
                    ShwwAddPetFragmentBinding binding8 = this.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.tvStatusNo.setSelected(true);
                    ShwwAddPetFragmentBinding binding9 = this.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.vStatusDate.setVisibility(View.GONE);
                } else {
                    ShwwAddPetFragmentBinding binding10 = this.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding10.tvStatus.setSelected(true);
                    ShwwAddPetFragmentBinding binding11 = this.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.vStatusDate.setVisibility(View.VISIBLE);
                    ShwwAddPetFragmentBinding binding12 = this.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = binding12.tvStatusDay;
                    ShwwPetDataEntity petInfo6 = this.editPetInfo;
                    Long statusDate = petInfo6 != null ? petInfo6.getStatusDate() : null;
                    Intrinsics.checkNotNull(statusDate);
                    // Shown as yyyy.MM.dd, the same form onDatePicked writes, so a loaded label
                    // and a picked label look alike.
                    textView2.setText(DateUtils.INSTANCE.format(statusDate.longValue(), "yyyy.MM.dd"));
                }
                ShwwPetDataEntity petInfo7 = this.editPetInfo;
                Double petWeight = petInfo7 != null ? petInfo7.getPetWeight() : null;
                // In edit mode the weight, unit, at-home date and birth date must all be non-null;
                // each checkNotNull here and below throws otherwise.
                Intrinsics.checkNotNull(petWeight);
                double weight = petWeight.doubleValue();
                ShwwPetDataEntity petInfo8 = this.editPetInfo;
                String weightUnit = petInfo8 != null ? petInfo8.getWeightUnit() : null;
                // The stored weight is in grams; show it in the stored unit
                if (weightUnit != null) {
                    // Each hash test is confirmed with equals, so only exactly "g", "kg" or "斤"
                    // match. For example 4500 g stored with kg shows 4.5, and with 斤 shows 9.0.
                    // Any other unit shows the gram value unchanged.
                    int hashCode = weightUnit.hashCode();
                    if (hashCode != 103) {
                        if (hashCode != 3420) {
                            if (hashCode == 26020 && weightUnit.equals("斤")) {
                                weight /= 500;
                            }
                        } else if (weightUnit.equals("kg")) {
                            weight /= 1000;
                        }
                    } else if (weightUnit.equals("g")) {
                    }
                }
                ShwwAddPetFragmentBinding binding13 = this.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf of a double always has a decimal part, so 500 g stored with unit
                // g shows as 500.0.
                binding13.editWeight.setText(Editable.Factory.getInstance().newEditable(String.valueOf(weight)));
                ShwwAddPetFragmentBinding binding14 = this.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // tvWeightUnit and tvUnit both show the unit; onWeightUnitClicked always updates
                // the two together.
                TextView textView3 = binding14.tvWeightUnit;
                ShwwPetDataEntity petInfo9 = this.editPetInfo;
                textView3.setText(petInfo9 != null ? petInfo9.getWeightUnit() : null);
                ShwwAddPetFragmentBinding binding15 = this.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = binding15.tvUnit;
                ShwwPetDataEntity petInfo10 = this.editPetInfo;
                textView4.setText(petInfo10 != null ? petInfo10.getWeightUnit() : null);
                ShwwPetDataEntity petInfo11 = this.editPetInfo;
                String weightUnit2 = petInfo11 != null ? petInfo11.getWeightUnit() : null;
                Intrinsics.checkNotNull(weightUnit2);
                // weightUnit must match the unit the text is shown in, because getWeightInGrams
                // and the unit dialog read editWeight in this unit.
                this.weightUnit = weightUnit2;
                ShwwAddPetFragmentBinding binding16 = this.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView5 = binding16.tvAthomeDay;
                ShwwPetDataEntity petInfo12 = this.editPetInfo;
                Long athomeDate = petInfo12 != null ? petInfo12.getAthomeDate() : null;
                Intrinsics.checkNotNull(athomeDate);
                textView5.setText(DateUtils.INSTANCE.format(athomeDate.longValue(), "yyyy.MM.dd"));
                ShwwAddPetFragmentBinding binding17 = this.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView6 = binding17.tvDateOfBirth;
                ShwwPetDataEntity petInfo13 = this.editPetInfo;
                Long dateOfBirth = petInfo13 != null ? petInfo13.getDateOfBirth() : null;
                Intrinsics.checkNotNull(dateOfBirth);
                textView6.setText(DateUtils.INSTANCE.format(dateOfBirth.longValue(), "yyyy.MM.dd"));
                ShwwPetDataEntity petInfo14 = this.editPetInfo;
                // The deceased date is copied only when present. For a living pet the field keeps
                // its creation time, and the picker opens there.
                if ((petInfo14 != null ? petInfo14.getStatusDate() : null) != null) {
                    ShwwPetDataEntity petInfo15 = this.editPetInfo;
                    Long statusDate2 = petInfo15 != null ? petInfo15.getStatusDate() : null;
                    Intrinsics.checkNotNull(statusDate2);
                    this.deceasedDate = statusDate2.longValue();
                }
                // Copying the stored dates makes each picker open at the saved value, and it makes
                // an unchanged form save the same dates again.
                ShwwPetDataEntity petInfo16 = this.editPetInfo;
                Long athomeDate2 = petInfo16 != null ? petInfo16.getAthomeDate() : null;
                Intrinsics.checkNotNull(athomeDate2);
                this.athomeDate = athomeDate2.longValue();
                ShwwPetDataEntity petInfo17 = this.editPetInfo;
                Long dateOfBirth2 = petInfo17 != null ? petInfo17.getDateOfBirth() : null;
                Intrinsics.checkNotNull(dateOfBirth2);
                this.birthDate = dateOfBirth2.longValue();
                ShwwAddPetFragmentBinding binding18 = this.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding18.ivDelete.setVisibility(View.VISIBLE);
                ShwwAddPetFragmentBinding binding19 = this.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding19.vPosition.setVisibility(View.VISIBLE);
                ShwwAddPetFragmentBinding binding20 = this.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView7 = binding20.tvPosition;
                ShwwPetDataEntity petInfo18 = this.editPetInfo;
                // Position 1 shows "在身边". Any other value, or a null entity, shows "去宠星了".
                // onSaveClicked maps the text back to the same numbers.
                textView7.setText((petInfo18 == null || petInfo18.getPosition() != 1) ? "去宠星了" : "在身边");
                ShwwAddPetFragmentBinding binding21 = this.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText2 = binding21.editIntroduction;
                ShwwPetDataEntity petInfo19 = this.editPetInfo;
                editText2.setText(Editable.Factory.getInstance().newEditable(petInfo19 != null ? petInfo19.getIntroduction() : null));
                // Returning here skips the defaults below.
                return;
            }
        }
        // Defaults for a new pet. Name, weight, dates and introduction are not set here, so the
        // date labels get filled only through onDatePicked.
        ShwwAddPetFragmentBinding binding22 = this.binding;
        if (binding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding22.ivDelete.setVisibility(View.GONE);
        ShwwAddPetFragmentBinding binding23 = this.binding;
        if (binding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding23.tvGenderMan.setSelected(true);
        ShwwAddPetFragmentBinding binding24 = this.binding;
        if (binding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding24.tvStatusNo.setSelected(true);
        ShwwAddPetFragmentBinding binding25 = this.binding;
        if (binding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding25.vStatusDate.setVisibility(View.GONE);
        ShwwAddPetFragmentBinding binding26 = this.binding;
        if (binding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding26.vPosition.setVisibility(View.GONE);
    }

    /**
     * Opens the gallery at once when read and write storage permissions are both held. Otherwise
     * it requests camera and both storage permissions under request code 11, and
     * onRequestPermissionsResult then decides whether the picker opens.
     */
    protected final void checkPermissionsAndPick() {
        if (PermissionChecker.checkSelfPermission(requireContext(),
                "android.permission.READ_EXTERNAL_STORAGE")
                && PermissionChecker.checkSelfPermission(requireContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            openImagePicker();
        } else {
            requestPermissions(
                    new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 11);
        }
    }

    // Decodes the image scaled down so that neither side is much larger than 800 px
    public final Bitmap decodeSampledBitmap(String srcPath) {
        Intrinsics.checkNotNullParameter(srcPath, "srcPath");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        float width = outWidth;
        // The sample size is the larger side ratio to 800, rounded. A 4000 x 3000 image gives
        // max(5.0, 3.75) = 5. A 1000 x 900 image gives round(1.25) = 1 and decodes at full size.
        options.inSampleSize = width > 800.0F || outHeight > 800.0F
                ? Math.round(Math.max(width / 800.0F, outHeight / 800.0F)) : 1;
        // The same options object is reused, so the second decode applies the computed
        // inSampleSize and returns pixels.
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(srcPath, options);
        // decodeFile returns null for a file it cannot decode, and this check then throws;
        // loadPickedImage catches that.
        Intrinsics.checkNotNullExpressionValue(decodeFile, "decodeFile(srcPath, options)");
        return decodeFile;
    }

    /**
     * Creates the shared picker with year, month and day columns. Each confirmed pick goes to
     * onDatePicked.
     */
    private final void initDatePicker() {
        ShwwAddPetFragment fragment = this;
        TimePicker.Builder builder = new TimePicker.Builder(requireContext(), TimePicker.TYPE_YEAR | TimePicker.TYPE_MONTH | TimePicker.TYPE_DAY,
                (picker, date) -> onDatePicked(fragment, picker, date));
        // The upper bound is read once, when the picker is built, so later picks cannot go past
        // the moment the picker was first opened.
        builder.setRangDate(1514736000000L, System.currentTimeMillis());
        builder.setSelectedDate(this.pickedDate);
        // The interceptor runs configurePickerView for every wheel the builder creates.
        builder.setInterceptor((pickerView, params) -> configurePickerView(fragment, pickerView, params));
        this.datePicker = builder.create();
    }

    /**
     * Turns a gallery URI into the avatar. It streams the content into a cache file named after
     * the current time, decodes that file down-sampled, then stores and shows the bitmap. A null
     * URI or null stream returns quietly. Any exception is printed and leaves photoBitmap as it
     * was.
     */
    private final void loadPickedImage(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            InputStream openInputStream = requireContext().getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return;
            }
            // decodeSampledBitmap takes a file path and reads it twice, so the content is first
            // copied into a real file.
            File file = new File(requireContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            IoUtils.instance.copy(openInputStream, fileOutputStream);
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "tempFile.path");
            Bitmap decodedBitmap = decodeSampledBitmap(path);
            this.photoBitmap = decodedBitmap;
            ShwwAddPetFragmentBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivHead.setImageBitmap(decodedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an image pick narrowed by the MIME types extra to JPEG and PNG. The result returns to
     * onActivityResult under request code 10020.
     */
    private final void openImagePicker() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        startActivityForResult(intent, 10020);
    }

    /**
     * Writes the bitmap as a PNG into the app's external Pictures directory and returns that file.
     * It returns null when the directory is unavailable or cannot be created, when compression
     * fails, or when an IOException occurs.
     */
    private final File saveBitmapToFile(Bitmap bitmap) {
        File externalFilesDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalFilesDir == null) {
            return null;
        }
        // A directory that is missing and cannot be created is handled like having no storage.
        if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
            externalFilesDir = null;
        }
        if (externalFilesDir == null) {
            return null;
        }
        // The time-based name gives each save its own file, so a later save does not overwrite the
        // file an earlier entity points to.
        File file = new File(externalFilesDir, "photo_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            File result;
            try {
                // PNG is lossless, so the quality value 100 does not change the output.
                boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                // A false return from compress yields null, which onSaveClicked handles like any
                // failed save.
                result = compress ? file : null;
            } catch (Throwable e) {
                // closeFinally closes the stream on the error path as well, and then the original
                // throwable is rethrown, so an IOException still reaches the catch below.
                CloseableKt.closeFinally(fileOutputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Records which date row asked, loads that row's stored date as the selection and shows the
     * picker. Reopening a row therefore starts at that row's last value, not another row's.
     * Targets outside 1 to 3 leave pickedDate unchanged.
     */
    private final void showDatePicker(int target) {
        if (this.datePicker == null) {
            initDatePicker();
        }
        // This must be set before show, because onDatePicked reads it to choose which field and
        // label to update.
        this.datePickerTarget = target;
        if (target == 1) {
            this.pickedDate = this.deceasedDate;
        } else if (target == 2) {
            this.pickedDate = this.athomeDate;
        } else if (target == 3) {
            this.pickedDate = this.birthDate;
        }
        TimePicker picker = this.datePicker;
        if (picker != null) {
            // The selection is set on every show because one picker serves all three rows.
            picker.setSelectedDate(this.pickedDate);
        }
        TimePicker picker2 = this.datePicker;
        if (picker2 != null) {
            picker2.show();
        }
    }

    /**
     * Styles each wheel column the same way: a new center decoration with a line color, five
     * visible rows and a pair of colors.
     */
    private static final void configurePickerView(ShwwAddPetFragment fragment, PickerView pickerView, LinearLayout.LayoutParams params) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(fragment.requireContext());
        decoration.setLineColor(Color.parseColor("#99000000"));
        pickerView.setCenterDecoration(decoration);
        pickerView.setVisibleItemCount(5);
        pickerView.setColor(-13421773, -6710887);
    }

    /**
     * Selects alive, clears dead and hides the status-date row. deceasedDate is kept, but
     * onSaveClicked stores no status date while alive is selected.
     */
    private static final void onAliveClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwAddPetFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvStatusNo.setSelected(true);
        ShwwAddPetFragmentBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.tvStatus.setSelected(false);
        ShwwAddPetFragmentBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.vStatusDate.setVisibility(View.GONE);
    }

    /**
     * Target 2 sends the next pick to athomeDate and tvAthomeDay.
     */
    private static final void onAthomeDateClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showDatePicker(2);
    }

    /**
     * Tapping the avatar goes through the permission check before the gallery opens.
     */
    private static final void onAvatarClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.checkPermissionsAndPick();
    }

    /**
     * Leaves without saving, so nothing entered in the form is kept.
     */
    private static final void onBackClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigator().navigateBack();
    }

    /**
     * Target 3 sends the next pick to birthDate and tvDateOfBirth.
     */
    private static final void onBirthDateClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showDatePicker(3);
    }

    /**
     * Stores the picked date's milliseconds in the field chosen by datePickerTarget and shows it
     * as yyyy.MM.dd in that row. A target outside 1 to 3 changes nothing. onSaveClicked checks the
     * label for text but saves the field.
     */
    private static final void onDatePicked(ShwwAddPetFragment fragment, TimePicker picker, Date date) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(date, "date");
        int target = fragment.datePickerTarget;
        if (target != 1) {
            if (target != 2) {
                if (target != 3) {
                    return;
                }
                fragment.birthDate = date.getTime();
                ShwwAddPetFragmentBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvDateOfBirth;
                textView.setText(DateUtils.INSTANCE.format(fragment.birthDate, "yyyy.MM.dd"));
                return;
            }
            fragment.athomeDate = date.getTime();
            ShwwAddPetFragmentBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = binding2.tvAthomeDay;
            textView2.setText(DateUtils.INSTANCE.format(fragment.athomeDate, "yyyy.MM.dd"));
            return;
        }
        fragment.deceasedDate = date.getTime();
        ShwwAddPetFragmentBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = binding3.tvStatusDay;
        textView3.setText(DateUtils.INSTANCE.format(fragment.deceasedDate, "yyyy.MM.dd"));
    }

    /**
     * Selects dead, clears alive and shows the status-date row. tvStatusDay is not filled here, so
     * saving needs a picked deceased date unless bindPetData already put one in the label.
     */
    private static final void onDeadClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwAddPetFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvStatusNo.setSelected(false);
        ShwwAddPetFragmentBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.tvStatus.setSelected(true);
        ShwwAddPetFragmentBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.vStatusDate.setVisibility(View.VISIBLE);
    }

    /**
     * Target 1 sends the next pick to deceasedDate and tvStatusDay.
     */
    private static final void onDeceasedDateClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showDatePicker(1);
    }

    /**
     * Deletes only in edit mode with a pet present, then goes back. In every other case the tap
     * does nothing.
     */
    private static final void onDeleteClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isEdit) {
            ShwwPetDataEntity petInfo = fragment.editPetInfo;
            if (petInfo != null) {
                Intrinsics.checkNotNull(petInfo);
                PetDataStore.INSTANCE.deletePetData(petInfo);
                fragment.navigator().navigateBack();
            }
        }
    }

    /**
     * Male and female stay exclusive because each handler sets both views. onSaveClicked stores 1
     * when male is selected and 0 otherwise.
     */
    private static final void onFemaleClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwAddPetFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvGenderMan.setSelected(false);
        ShwwAddPetFragmentBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.tvGenderWoman.setSelected(true);
    }

    private static final void onMaleClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwAddPetFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvGenderMan.setSelected(true);
        ShwwAddPetFragmentBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.tvGenderWoman.setSelected(false);
    }

    /**
     * Opens the position dialog with the current label and writes the choice back as text. Index 0
     * shows "在身边", which onSaveClicked stores as position 1. Any other index shows "去宠星了", which
     * is stored as 0.
     */
    private static final void onPositionClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwAddPetFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShwwPetPositionDialogFragment.Companion.show(fragment.requireActivity(), 1, binding.tvPosition.getText().toString(), position -> {
            TextView textView;
            String text;
            if (position == 0) {
                ShwwAddPetFragmentBinding positionBinding = getBinding(fragment);
                if (positionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textView = positionBinding.tvPosition;
                text = "在身边";
            } else {
                ShwwAddPetFragmentBinding positionBinding2 = getBinding(fragment);
                if (positionBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textView = positionBinding2.tvPosition;
                text = "去宠星了";
            }
            textView.setText(text);
            return Unit.INSTANCE;
        });
    }

    /**
     * Checks the inputs in order and stops at the first failure with the same toast. Then it
     * builds a ShwwPetDataEntity from the controls and fields, stores it, adds a weight record
     * when needed and goes back.
     */
    private static final void onSaveClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Passes when an edited pet is present, or in add mode when a photo has been picked. Edit
        // mode without editPetInfo fails here.
        if (fragment.editPetInfo != null || !fragment.isEdit && fragment.photoBitmap != null) {
            ShwwAddPetFragmentBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Name and variety must be non-empty. Whitespace counts as content because the text is
            // not trimmed.
            if (binding.editName.getText().toString().length() > 0) {
                ShwwAddPetFragmentBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding1.tvVariety.getText().toString().length() > 0) {
                    ShwwAddPetFragmentBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // If alive is not selected, dead must be, and its date label must hold text,
                    // since onDeadClicked alone leaves the label empty.
                    if (!binding2.tvStatusNo.isSelected()) {
                        ShwwAddPetFragmentBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (!binding3.tvStatus.isSelected()) {
                            Toast.makeText(fragment.requireContext(), "请完整填写内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ShwwAddPetFragmentBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CharSequence statusText = binding4.tvStatusDay.getText();
                        Intrinsics.checkNotNullExpressionValue(statusText, "binding.tvStatusDay.text");
                        if (!(statusText.length() > 0)) {
                            Toast.makeText(fragment.requireContext(), "请完整填写内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    ShwwAddPetFragmentBinding binding5 = fragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The weight must parse as a double. This also keeps the parseDouble calls in
                    // getWeightInGrams from throwing.
                    if (StringsKt.toDoubleOrNull(binding5.editWeight.getText().toString()) != null) {
                        ShwwAddPetFragmentBinding binding6 = fragment.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CharSequence athomeText = binding6.tvAthomeDay.getText();
                        Intrinsics.checkNotNullExpressionValue(athomeText, "binding.tvAthomeDay.text");
                        // Both date labels must be filled. In add mode, only onDatePicked writes
                        // them.
                        if (athomeText.length() > 0) {
                            ShwwAddPetFragmentBinding binding7 = fragment.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CharSequence birthText = binding7.tvDateOfBirth.getText();
                            Intrinsics.checkNotNullExpressionValue(birthText, "binding.tvDateOfBirth.text");
                            if (birthText.length() > 0) {
                                // The position row is shown only for an existing pet, so its text
                                // is required only in edit mode.
                                if (fragment.isEdit) {
                                    ShwwAddPetFragmentBinding binding8 = fragment.binding;
                                    if (binding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    CharSequence positionText = binding8.tvPosition.getText();
                                    Intrinsics.checkNotNullExpressionValue(positionText, "binding.tvPosition.text");
                                    if (!(positionText.length() > 0)) {
                                        Toast.makeText(fragment.requireContext(), "请完整填写内容", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                ShwwAddPetFragmentBinding binding9 = fragment.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The introduction is required as well.
                                if (binding9.editIntroduction.getText().toString().length() > 0) {
                                    Bitmap photo = fragment.photoBitmap;
                                    String headPath;
                                    // A new photo is written to storage. If that fails, add mode
                                    // stops with the toast, while edit mode keeps the stored head.
                                    // Without a new photo the stored head is kept.
                                    if (photo != null) {
                                        File savedFile = fragment.saveBitmapToFile(photo);
                                        if (savedFile != null) {
                                            headPath = savedFile.getPath();
                                        } else {
                                            if (!fragment.isEdit) {
                                                Toast.makeText(fragment.requireContext(), "请完整填写内容", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            ShwwPetDataEntity petInfo = fragment.editPetInfo;
                                            headPath = petInfo != null ? petInfo.getHead() : null;
                                        }
                                    } else {
                                        ShwwPetDataEntity petInfo = fragment.editPetInfo;
                                        headPath = petInfo != null ? petInfo.getHead() : null;
                                    }
                                    ShwwPetDataEntity petInfo1 = fragment.editPetInfo;
                                    // Edit mode keeps the pet's id. A new pet takes the current
                                    // time in milliseconds as its id.
                                    long petId = petInfo1 != null ? petInfo1.getPetId() : System.currentTimeMillis();
                                    // A null head, for example from an edited entity that has
                                    // none, throws here.
                                    Intrinsics.checkNotNull(headPath);
                                    ShwwAddPetFragmentBinding binding10 = fragment.binding;
                                    if (binding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    String name = binding10.editName.getText().toString();
                                    ShwwAddPetFragmentBinding binding11 = fragment.binding;
                                    if (binding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    String variety = binding11.tvVariety.getText().toString();
                                    ShwwAddPetFragmentBinding binding12 = fragment.binding;
                                    if (binding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    int sex = binding12.tvGenderMan.isSelected() ? 1 : 0;
                                    ShwwAddPetFragmentBinding binding13 = fragment.binding;
                                    if (binding13 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Status 1 means alive. The deceased date is stored only when
                                    // dead is selected, and otherwise it is null.
                                    int status = binding13.tvStatusNo.isSelected() ? 1 : 0;
                                    ShwwAddPetFragmentBinding binding14 = fragment.binding;
                                    if (binding14 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Long statusDate = binding14.tvStatus.isSelected() ? Long.valueOf(fragment.deceasedDate) : null;
                                    // The weight text was checked above to be a number.
                                    double weightInGrams = fragment.getWeightInGrams();
                                    // The unit is saved with the entity so that bindPetData can
                                    // convert the grams back for display.
                                    String unit = fragment.weightUnit;
                                    long athome = fragment.athomeDate;
                                    long birth = fragment.birthDate;
                                    ShwwAddPetFragmentBinding binding15 = fragment.binding;
                                    if (binding15 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    CharSequence positionText2 = binding15.tvPosition.getText();
                                    Intrinsics.checkNotNullExpressionValue(positionText2, "binding.tvPosition.text");
                                    int position;
                                    // An empty position label stores 1. Only the exact text "去宠星了"
                                    // stores 0.
                                    if (positionText2.length() > 0) {
                                        ShwwAddPetFragmentBinding binding16 = fragment.binding;
                                        if (binding16 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        position = Intrinsics.areEqual(binding16.tvPosition.getText(), "去宠星了") ? 0 : 1;
                                    } else {
                                        position = 1;
                                    }
                                    ShwwAddPetFragmentBinding binding17 = fragment.binding;
                                    if (binding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    String introduction = binding17.editIntroduction.getText().toString();
                                    ShwwPetDataEntity entity = new ShwwPetDataEntity(petId, headPath, name, variety, sex,
                                            status, statusDate, weightInGrams, unit, athome, birth, position,
                                            introduction, 0);
                                    PetDataStore petDataStore = PetDataStore.INSTANCE;
                                    // The entity carries the existing petId in edit mode and a
                                    // fresh one in add mode.
                                    petDataStore.addPetData(entity);
                                    // An unchanged weight on edit adds no new weight record
                                    if (fragment.isEdit) {
                                        if (fragment.editPetInfo == null) {
                                            fragment.navigator().navigateBack();
                                            return;
                                        }
                                        // For example, a weight loaded from 4500 g as 4.5 kg and
                                        // saved unchanged gives 4500.0 again and adds no record.
                                        // Entering 5 gives 5000.0, and a record is added.
                                        double petWeight = entity.getPetWeight();
                                        ShwwPetDataEntity petInfo2 = fragment.editPetInfo;
                                        if (Intrinsics.areEqual(petWeight, petInfo2 != null ? Double.valueOf(petInfo2.getPetWeight()) : null)) {
                                            fragment.navigator().navigateBack();
                                            return;
                                        }
                                    }
                                    // Add mode always reaches this line, so each new pet gets a
                                    // first weight record stamped with the current time.
                                    petDataStore.saveWeightInfo(entity.getPetId(), new ShwwWeightInfoEntity(System.currentTimeMillis(), entity.getPetWeight()));
                                    fragment.navigator().navigateBack();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any check above fails.
        Toast.makeText(fragment.requireContext(), "请完整填写内容", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows whatever was posted on "changePetVariety", using its toString text as the variety.
     */
    private static final void onVarietyChanged(ShwwAddPetFragment fragment, Object variety) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwAddPetFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvVariety.setText(variety.toString());
    }

    /**
     * Opens the variety route with the current variety, or with "英国短毛猫" when none is set yet, as
     * the currentVariety argument.
     */
    private static final void onVarietyClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwAddPetFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text = binding.tvVariety.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.tvVariety.text");
        if (text.length() > 0) {
            Navigator navigator = fragment.navigator();
            ShwwAddPetFragmentBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            navigator.navigate("/module_flavors/petvariety",
                    MapsKt.mapOf(TuplesKt.to("currentVariety", binding1.tvVariety.getText().toString())));
            return;
        }
        fragment.navigator().navigate("/module_flavors/petvariety",
                MapsKt.mapOf(TuplesKt.to("currentVariety", "英国短毛猫")));
    }

    /**
     * Opens the unit dialog with the current unit. Choosing the same unit does nothing. Choosing a
     * different unit converts the entered number through grams, then switches weightUnit and both
     * unit labels.
     */
    private static final void onWeightUnitClicked(ShwwAddPetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShwwPetInfoSelectedDialogFragment.Companion.show(fragment.requireActivity(), 1, fragment.weightUnit, unit -> {
            Intrinsics.checkNotNullParameter(unit, "unit");
            // getWeightUnit still returns the old unit here.
            if (!Intrinsics.areEqual(unit, getWeightUnit(fragment))) {
                ShwwAddPetFragmentBinding unitBinding = getBinding(fragment);
                if (unitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = unitBinding.editWeight.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.editWeight.text");
                // Convert the entered weight into the newly selected unit; text that is no number,
                // such as a lone ".", stays as it is.
                if (StringsKt.toDoubleOrNull(text.toString()) != null) {
                    // This must run before setWeightUnit below, because it reads the text in the
                    // old unit. For example, 4.5 in kg gives 4500.0 g, which becomes 9.0 in 斤 or
                    // 4500.0 in g.
                    double weightInGrams = computeWeightInGrams(fragment);
                    int hashCode = unit.hashCode();
                    if (hashCode != 103) {
                        if (hashCode != 3420) {
                            if (hashCode == 26020 && unit.equals("斤")) {
                                ShwwAddPetFragmentBinding unitBinding2 = getBinding(fragment);
                                if (unitBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                unitBinding2.editWeight.setText(Editable.Factory.getInstance().newEditable(String.valueOf(weightInGrams / 500)));
                            }
                        } else if (unit.equals("kg")) {
                            ShwwAddPetFragmentBinding unitBinding3 = getBinding(fragment);
                            if (unitBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            unitBinding3.editWeight.setText(Editable.Factory.getInstance().newEditable(String.valueOf(weightInGrams / 1000)));
                        }
                    } else if (unit.equals("g")) {
                        ShwwAddPetFragmentBinding unitBinding4 = getBinding(fragment);
                        if (unitBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        unitBinding4.editWeight.setText(Editable.Factory.getInstance().newEditable(String.valueOf(weightInGrams)));
                    }
                }
                // The unit switches even when the text was no number, or when the new unit has no
                // branch above; in those cases the text stays unconverted.
                setWeightUnit(fragment, unit);
                ShwwAddPetFragmentBinding unitBinding5 = getBinding(fragment);
                if (unitBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                unitBinding5.tvWeightUnit.setText(getWeightUnit(fragment));
                ShwwAddPetFragmentBinding unitBinding6 = getBinding(fragment);
                if (unitBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                unitBinding6.tvUnit.setText(getWeightUnit(fragment));
            }
            return Unit.INSTANCE;
        });
    }

    // Converts the entered weight to grams; one 斤 is 500 g
    private final double getWeightInGrams() {
        // Callers must first check that editWeight parses, because parseDouble throws
        // NumberFormatException. For example, 2.5 in kg gives 2500.0 and 3 in 斤 gives 1500.0. An
        // unknown unit returns 0.0 without reading the text.
        String unit = this.weightUnit;
        int hashCode = unit.hashCode();
        if (hashCode != 103) {
            if (hashCode != 3420) {
                if (hashCode == 26020 && unit.equals("斤")) {
                    ShwwAddPetFragmentBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return Double.parseDouble(binding.editWeight.getText().toString()) * 500;
                }
            } else if (unit.equals("kg")) {
                ShwwAddPetFragmentBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Double.parseDouble(binding.editWeight.getText().toString()) * 1000;
            }
        } else if (unit.equals("g")) {
            ShwwAddPetFragmentBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return Double.parseDouble(binding.editWeight.getText().toString());
        }
        return 0.0;
    }

    // Accessors used by the dialog callbacks
    public static final ShwwAddPetFragmentBinding getBinding(ShwwAddPetFragment fragment) {
        return fragment.binding;
    }

    public static final String getWeightUnit(ShwwAddPetFragment fragment) {
        return fragment.weightUnit;
    }

    public static final void setWeightUnit(ShwwAddPetFragment fragment, String unit) {
        fragment.weightUnit = unit;
    }

    public static final double computeWeightInGrams(ShwwAddPetFragment fragment) {
        return fragment.getWeightInGrams();
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. Inputs
     * arrive through the argument bundle instead.
     */
    public ShwwAddPetFragment() {
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bundle extras;
        // Only the two image results are handled; other request codes and non-OK results are
        // ignored.
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 10020 is the gallery pick; code 10021 carries a bitmap in the
        // "data" extra.
        if (requestCode == 10020 && resultCode == Activity.RESULT_OK && intent != null) {
            // getData carries the chosen image's URI, and loadPickedImage returns quietly when it
            // is null.
            loadPickedImage(intent.getData());
        } else if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap;
            // A 10021 result without a bitmap sets photoBitmap to null, dropping any earlier pick,
            // and leaves the shown image unchanged.
            if (intent == null || (extras = intent.getExtras()) == null) {
                bitmap = null;
            } else {
                bitmap = (Bitmap) extras.getParcelable("data");
            }
            this.photoBitmap = bitmap;
            if (bitmap != null) {
                ShwwAddPetFragmentBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.ivHead.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Inflates the layout without attaching it, since the fragment's container adds the returned
     * root. It stores the binding that every other method reads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ShwwAddPetFragmentBinding binding = ShwwAddPetFragmentBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "it");
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Handles only request code 11 from checkPermissionsAndPick. An empty result array, as when
     * the request is cancelled, does nothing. Otherwise only the first entry, the CAMERA
     * permission in that request, decides whether the picker opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {
            if (!(grantResults.length == 0)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                }
            }
        }
    }

    /**
     * bindPetData sets the form state before bindClickListeners wires the controls. Both read
     * binding, so initView must run after onCreateView.
     */
    @Override
    public void initView() {
        super.initView();
        bindPetData();
        bindClickListeners();
    }
}

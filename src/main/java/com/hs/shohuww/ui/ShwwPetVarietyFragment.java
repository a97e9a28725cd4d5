/*
 * Loads the variety categories from a JSON asset, lists them on the left and fills the right-hand
 * list through showVarieties, which both the category clicks and the search box's watcher call.
 * The two adapters are inner classes that read the fragment's selectedCategory and currentVariety
 * fields, so a change to either field only shows after the matching adapter is refreshed. initView
 * needs the binding, so it depends on BaseFragment calling it from onViewCreated, after
 * onCreateView has inflated the layout. A tap on a variety posts the name on the event bus and
 * pops this screen.
 */
package com.hs.shohuww.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetVarietyEntity;
import com.hs.shohuww.databinding.ShwwPetVarietyFragmentBinding;
import com.hs.shohuww.storage.IoUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.pp.vv.ui.utils.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Variety picker: categories on the left, their varieties on the right, and a search box over
 * all names. A picked name is posted on "changePetVariety" and the screen closes. Argument
 * "currentVariety" (String) marks the current one.
 */
@Route(path = "/module_flavors/petvariety")
public final class ShwwPetVarietyFragment extends BaseFragment {

    /**
     * Asset name, read by loadCategories and named in its failure message.
     */
    private static final String DATA_FILE = "pet_variety.json";

    private ShwwPetVarietyFragmentBinding binding;
    private final List<ShwwPetVarietyEntity> categories = new ArrayList<>();
    /**
     * Index into categories, starting at 0; CategoryAdapter compares each row against it, and
     * showVarieties reads it when the search box is empty.
     */
    private int selectedCategory;
    private String currentVariety;
    private final CategoryAdapter categoryAdapter = new CategoryAdapter();
    private final VarietyAdapter varietyAdapter = new VarietyAdapter();

    /**
     * The selected category is drawn white with orange text, the others grey.
     */
    public final class CategoryAdapter extends BaseQuickAdapter<ShwwPetVarietyEntity, BaseViewHolder> {
        public CategoryAdapter() {
            super(R.layout.shww_pet_variety_category_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull ShwwPetVarietyEntity item) {
            TextView title = holder.getView(R.id.tv_title);
            // The selection is found by looking up the item's position in categories, so the
            // adapter keeps no state of its own; the click handler therefore calls
            // notifyDataSetChanged so that every row is redrawn.
            boolean selected = categories.indexOf(item) == selectedCategory;
            title.setText(item.getCategory());
            title.setSelected(selected);
            title.setTextColor(selected ? 0xFFFF8A3D : 0xFF333333);
            title.setBackgroundColor(selected ? Color.WHITE : 0xFFF5F5F5);
        }
    }

    /**
     * The current variety is shown in orange.
     */
    public final class VarietyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public VarietyAdapter() {
            super(R.layout.shww_pet_variety_name_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull String item) {
            TextView name = holder.getView(R.id.tv_name);
            // A null currentVariety matches no row, so nothing is highlighted.
            boolean current = item.equals(currentVariety);
            name.setText(item);
            name.setSelected(current);
            name.setTextColor(current ? 0xFFFF8A3D : 0xFF333333);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ShwwPetVarietyFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle args = getArguments();
        // Opening without arguments leaves currentVariety null, so no category is chosen by it and
        // no name is highlighted.
        currentVariety = args == null ? null : args.getString("currentVariety");
        // The list is cleared before it is refilled, so a second initView on a recreated view does
        // not duplicate the categories.
        categories.clear();
        categories.addAll(loadCategories(requireContext()));
        // Opens on the category that holds the current variety, else on the first.
        selectedCategory = 0;
        // The loop does not break, so the last category that holds the variety wins; for example,
        // a name in categories 1 and 3 opens on 3.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getVarietylist().contains(currentVariety)) {
                selectedCategory = i;
            }
        }

        binding.ivBack.setOnClickListener(v -> navigator().navigateBack());

        binding.rvCategory.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setList(categories);
        // position is the adapter position, which equals the index in categories because the
        // adapter was given that same list.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedCategory = position;
            categoryAdapter.notifyDataSetChanged();
            // A chosen category ends any search; clearing the box shows that category.
            binding.editName.setText("");
            // This explicit refresh makes sure the list follows the new selection, whatever the
            // watcher has already done.
            showVarieties();
        });

        binding.rvVariety.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvVariety.setAdapter(varietyAdapter);
        varietyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In search mode the tapped name can come from any category, not only the selected
            // one.
            LiveEventBus.get("changePetVariety").post(varietyAdapter.getItem(position));
            navigator().navigateBack();
        });

        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showVarieties();
            }
        });
        // Fills the list once before any typing, with the initial category.
        showVarieties();
    }

    /**
     * With an empty search box the selected category's varieties are listed; otherwise every
     * name, of any category, that contains the typed text.
     */
    private void showVarieties() {
        List<String> names = new ArrayList<>();
        String query = binding.editName.getText().toString().trim();
        if (query.isEmpty()) {
            // This guard covers an asset holding an empty array, where index 0 would be out of
            // range.
            if (selectedCategory < categories.size()) {
                names.addAll(categories.get(selectedCategory).getVarietylist());
            }
        } else {
            for (ShwwPetVarietyEntity category : categories) {
                for (String name : category.getVarietylist()) {
                    // The match is a case-sensitive substring test on the trimmed query, and
                    // results follow the category order. For example, "ter" matches "Setter" but
                    // not "Terrier", and a name that sits in two categories is listed twice.
                    if (name.contains(query)) {
                        names.add(name);
                    }
                }
            }
        }
        varietyAdapter.setList(names);
    }

    /**
     * Reads the categories shipped in assets: a JSON array of {category, varietylist}.
     */
    private static List<ShwwPetVarietyEntity> loadCategories(Context context) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // Any failure here, such as a missing asset, is turned into the IllegalStateException
            // below.
            IoUtils.instance.copy(context.getAssets().open(DATA_FILE), bytes);
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            List<ShwwPetVarietyEntity> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // A missing "varietylist" or "category" key, or a value of the wrong type, throws
                // JSONException, so one bad entry fails the whole load rather than being skipped.
                JSONArray names = item.getJSONArray("varietylist");
                List<String> varieties = new ArrayList<>();
                for (int j = 0; j < names.length(); j++) {
                    varieties.add(names.getString(j));
                }
                list.add(new ShwwPetVarietyEntity(item.getString("category"), varieties));
            }
            return list;
        } catch (IOException | JSONException e) {
            // initView does not catch this exception, so unreadable data crashes the screen
            // instead of showing an empty picker.
            throw new IllegalStateException("Unreadable " + DATA_FILE, e);
        }
    }
}

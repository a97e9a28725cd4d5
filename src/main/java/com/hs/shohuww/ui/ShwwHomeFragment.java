/*
 * Shows the selected pet's profile and today's time entries for that pet, all read from
 * PetDataStore. On initView, setupAdapter creates the list adapter, resolves the selected pet
 * through loadSelectedPet and subscribes to store change events. loadSelectedPet sets
 * currentPetInfo and may write a fallback id back to the store. It then calls refreshPetViews,
 * which fills the header and ends in updateDailyList, so every pet change also rebuilds today's
 * list. currentPetInfo and timeEntries are shared with the inner adapter, which reads the pet name
 * while binding rows. Clicks post a tab value, open a route, or show an add-pet dialog when no pet
 * exists.
 */
package com.hs.shohuww.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.databinding.ShwwFragmentHomeBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;
import com.mm.pp.vv.ui.utils.Navigator;
import com.mm.pp.vv.ui.utils.data.TabJumpEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The ARouter path lets other modules open this fragment by path instead of by class.
 */
@Route(path = "/module_flavors/home")
public final class ShwwHomeFragment extends BaseFragment {

    /**
     * Set in onCreateView and used by every view method, so initView and anything it triggers must
     * run after the view is inflated.
     */
    private ShwwFragmentHomeBinding binding;

    /**
     * Null means the store holds no pets. Only loadSelectedPet assigns it, and the header, the
     * daily list and the click handlers all branch on it.
     */
    private ShwwPetDataEntity currentPetInfo;

    /**
     * This list object is reused: updateDailyList clears and refills it in place rather than
     * replacing it, and the same list is handed to the adapter.
     */
    private List<ShwwPetTimeEntity> timeEntries = new ArrayList<>();

    private ShwwHomeDailyAdapter homeDailyAdapter;

    /**
     * Nothing shown here reads this map; clearViewCache empties it when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShwwFragmentHomeBinding inflate = ShwwFragmentHomeBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void initView() {
        super.initView();
        setupAdapter();
        setupClickListeners();
    }

    public final List<ShwwPetTimeEntity> getTimeEntries() {
        return this.timeEntries;
    }

    public final ShwwPetDataEntity getCurrentPetInfo() {
        return this.currentPetInfo;
    }

    /**
     * Rows are created from a single item layout, and each row's only text is its title.
     */
    public final class ShwwHomeDailyAdapter extends BaseQuickAdapter<ShwwPetTimeEntity, BaseViewHolder> {
        public ShwwHomeDailyAdapter() {
            super(R.layout.shww_home_daily_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwPetTimeEntity item) {
            TextView titleView = holder.getView(R.id.tv_title);
            StringBuilder sb = new StringBuilder();
            // The pet is read live from the fragment at bind time, so rows bound after a pet
            // switch show the new name. Entries only reach this adapter while a pet is selected.
            ShwwPetDataEntity currentPetInfo = ShwwHomeFragment.this.getCurrentPetInfo();
            titleView.setText(sb.append(currentPetInfo == null ? null : currentPetInfo.getName()).append(' ').append(item.getNoteCategory()).toString());
        }
    }

    private final void setupAdapter() {
        ShwwHomeDailyAdapter shwwHomeDailyAdapter = new ShwwHomeDailyAdapter();
        // Stored before loadSelectedPet runs below, because that call ends in updateDailyList,
        // which may call setList on this field.
        this.homeDailyAdapter = shwwHomeDailyAdapter;
        shwwHomeDailyAdapter.setOnItemClickListener((adapter, view, position) -> onDailyItemClick(adapter, view, position));
        RecyclerView recyclerView = this.binding.rvDaily;
        recyclerView.setAdapter(this.homeDailyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Resolves the pet and fills the views once before any event observers exist, so the first
        // render does not wait for an event.
        loadSelectedPet();
        ShwwHomeFragment fragment = this;
        // Observers are bound to the view's lifecycle, so a recreated view adds no second set.
        // Pet list changes reload the selection, while time entry changes only rebuild today's
        // list.
        LiveEventBus.get("addPetDataSuccess").observe(getViewLifecycleOwner(), o -> onPetDataAdded(fragment, o));
        LiveEventBus.get("deletePetDataSuccess").observe(getViewLifecycleOwner(), o -> onPetDataDeleted(fragment, o));
        LiveEventBus.get("addPetTimeSuccess").observe(getViewLifecycleOwner(), o -> onPetTimeAdded(fragment, o));
        LiveEventBus.get("deletePetTimeSuccess").observe(getViewLifecycleOwner(), o -> onPetTimeDeleted(fragment, o));
        LiveEventBus.get("changeSelectedPetId").observe(getViewLifecycleOwner(), o -> onSelectedPetChanged(fragment, o));
    }

    /**
     * Posts 1, the same value that the daily cover, record and "more" views post. Any daily row
     * click leads to the same place regardless of position.
     */
    private static final void onDailyItemClick(BaseQuickAdapter adapter, View view, int position) {
        TabJumpEvent.postValue(1);
    }

    private static final void onPetDataAdded(ShwwHomeFragment this$0, Object obj) {
        this$0.loadSelectedPet();
    }

    private static final void onPetDataDeleted(ShwwHomeFragment this$0, Object obj) {
        this$0.loadSelectedPet();
    }

    private static final void onPetTimeAdded(ShwwHomeFragment this$0, Object obj) {
        this$0.updateDailyList();
    }

    private static final void onPetTimeDeleted(ShwwHomeFragment this$0, Object obj) {
        this$0.updateDailyList();
    }

    /**
     * Reloads unless a pet is loaded and the posted value equals its id boxed as a Long. If the
     * store has 5 and 7 and pet 5 is shown, posting 7 reloads. Posting 5 does nothing. With no pet
     * loaded, every post reloads.
     */
    private static final void onSelectedPetChanged(ShwwHomeFragment this$0, Object obj) {
        ShwwPetDataEntity petInfo = this$0.currentPetInfo;
        boolean changed = false;
        // areEqual uses equals, so a posted value that is not a Long, such as an Integer 5, never
        // matches and also triggers a reload.
        if (petInfo != null && (petInfo == null || !Intrinsics.areEqual(petInfo == null ? null : Long.valueOf(petInfo.getPetId()), obj))) {
            changed = true;
        }
        if (changed || petInfo == null) {
            this$0.loadSelectedPet();
        }
    }

    private final void setupClickListeners() {
        ShwwHomeFragment fragment = this;
        // Each handler that needs the fragment receives it explicitly. The static handlers reach
        // the navigator through it rather than through an implicit outer reference.
        this.binding.addPetView.setOnClickListener(view -> onAddPetClick(fragment, view));
        this.binding.switchPetView.setOnClickListener(view -> onSwitchPetClick(fragment, view));
        this.binding.dailyMoreView.setOnClickListener(view -> onDailyMoreClick(view));
        this.binding.weightView.setOnClickListener(view -> onWeightClick(fragment, view));
        this.binding.casebookView.setOnClickListener(view -> onCasebookClick(fragment, view));
        this.binding.ivDailyCover.setOnClickListener(view -> onDailyCoverClick(view));
        this.binding.dailyRecordView.setOnClickListener(view -> onDailyRecordClick(view));
        this.binding.noFertilityTipView.setOnClickListener(view -> onNoFertilityClick(fragment, view));
        this.binding.tabTwoEntryView.setOnClickListener(view -> onTabTwoEntryClick(view));
        this.binding.tip1View.setOnClickListener(view -> onTip1Click(fragment, view));
        this.binding.tip2View.setOnClickListener(view -> onTip2Click(fragment, view));
        this.binding.tip3View.setOnClickListener(view -> onTip3Click(fragment, view));
    }

    /**
     * The three tips and the no-fertility view all open the same picture route. They differ only
     * in the drawable id passed as imageResId.
     */
    private static final void onTip3Click(ShwwHomeFragment this$0, View it1) {
        this$0.navigator().navigate("/module_flavors/picture", MapsKt.mapOf(TuplesKt.to("imageResId", R.drawable.shww_ic_tip3_content)));
    }

    private static final void onTip2Click(ShwwHomeFragment this$0, View it1) {
        this$0.navigator().navigate("/module_flavors/picture", MapsKt.mapOf(TuplesKt.to("imageResId", R.drawable.shww_ic_tip2_content)));
    }

    private static final void onTip1Click(ShwwHomeFragment this$0, View it1) {
        this$0.navigator().navigate("/module_flavors/picture", MapsKt.mapOf(TuplesKt.to("imageResId", R.drawable.shww_ic_tip1_content)));
    }

    private static final void onTabTwoEntryClick(View it1) {
        // Unlike the daily views, which post 1, this entry posts 2.
        TabJumpEvent.postValue(2);
    }

    /**
     * Casebook and weight both need a pet. Without one, the add-pet dialog is shown, and its
     * callback opens the add route with isEdit false instead of opening the target page.
     */
    private static final void onCasebookClick(ShwwHomeFragment this$0, View it1) {
        if (this$0.currentPetInfo != null) {
            this$0.navigator().navigate("/module_flavors/casebook");
        } else {
            ShwwAddPetDialogFragment.Companion.show(this$0.requireActivity(), () -> {
                getRouterInstance(this$0).navigate("/module_flavors/addpet", MapsKt.mapOf(TuplesKt.to("isEdit", Boolean.FALSE)));
                return Unit.INSTANCE;
            });
        }
    }

    private static final void onDailyRecordClick(View it1) {
        TabJumpEvent.postValue(1);
    }

    private static final void onDailyCoverClick(View it1) {
        TabJumpEvent.postValue(1);
    }

    private static final void onDailyMoreClick(View it1) {
        TabJumpEvent.postValue(1);
    }

    private static final void onNoFertilityClick(ShwwHomeFragment this$0, View it1) {
        this$0.navigator().navigate("/module_flavors/picture", MapsKt.mapOf(TuplesKt.to("imageResId", R.drawable.shww_ic_no_fertility_content)));
    }

    private static final void onWeightClick(ShwwHomeFragment this$0, View it1) {
        if (this$0.currentPetInfo != null) {
            ShwwPetDataEntity petInfo = this$0.currentPetInfo;
            // This cannot fail here, since the branch already checked for null. The pet object
            // itself is passed to the weight route under the key currentPetInfo.
            Intrinsics.checkNotNull(petInfo);
            this$0.navigator().navigate("/module_flavors/weight", MapsKt.mapOf(TuplesKt.to("currentPetInfo", petInfo)));
        } else {
            ShwwAddPetDialogFragment.Companion.show(this$0.requireActivity(), () -> {
                getRouterInstance(this$0).navigate("/module_flavors/addpet", MapsKt.mapOf(TuplesKt.to("isEdit", Boolean.FALSE)));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * When a pet already exists, this view does nothing. Adding further pets goes through the
     * switch-pet dialog.
     */
    private static final void onAddPetClick(ShwwHomeFragment this$0, View it1) {
        if (this$0.currentPetInfo == null) {
            ShwwAddPetDialogFragment.Companion.show(this$0.requireActivity(), () -> {
                getRouterInstance(this$0).navigate("/module_flavors/addpet", MapsKt.mapOf(TuplesKt.to("isEdit", Boolean.FALSE)));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Picks the pet to show. An empty store clears the pet. A stored id of 0 means no choice yet,
     * so the first pet is used. A stored id that matches no pet also falls back to the first one.
     * For example, with pets 5 and 7 and a stored id of 9, pet 5 is shown and the stored id
     * becomes 5.
     */
    private final void loadSelectedPet() {
        if (PetDataStore.INSTANCE.getPetDataList().size() > 0) {
            if (PetDataStore.INSTANCE.getSelectedPetId() != 0L) {
                Iterator<ShwwPetDataEntity> it = PetDataStore.INSTANCE.getPetDataList().iterator();
                ShwwPetDataEntity found = null;
                while (it.hasNext()) {
                    ShwwPetDataEntity pet = it.next();
                    if (pet.getPetId() == PetDataStore.INSTANCE.getSelectedPetId()) {
                        found = pet;
                        break;
                    }
                }
                if (found != null) {
                    // Repeats the search above with the same condition, so selected is the same
                    // pet as found.
                    Iterator<ShwwPetDataEntity> selectedIterator = PetDataStore.INSTANCE.getPetDataList().iterator();
                    ShwwPetDataEntity selected = null;
                    while (selectedIterator.hasNext()) {
                        ShwwPetDataEntity pet = selectedIterator.next();
                        if (pet.getPetId() == PetDataStore.INSTANCE.getSelectedPetId()) {
                            selected = pet;
                            break;
                        }
                    }
                    this.currentPetInfo = selected;
                } else {
                    this.currentPetInfo = CollectionsKt.firstOrNull(PetDataStore.INSTANCE.getPetDataList());
                    ShwwPetDataEntity petInfo = this.currentPetInfo;
                    Long petId = petInfo == null ? null : Long.valueOf(petInfo.getPetId());
                    // The list was checked to be non-empty, so firstOrNull returns a pet here,
                    // unless that pet is null in the list.
                    Intrinsics.checkNotNull(petId);
                    PetDataStore.INSTANCE.setSelectedPetId(petId);
                }
            } else {
                this.currentPetInfo = CollectionsKt.firstOrNull(PetDataStore.INSTANCE.getPetDataList());
                ShwwPetDataEntity petInfo2 = this.currentPetInfo;
                Long petId2 = petInfo2 == null ? null : Long.valueOf(petInfo2.getPetId());
                Intrinsics.checkNotNull(petId2);
                PetDataStore.INSTANCE.setSelectedPetId(petId2);
            }
        } else {
            this.currentPetInfo = null;
        }
        // Runs on every path, including the empty one, so the header and the daily list always
        // match the new currentPetInfo.
        refreshPetViews();
    }

    /**
     * Counts elapsed 24-hour blocks and truncates, ignoring calendar days. Thirty-six hours ago
     * gives 1, and a moment just before midnight yesterday can give 0. A future timestamp gives a
     * negative count.
     */
    private final int daysSince(long timestamp) {
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timestamp);
    }

    /**
     * Uses the device's default time zone through Calendar.getInstance. Because the day of the
     * month is ignored, January 31 to February 1 of the same year counts as (0 * 12) + (1 - 0) = 1
     * month. A birth time later than now gives a negative result.
     */
    public final int monthsBetween(long startTime, long endTime) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        end.setTimeInMillis(endTime);
        int startYear = start.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH);
        int endYear = end.get(Calendar.YEAR);
        // MONTH is zero-based, and days are ignored. The
        // result is start minus end, so the caller passes now first and the birth time second. For
        // a birth in November (10) of one year and now in March (2) of the next: 12 + (2 - 10) = 8
        // - ... that is, 12 - 8 = 4 months.
        return ((startYear - endYear) * 12) + (startMonth - end.get(Calendar.MONTH));
    }

    private static final void onSwitchPetClick(ShwwHomeFragment this$0, View it1) {
        // Opens the chooser only when a pet is loaded. The dialog's result value decides between
        // the add and edit routes.
        if (this$0.currentPetInfo != null && PetDataStore.INSTANCE.getPetDataList().size() > 0) {
            ShwwHomeSelectedPetDialogFragment.Companion.show(this$0.requireActivity(), it -> {
                // 1 adds a new pet, anything else edits the current one
                if (((Number) it).intValue() != 1) {
                    getRouterInstance(this$0).navigate("/module_flavors/editpet");
                } else {
                    getRouterInstance(this$0).navigate("/module_flavors/addpet", MapsKt.mapOf(TuplesKt.to("isEdit", Boolean.FALSE)));
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Fills the pet header. When there is no pet, it swaps the detail rows for the hint and add
     * views. It always ends by rebuilding the daily list.
     */
    private final void refreshPetViews() {
        String sterilization;
        Long athomeDate = null;
        ShwwPetDataEntity petInfo = this.currentPetInfo;
        // With no pet, the hint and add views replace the pet detail rows.
        if (petInfo == null) {
            this.binding.ivPetHead.setImageResource(R.drawable.shww_head_normal_ic);
            this.binding.tvNoPetHint.setVisibility(View.VISIBLE);
            this.binding.noPetAddView.setVisibility(View.VISIBLE);
            this.binding.tvPetName.setVisibility(View.GONE);
            this.binding.tvPetAge.setVisibility(View.GONE);
            this.binding.tvPetVariety.setVisibility(View.GONE);
            this.binding.tvPetSterilization.setVisibility(View.GONE);
            this.binding.tvPetCompanion.setVisibility(View.GONE);
        } else {
            this.binding.ivPetHead.setImageURI(Uri.parse(petInfo == null ? null : petInfo.getHead()));
            this.binding.tvNoPetHint.setVisibility(View.GONE);
            this.binding.noPetAddView.setVisibility(View.GONE);
            this.binding.tvPetName.setVisibility(View.VISIBLE);
            this.binding.tvPetAge.setVisibility(View.VISIBLE);
            this.binding.tvPetVariety.setVisibility(View.VISIBLE);
            this.binding.tvPetSterilization.setVisibility(View.VISIBLE);
            this.binding.tvPetCompanion.setVisibility(View.VISIBLE);
            TextView textView = this.binding.tvPetName;
            ShwwPetDataEntity petInfo2 = this.currentPetInfo;
            textView.setText(petInfo2 == null ? null : petInfo2.getName());
            int sexIcon;
            ShwwPetDataEntity petInfo3 = this.currentPetInfo;
            // Sex value 1 selects the boy icon. Any other value, including unknown ones, selects
            // the girl icon.
            if (petInfo3 != null && petInfo3.getPetSex() == 1) {
                sexIcon = R.drawable.shww_ic_pet_boy;
            } else {
                sexIcon = R.drawable.shww_ic_pet_girl;
            }
            this.binding.tvPetName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), sexIcon), null);
            // Uses the default locale and time zone, so the birth date shown in the variety row
            // can shift by a day across zones.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ShwwPetDataEntity it = this.currentPetInfo;
            Long dateOfBirth = it == null ? null : it.getDateOfBirth();
            // Birth date and at-home date are boxed Longs. checkNotNull throws if a stored pet
            // lacks either one, and this aborts the whole header refresh.
            Intrinsics.checkNotNull(dateOfBirth);
            String birthDate = simpleDateFormat.format(new Date(dateOfBirth.longValue()));
            TextView textView2 = this.binding.tvPetVariety;
            StringBuilder sb = new StringBuilder();
            ShwwPetDataEntity petInfo4 = this.currentPetInfo;
            textView2.setText(sb.append(petInfo4 == null ? null : petInfo4.getVariety()).append("  |  ").append(birthDate).toString());
            long currentTimeMillis = System.currentTimeMillis();
            ShwwPetDataEntity petInfo5 = this.currentPetInfo;
            Long birthTime = petInfo5 == null ? null : petInfo5.getDateOfBirth();
            Intrinsics.checkNotNull(birthTime);
            // Now is passed first, matching monthsBetween's start-minus-end order, so the age
            // comes out positive for a past birth.
            int monthsBetween = monthsBetween(currentTimeMillis, birthTime);
            this.binding.tvPetAge.setText(Intrinsics.stringPlus("宠物年龄：", Integer.valueOf(monthsBetween)) + "个月");
            ShwwPetDataEntity petInfo6 = this.currentPetInfo;
            // Status 1 picks the second label. Any other value, and a null pet, picks the first.
            if (petInfo6 == null || petInfo6.getPetStatus() != 1) {
                sterilization = "已绝育";
            } else {
                sterilization = "未绝育";
            }
            this.binding.tvPetSterilization.setText(Intrinsics.stringPlus("绝育状态：", sterilization));
            TextView textView3 = this.binding.tvPetCompanion;
            StringBuilder append = new StringBuilder().append("陪伴时光：已经陪伴你");
            ShwwPetDataEntity petInfo7 = this.currentPetInfo;
            if (petInfo7 != null) {
                athomeDate = petInfo7.getAthomeDate();
            }
            Intrinsics.checkNotNull(athomeDate);
            // The companion day count comes from daysSince, so it uses elapsed 24-hour blocks
            // rather than calendar dates.
            textView3.setText(append.append(daysSince(athomeDate.longValue())).append("天啦～").toString());
        }
        updateDailyList();
    }

    /**
     * Rebuilds today's entries for the current pet and sets the daily section's visibility. It
     * runs on its own for time-entry events and as the last step of refreshPetViews.
     */
    private final void updateDailyList() {
        this.timeEntries.clear();
        // Both sides of the date check are formatted to the same day string. An entry therefore
        // counts as today when its add time falls on the same local date, whatever its hour.
        String today = DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy-MM-dd");
        if (PetDataStore.INSTANCE.getPetTimeList().size() > 0 && this.currentPetInfo != null) {
            for (ShwwPetTimeEntity item : PetDataStore.INSTANCE.getPetTimeList()) {
                if (Intrinsics.areEqual(DateUtils.INSTANCE.format(item.getAddDate(), "yyyy-MM-dd"), today)) {
                    ShwwPetDataEntity petInfo = getCurrentPetInfo();
                    // Entries for other pets are skipped, so switching pets changes the list even
                    // when the store's time entries are unchanged.
                    if (petInfo != null && item.getPetId() == petInfo.getPetId()) {
                        getTimeEntries().add(item);
                    }
                }
            }
        }
        // This tip depends on the store's pet count rather than on currentPetInfo, although
        // loadSelectedPet keeps the two in step.
        if (PetDataStore.INSTANCE.getPetDataList().size() > 0) {
            this.binding.addPetTipView.setVisibility(View.GONE);
        } else {
            this.binding.addPetTipView.setVisibility(View.VISIBLE);
        }
        if (this.currentPetInfo != null) {
            this.binding.tvDailyTitle.setVisibility(View.VISIBLE);
            TextView textView = this.binding.tvDailyTitle;
            ShwwPetDataEntity petInfo = this.currentPetInfo;
            // A null name gives an empty prefix here, unlike the row titles built by the adapter.
            String petName = "";
            if (petInfo != null) {
                String name = petInfo.getName();
                if (name != null) {
                    petName = name;
                }
            }
            StringBuilder sb = new StringBuilder();
            textView.setText(sb.append(petName).append("的日常").toString());
            AppCompatImageView appCompatImageView = this.binding.ivDailyCover;
            ShwwPetDataEntity petInfo2 = this.currentPetInfo;
            appCompatImageView.setImageURI(Uri.parse(petInfo2 == null ? null : petInfo2.getHead()));
        } else {
            this.binding.tvDailyTitle.setVisibility(View.GONE);
            this.binding.ivDailyCover.setImageResource(R.drawable.shww_bg_daily);
        }
        // The adapter receives the list only when it has entries. With none, the whole layout is
        // hidden instead, and the date label keeps its previous text.
        if (this.timeEntries.size() > 0) {
            this.binding.dailyListLayout.setVisibility(View.VISIBLE);
            this.binding.tvDailyDate.setText(today);
            this.homeDailyAdapter.setList(this.timeEntries);
            this.homeDailyAdapter.notifyDataSetChanged();
            return;
        }
        this.binding.dailyListLayout.setVisibility(View.GONE);
    }

    /**
     * Public and static so the dialog callbacks can get the navigator from the fragment they were
     * given.
     */
    public static final Navigator getRouterInstance(ShwwHomeFragment fragment) {
        return fragment.navigator();
    }
}

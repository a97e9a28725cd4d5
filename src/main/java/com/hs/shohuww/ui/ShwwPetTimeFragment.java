/*
 * Shows the stored pet time records on one screen, filtered by a horizontal row of pet tabs and by
 * one of three views: all records of the chosen pet, the records of one day picked on a day
 * calendar, or a month calendar whose painter receives the records. loadPetCategories rebuilds the
 * tab row from PetDataStore and then calls refreshTimeList. refreshTimeList rebuilds petTimes from
 * selectedPet, tabMode and selectedDate, resets the record selection, and pushes the result to the
 * list and, in month view, to the painter. Tab clicks, category clicks, calendar callbacks and
 * four LiveEventBus events all lead into these two methods.
 */
package com.hs.shohuww.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.databinding.ShwwPetTimeFragmentBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;
import com.mm.pp.vv.ui.utils.Navigator;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import calendar.app.ui.decorator.PetTimeDecorator;
import calendar.widget.enumeration.DateChangeBehavior;
import calendar.widget.listener.OnCalendarChangedListener;

/**
 * 宠物记录页：按宠物分类筛选，支持全部 / 按天 / 按月三种查看方式，以及记录的选中删除。
 */
@Route(path = "/module_flavors/pettime")
public final class ShwwPetTimeFragment extends BaseFragment {

    /**
     * View binding created in onCreateView and read by every method that touches views. Any such
     * method throws UninitializedPropertyAccessException through Intrinsics if this is still null,
     * so no view work may run before onCreateView.
     */
    private ShwwPetTimeFragmentBinding binding;

    /** 列表模式类型：{@code 1} 全部、{@code 2} 日历选日、{@code 3} 月视图 */
    private int tabMode = 1;

    /** 是否处于列表选中删除模式 */
    private boolean selectionMode = false;

    /**
     * Day picked on the month calendar, held as yyyy-MM-dd text. showMonthDetailDialog compares it
     * with each record's addDate formatted the same way, so both sides must keep exactly that
     * shape. setupViews sets it to today, and the month calendar callback replaces it.
     */
    private String calendarDate;

    /**
     * Day used to filter records in day view (tabMode 2). It starts as today in setupViews and is
     * replaced by onCalendarChanged. refreshTimeList keeps a record only when its addDate,
     * formatted as yyyy-MM-dd, equals this string.
     */
    private String selectedDate;

    /**
     * Currently chosen category, compared with records and tab items by petId. setupViews sets it
     * to allPetsItem. loadPetCategories falls back to allPetsItem whenever no tab in the rebuilt
     * row has the same petId.
     */
    private ShwwPetDataEntity selectedPet;

    /**
     * Record marked for deletion. refreshTimeList sets it to the last filtered record, or to null
     * when there is none; onTimeItemClick replaces it, and onDeleteTimeClick passes it to
     * PetDataStore.deletePetTime. The item adapter ticks the row whose petId and petTimeId both
     * match it.
     */
    private ShwwPetTimeEntity selectedPetTime;

    /** 分类 Tab 适配器 */
    private ShwwPetTimeCategoryAdapter categoryAdapter;

    /** 记录列表适配器 */
    private ShwwPetTimeItemAdapter itemAdapter;

    /** 分类数据：首项全部，其后为有时间记录的宠物 */
    private List<ShwwPetDataEntity> petCategories = new ArrayList<>();

    /** 当前筛选后的时间记录 */
    private List<ShwwPetTimeEntity> petTimes = new ArrayList<>();

    /** 「全部」虚拟宠物 */
    private final ShwwPetDataEntity allPetsItem = new ShwwPetDataEntity(
            System.currentTimeMillis(), "", "全部", "", 0, 0, null, 0.0d, "", 0L, 0L, 0, "", 0);

    /**
     * Built on the first getValue and reused afterwards, so the painter installed on monthCalendar
     * in setupViews is the same one that refreshTimeList later fills with records. Building it
     * calls requireContext, which throws when the fragment is not attached, so it must not be read
     * before the fragment has a context.
     */
    private final Lazy<PetTimeDecorator> calendarPainterLazy = LazyKt.lazy(
            new Function0<PetTimeDecorator>() {
                @Override
                public final PetTimeDecorator invoke() {
                    Context context = ShwwPetTimeFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    return new PetTimeDecorator(context);
                }
            });

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Binds the horizontal pet tab row. Each item shows the pet name, and its title view is set
     * selected only when its petId equals selectedPet's petId. onCategoryClick calls
     * notifyDataSetChanged after changing selectedPet, so every tab rebinds and the highlight
     * moves.
     */
    public final class ShwwPetTimeCategoryAdapter extends BaseQuickAdapter<ShwwPetDataEntity, BaseViewHolder> {
        public ShwwPetTimeCategoryAdapter() {
            super(R.layout.shww_pet_time_category_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwPetDataEntity item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) holder.getView(R.id.tv_title)).setText(item.getName());
            long petId = item.getPetId();
            ShwwPetDataEntity entity = ShwwPetTimeFragment.getSelectedPet(ShwwPetTimeFragment.this);
            // A null selectedPet leaves every tab unselected. The 全部 tab matches through
            // allPetsItem's own petId.
            boolean selected = entity != null && petId == entity.getPetId();
            TextView view = holder.getView(R.id.tv_title);
            if (selected) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    /**
     * Binds one time record per row. The pet's avatar and name are looked up again in PetDataStore
     * on each bind. The tick image is shown only in selection mode, and at most the one row
     * matching selectedPetTime gets the selected drawable.
     */
    public final class ShwwPetTimeItemAdapter extends BaseQuickAdapter<ShwwPetTimeEntity, BaseViewHolder> {
        public ShwwPetTimeItemAdapter() {
            super(R.layout.shww_pet_time_list_mode_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwPetTimeEntity item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            // findPetData can return null. The avatar is then set from a null URI, and string
            // concatenation puts the word null before the category.
            ShwwPetDataEntity entity = PetDataStore.INSTANCE.findPetData(item.getPetId());
            ((ImageView) holder.getView(R.id.iv_head)).setImageURI(entity == null ? null : Uri.parse(entity.getHead()));
            ((TextView) holder.getView(R.id.tv_name)).setText((entity != null ? entity.getName() : null) + " : " + item.getNoteCategory());
            ((TextView) holder.getView(R.id.tv_detail)).setText(item.getRemarks());
            ((TextView) holder.getView(R.id.tv_date)).setText(DateUtils.INSTANCE.format(item.getAddDate(), "yyyy-MM-dd"));
            ImageView view = holder.getView(R.id.iv_selected);
            boolean selectionMode = ShwwPetTimeFragment.isSelectionMode(ShwwPetTimeFragment.this);
            // The tick view is VISIBLE only in selection mode and GONE otherwise, so the
            // drawable set below is invisible outside that mode.
            view.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            ImageView tickView;
            int tickDrawable;
            // A row counts as selected only when both petId and petTimeId match selectedPetTime. A
            // match on petId alone, or no selection at all, gives the unselected drawable. For
            // example, with rows (pet 2, id 10) and (pet 2, id 11) and selection (pet 2, id 11),
            // only the second row gets shww_pet_selected.
            if (ShwwPetTimeFragment.getSelectedPetTime(ShwwPetTimeFragment.this) != null) {
                ShwwPetTimeEntity entity1 = ShwwPetTimeFragment.getSelectedPetTime(ShwwPetTimeFragment.this);
                if (((entity1 == null || entity1.getPetId() != item.getPetId() ? 0 : 1) != 0)) {
                    ShwwPetTimeEntity entity2 = ShwwPetTimeFragment.getSelectedPetTime(ShwwPetTimeFragment.this);
                    if (((entity2 != null && entity2.getPetTimeId() == item.getPetTimeId() ? 1 : 0) != 0)) {
                        tickView = holder.getView(R.id.iv_selected);
                        tickDrawable = R.drawable.shww_pet_selected;
                    } else {
                        tickView = holder.getView(R.id.iv_selected);
                        tickDrawable = R.drawable.shww_pet_unselected;
                    }
                } else {
                    tickView = holder.getView(R.id.iv_selected);
                    tickDrawable = R.drawable.shww_pet_unselected;
                }
            } else {
                tickView = holder.getView(R.id.iv_selected);
                tickDrawable = R.drawable.shww_pet_unselected;
            }
            tickView.setImageResource(tickDrawable);
        }
    }

    /**
     * These static accessors let the nested adapters, local classes and anonymous listeners below
     * read and write this fragment's private fields and reach its navigator.
     */
    public static final void setCalendarDate(ShwwPetTimeFragment shwwPetTimeFragment, String date) {
        shwwPetTimeFragment.calendarDate = date;
    }

    public static final ShwwPetDataEntity getSelectedPet(ShwwPetTimeFragment shwwPetTimeFragment) {
        return shwwPetTimeFragment.selectedPet;
    }

    public static final ShwwPetTimeFragmentBinding getBinding(ShwwPetTimeFragment shwwPetTimeFragment) {
        return shwwPetTimeFragment.binding;
    }

    public static final Navigator getNavigator(ShwwPetTimeFragment shwwPetTimeFragment) {
        return shwwPetTimeFragment.navigator();
    }

    public static final boolean isSelectionMode(ShwwPetTimeFragment shwwPetTimeFragment) {
        return shwwPetTimeFragment.selectionMode;
    }

    public static final ShwwPetTimeEntity getSelectedPetTime(ShwwPetTimeFragment shwwPetTimeFragment) {
        return shwwPetTimeFragment.selectedPetTime;
    }

    public static final int getTabMode(ShwwPetTimeFragment shwwPetTimeFragment) {
        return shwwPetTimeFragment.tabMode;
    }

    /**
     * Returns the lazily created painter; the first call builds it.
     */
    private final PetTimeDecorator getCalendarPainter() {
        return calendarPainterLazy.getValue();
    }

    /**
     * Posted from setupViews, so the month calendar is hidden on a later turn of the UI thread
     * rather than during setup itself. That matches the starting tabMode 1, in which neither
     * calendar is shown.
     */
    private static void hideMonthCalendar(ShwwPetTimeFragment shwwPetTimeFragment) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = shwwPetTimeFragment.binding;
        if (shwwPetTimeFragmentBinding != null) {
            shwwPetTimeFragmentBinding.layoutMonthCalendar.setVisibility(View.GONE);
        } else {
            // A null binding raises Kotlin's UninitializedPropertyAccessException naming the
            // field. The throw null after it is never reached, because that call always throws.
            // The same guard protects binding, categoryAdapter and itemAdapter throughout the
            // class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Hides the day calendar layout. It is run through post from
     * setupViews.
     */
    private static void hideDayCalendar(ShwwPetTimeFragment shwwPetTimeFragment) {
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = shwwPetTimeFragment.binding;
        if (shwwPetTimeFragmentBinding != null) {
            shwwPetTimeFragmentBinding.layoutDayCalendar.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Rebuilds the tab row from the records in PetDataStore. It adds one tab per distinct pet that
     * still has data, in order of first appearance among the records, with allPetsItem in front.
     * It then checks that selectedPet is still in the row, updates the tab adapter and ends with
     * refreshTimeList, so every caller also gets a rebuilt record list. Both adapters must already
     * exist, which setupViews ensures before its own call.
     */
    private final void loadPetCategories() {
        this.petCategories.clear();
        PetDataStore petDataStore = PetDataStore.INSTANCE;
        if (petDataStore.getPetTimeList().size() > 0) {
            // 收集有时间记录的宠物 id（去重）
            ArrayList<Long> petIds = new ArrayList<>();
            // A linear scan drops duplicate pet ids while keeping first-seen order. Records with
            // pet ids 7, 4, 7 give petIds [7, 4].
            for (ShwwPetTimeEntity shwwPetTimeEntity : petDataStore.getPetTimeList()) {
                Iterator<Long> it = petIds.iterator();
                Object obj = null;
                while (it.hasNext()) {
                    Long next = it.next();
                    if (next == shwwPetTimeEntity.getPetId()) {
                        obj = next;
                        break;
                    }
                }
                if (obj == null) {
                    petIds.add(shwwPetTimeEntity.getPetId());
                }
            }
            // Ids whose pet is no longer found in PetDataStore are dropped, so records of a
            // removed pet get no tab. Continuing the example, if pet 4 is gone the row becomes
            // [全部, pet 7].
            Iterator<Long> it2 = petIds.iterator();
            while (it2.hasNext()) {
                long petId = it2.next();
                if (PetDataStore.INSTANCE.findPetData(petId) != null) {
                    ShwwPetDataEntity findPetData = PetDataStore.INSTANCE.findPetData(petId);
                    Intrinsics.checkNotNull(findPetData);
                    this.petCategories.add(findPetData);
                }
            }
        }
        // The all-pets item is inserted after the loop, so it always sits at index 0. This holds
        // even when there are no records and the row has only this one tab.
        this.petCategories.add(0, this.allPetsItem);
        // Searches the new row by petId. If the previously selected pet has lost its tab, for
        // example after its last record was deleted, the selection falls back to allPetsItem.
        // Without this, the list would keep filtering on a pet that can no longer be chosen.
        Object found = null;
        Iterator<ShwwPetDataEntity> it3 = this.petCategories.iterator();
        while (true) {
            boolean z = true;
            if (!it3.hasNext()) {
                break;
            }
            ShwwPetDataEntity next2 = it3.next();
            long petId = next2.getPetId();
            ShwwPetDataEntity shwwPetDataEntity = this.selectedPet;
            if (shwwPetDataEntity == null || petId != shwwPetDataEntity.getPetId()) {
                z = false;
            }
            if (z) {
                found = next2;
                break;
            }
        }
        if (found == null) {
            this.selectedPet = this.allPetsItem;
        }
        ShwwPetTimeCategoryAdapter shwwPetTimeCategoryAdapter = this.categoryAdapter;
        if (shwwPetTimeCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        // onCategoryClick indexes petCategories with the clicked position, so the adapter must
        // show this list in this same order.
        shwwPetTimeCategoryAdapter.setList(this.petCategories);
        shwwPetTimeCategoryAdapter.notifyDataSetChanged();
        refreshTimeList();
    }

    /**
     * Add button handler. When PetDataStore holds at least one pet, it opens the dialog for a new
     * time record. When it holds none, it opens the add-pet dialog instead, and that dialog's
     * callback leads to the add-pet page.
     */
    private static void onAddClick(ShwwPetTimeFragment shwwPetTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        if (PetDataStore.INSTANCE.getPetDataList().size() > 0) {
            ShwwPetTimeAddDialog.Companion.show(shwwPetTimeFragment.requireActivity());
        } else {
            // Zero-argument callback handed to the add-pet dialog. Invoking it returns Unit and
            // routes through the navigator to the add-pet page with isEdit false. The pet itself
            // is not created in this fragment.
            final class AddPetNavigation extends Lambda implements Function0 {
                AddPetNavigation() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    launchAddPet();
                    return Unit.INSTANCE;
                }

                public final void launchAddPet() {
                    ShwwPetTimeFragment.getNavigator(shwwPetTimeFragment).navigate("/module_flavors/addpet", MapsKt.mapOf(TuplesKt.to("isEdit", Boolean.FALSE)));
                }
            }
            ShwwAddPetDialogFragment.Companion.show(shwwPetTimeFragment.requireActivity(), new AddPetNavigation());
        }
    }

    /**
     * Switches to the all-records view: only tabAll is marked selected, the record list is shown
     * and both calendars are hidden. The list is then rebuilt to hold every record of the selected
     * pet. Clicking the tab that is already active does nothing. Unlike the month tab, this leaves
     * selectionMode and the delete button as they are.
     */
    private static void onAllTabClick(ShwwPetTimeFragment shwwPetTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        if (shwwPetTimeFragment.tabMode != 1) {
            shwwPetTimeFragment.tabMode = 1;
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding.tabAll.setSelected(true);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding2.tabDay.setSelected(false);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding3 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding3.tabMonth.setSelected(false);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding4 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding4.rvPetTime.setVisibility(View.VISIBLE);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding5 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding5.layoutDayCalendar.setVisibility(View.GONE);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding6 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding6.layoutMonthCalendar.setVisibility(View.GONE);
            shwwPetTimeFragment.refreshTimeList();
        }
    }

    /**
     * Day-calendar callback. The header always follows the calendar's year and month, formatted
     * without zero padding, so month 3 shows as 3月. A reported date refilters the list only in day
     * view. In other modes the date is ignored and selectedDate keeps its previous value.
     */
    private static void onCalendarChanged(ShwwPetTimeFragment shwwPetTimeFragment, int year, int month, LocalDate localDate, DateChangeBehavior changeType) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        if (localDate == null) {
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding != null) {
                shwwPetTimeFragmentBinding.tvDayCalendarTitle.setText(String.format("%d年%d月", year, month));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = shwwPetTimeFragment.binding;
        if (shwwPetTimeFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding2.tvDayCalendarTitle.setText(String.format("%d年%d月", year, month));
        if (shwwPetTimeFragment.tabMode == 2) {
            // LocalDate.toString gives ISO year-month-day with zero padding, the same text the
            // yyyy-MM-dd pattern gives. That lets refreshTimeList compare the two strings
            // directly.
            shwwPetTimeFragment.selectedDate = localDate.toString();
            shwwPetTimeFragment.refreshTimeList();
        }
    }

    /**
     * Tab click handler. Clicking the tab of the pet already selected, compared by petId, does
     * nothing. Otherwise the tapped pet becomes selectedPet, all tabs rebind to move the
     * highlight, and the record list is rebuilt for that pet.
     */
    private static void onCategoryClick(ShwwPetTimeFragment shwwPetTimeFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        ShwwPetDataEntity shwwPetDataEntity = shwwPetTimeFragment.selectedPet;
        if (!(shwwPetDataEntity != null && shwwPetDataEntity.getPetId() == shwwPetTimeFragment.petCategories.get(position).getPetId())) {
            shwwPetTimeFragment.selectedPet = shwwPetTimeFragment.petCategories.get(position);
            ShwwPetTimeCategoryAdapter shwwPetTimeCategoryAdapter = shwwPetTimeFragment.categoryAdapter;
            if (shwwPetTimeCategoryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            shwwPetTimeCategoryAdapter.notifyDataSetChanged();
            shwwPetTimeFragment.refreshTimeList();
        }
    }

    /**
     * Delete handler, active only in selection mode with a marked record and a non-empty list. It
     * walks petTimes for the first record whose addDate equals that of selectedPetTime. On a match
     * it passes selectedPetTime to PetDataStore.deletePetTime and returns, without rebuilding the
     * list or clearing the selection here. When the guard fails or nothing matches, it only clears
     * selectedPetTime.
     */
    private static void onDeleteTimeClick(ShwwPetTimeFragment shwwPetTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        if (shwwPetTimeFragment.selectionMode && shwwPetTimeFragment.selectedPetTime != null && shwwPetTimeFragment.petTimes.size() > 0) {
            Iterator<ShwwPetTimeEntity> it = shwwPetTimeFragment.petTimes.iterator();
            while (true) {
                Object obj = null;
                if (!it.hasNext()) {
                    break;
                }
                ShwwPetTimeEntity next = it.next();
                long addDate = next.getAddDate();
                ShwwPetTimeEntity shwwPetTimeEntity = shwwPetTimeFragment.selectedPetTime;
                boolean z = false;
                // Records are matched on addDate alone, not on petId or petTimeId.
                if (shwwPetTimeEntity != null && addDate == shwwPetTimeEntity.getAddDate()) {
                    z = true;
                }
                if (z) {
                    obj = next;
                }
                if (obj != null) {
                    PetDataStore petDataStore = PetDataStore.INSTANCE;
                    ShwwPetTimeEntity shwwPetTimeEntity2 = shwwPetTimeFragment.selectedPetTime;
                    Intrinsics.checkNotNull(shwwPetTimeEntity2);
                    petDataStore.deletePetTime(shwwPetTimeEntity2);
                    return;
                }
            }
        }
        shwwPetTimeFragment.selectedPetTime = null;
    }

    /**
     * Opens the filter page by route; no state in this fragment changes.
     */
    private static void onFilterClick(ShwwPetTimeFragment shwwPetTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        shwwPetTimeFragment.navigator().navigate("/module_flavors/pettimefilter");
    }

    /**
     * Switches to month view, where the record list is hidden and only the month calendar shows.
     * Selection mode is turned off and the delete button hidden, since the list, and with it row
     * selection, is not visible in this view. The rebuild that follows keeps every record of the
     * selected pet and hands them to the calendar painter.
     */
    private static void onMonthTabClick(ShwwPetTimeFragment shwwPetTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        if (shwwPetTimeFragment.tabMode != 3) {
            shwwPetTimeFragment.tabMode = 3;
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding.tabAll.setSelected(false);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding2.tabDay.setSelected(false);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding3 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding3.tabMonth.setSelected(true);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding4 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding4.rvPetTime.setVisibility(View.GONE);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding5 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding5.layoutDayCalendar.setVisibility(View.GONE);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding6 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding6.layoutMonthCalendar.setVisibility(View.VISIBLE);
            shwwPetTimeFragment.selectionMode = false;
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding7 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding7.tvDelete.setVisibility(View.GONE);
            shwwPetTimeFragment.refreshTimeList();
        }
    }

    /**
     * Lets the anonymous month-calendar listener open the private day detail dialog.
     */
    public static final void openMonthDetail(ShwwPetTimeFragment shwwPetTimeFragment) {
        shwwPetTimeFragment.showMonthDetailDialog();
    }

    /**
     * All four data events, for pets and for time records, rebuild the tab row, which in turn
     * rebuilds the record list. A pet that loses all its records loses its tab, and a pet with a
     * new record gains one.
     */
    private static void onPetAdded(ShwwPetTimeFragment shwwPetTimeFragment, Object obj) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        shwwPetTimeFragment.loadPetCategories();
    }

    private static void onPetDeleted(ShwwPetTimeFragment shwwPetTimeFragment, Object obj) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        shwwPetTimeFragment.loadPetCategories();
    }

    /**
     * Switches to day view: the list and day calendar are shown and the month calendar is hidden.
     * The rebuild filters on selectedDate, which stays today until the day calendar reports
     * another date, so returning to this tab shows the last chosen day. Selection mode is left as
     * it was.
     */
    private static void onDayTabClick(ShwwPetTimeFragment shwwPetTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        if (shwwPetTimeFragment.tabMode != 2) {
            shwwPetTimeFragment.tabMode = 2;
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding.tabAll.setSelected(false);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding2.tabDay.setSelected(true);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding3 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding3.tabMonth.setSelected(false);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding4 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding4.rvPetTime.setVisibility(View.VISIBLE);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding5 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding5.layoutDayCalendar.setVisibility(View.VISIBLE);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding6 = shwwPetTimeFragment.binding;
            if (shwwPetTimeFragmentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding6.layoutMonthCalendar.setVisibility(View.GONE);
            shwwPetTimeFragment.refreshTimeList();
        }
    }

    /**
     * Toggles selection mode. Entering it shows the delete button only in the all-records or day
     * view, and only when the filtered list has records; in every other case, and on leaving, the
     * button is hidden. Either way the list is rebuilt, which shows or hides the ticks and
     * preselects the last record. refreshTimeList also clears the flag again if the list turns out
     * empty.
     */
    private static void onSelectionToggle(ShwwPetTimeFragment shwwPetTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        boolean selecting = !shwwPetTimeFragment.selectionMode;
        shwwPetTimeFragment.selectionMode = selecting;
        if (selecting) {
            int i = shwwPetTimeFragment.tabMode;
            if ((i == 1 || i == 2) && (shwwPetTimeFragment.petTimes.size() > 0)) {
                ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = shwwPetTimeFragment.binding;
                if (shwwPetTimeFragmentBinding != null) {
                    shwwPetTimeFragmentBinding.tvDelete.setVisibility(View.VISIBLE);
                    shwwPetTimeFragment.refreshTimeList();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = shwwPetTimeFragment.binding;
        if (shwwPetTimeFragmentBinding2 != null) {
            shwwPetTimeFragmentBinding2.tvDelete.setVisibility(View.GONE);
            shwwPetTimeFragment.refreshTimeList();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private static void onTimeAdded(ShwwPetTimeFragment shwwPetTimeFragment, Object obj) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        shwwPetTimeFragment.loadPetCategories();
    }

    private static void onTimeDeleted(ShwwPetTimeFragment shwwPetTimeFragment, Object obj) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        shwwPetTimeFragment.loadPetCategories();
    }

    /**
     * Row tap handler, ignored outside selection mode or when the list is empty. Tapping the row
     * already marked (same petId and petTimeId) returns early. Any other row becomes
     * selectedPetTime, and every row rebinds so only it shows the selected tick. For example, with
     * the last of three rows preselected, tapping the first moves the tick to the first.
     */
    private static void onTimeItemClick(ShwwPetTimeFragment shwwPetTimeFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(shwwPetTimeFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (!shwwPetTimeFragment.selectionMode || shwwPetTimeFragment.petTimes.size() <= 0) {
            return;
        }
        // position indexes petTimes directly. This works because the adapter was last filled from
        // petTimes, in the same order, by refreshTimeList.
        ShwwPetTimeEntity shwwPetTimeEntity = shwwPetTimeFragment.petTimes.get(position);
        if (shwwPetTimeFragment.selectedPetTime != null) {
            long petId = shwwPetTimeEntity.getPetId();
            ShwwPetTimeEntity shwwPetTimeEntity2 = shwwPetTimeFragment.selectedPetTime;
            boolean z = false;
            if (shwwPetTimeEntity2 != null && petId == shwwPetTimeEntity2.getPetId()) {
                z = true;
            }
            if (z) {
                ShwwPetTimeEntity shwwPetTimeEntity3 = shwwPetTimeFragment.selectedPetTime;
                Intrinsics.checkNotNull(shwwPetTimeEntity3);
                if (shwwPetTimeEntity.getPetTimeId() == shwwPetTimeEntity3.getPetTimeId()) {
                    return;
                }
            }
        }
        shwwPetTimeFragment.selectedPetTime = shwwPetTimeEntity;
        ShwwPetTimeItemAdapter shwwPetTimeItemAdapter = shwwPetTimeFragment.itemAdapter;
        if (shwwPetTimeItemAdapter != null) {
            shwwPetTimeItemAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("petTimeItemAdapter");
            throw null;
        }
    }

    /**
     * Rebuilds petTimes from every record in PetDataStore and pushes it to the views. A record
     * passes the pet filter when its petId equals selectedPet's, or when selectedPet is the 全部
     * item. It then passes the view filter always in modes 1 and 3, and in mode 2 only if its day
     * equals selectedDate. Every call resets selectedPetTime, so any row the user picked is
     * replaced.
     */
    private final void refreshTimeList() {
        this.petTimes.clear();
        PetDataStore petDataStore = PetDataStore.INSTANCE;
        if (petDataStore.getPetTimeList().size() > 0) {
            for (ShwwPetTimeEntity shwwPetTimeEntity : petDataStore.getPetTimeList()) {
                long petId = shwwPetTimeEntity.getPetId();
                ShwwPetDataEntity shwwPetDataEntity = this.selectedPet;
                boolean z = false;
                // The all-pets case is recognised by the name 全部, the name allPetsItem is built
                // with. A null selectedPet passes neither test, which leaves the list empty.
                if ((shwwPetDataEntity != null && petId == shwwPetDataEntity.getPetId()) || Intrinsics.areEqual(this.selectedPet == null ? null : this.selectedPet.getName(), "全部")) {
                    int i = this.tabMode;
                    // Month view keeps every record of the pet. The day for the detail dialog is
                    // picked out later, in showMonthDetailDialog.
                    if (i == 1 || i == 3) {
                        this.petTimes.add(shwwPetTimeEntity);
                    } else {
                        String str = this.selectedDate;
                        // Only the formatted day is compared, not the time of day. So with
                        // selectedDate set to today's yyyy-MM-dd text, a record added earlier
                        // today passes and one added yesterday does not.
                        if (str != null && Intrinsics.areEqual(str, DateUtils.INSTANCE.format(shwwPetTimeEntity.getAddDate(), "yyyy-MM-dd"))) {
                            z = true;
                        }
                        if (z) {
                            this.petTimes.add(shwwPetTimeEntity);
                        }
                    }
                }
            }
        }
        // The empty placeholder appears only in the all-records view. An empty day view or month
        // view hides it and shows an empty list or calendar instead.
        if (this.petTimes.size() == 0 && this.tabMode == 1) {
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = this.binding;
            if (shwwPetTimeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = this.binding;
            if (shwwPetTimeFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding2.layoutEmpty.setVisibility(View.GONE);
        }
        // The last filtered record becomes the default selection, so entering selection mode
        // already shows one row ticked and delete has a target.
        if (this.petTimes.size() > 0) {
            this.selectedPetTime = CollectionsKt.last(this.petTimes);
        } else {
            // With nothing to select, selection mode is forced off and the delete button is
            // hidden.
            this.selectedPetTime = null;
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding3 = this.binding;
            if (shwwPetTimeFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwPetTimeFragmentBinding3.tvDelete.setVisibility(View.GONE);
            this.selectionMode = false;
        }
        ShwwPetTimeItemAdapter shwwPetTimeItemAdapter = this.itemAdapter;
        if (shwwPetTimeItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("petTimeItemAdapter");
            throw null;
        }
        // setList followed by notifyDataSetChanged rebinds every row, which also refreshes the
        // ticks.
        shwwPetTimeItemAdapter.setList(this.petTimes);
        shwwPetTimeItemAdapter.notifyDataSetChanged();
        // Only month view feeds the painter and redraws the calendar. In the other views the
        // painter keeps the records from the last month-view refresh.
        if (this.tabMode == 3) {
            getCalendarPainter().setEntities(this.petTimes);
            ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding4 = this.binding;
            if (shwwPetTimeFragmentBinding4 != null) {
                shwwPetTimeFragmentBinding4.monthCalendar.notifyCalendar();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Wires the button clicks and data events. Each click is routed to a static handler together
     * with this fragment. The four LiveEventBus observers are bound to the fragment's own
     * lifecycle as their owner.
     */
    private final void setupListeners() {
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = this.binding;
        if (shwwPetTimeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final ShwwPetTimeFragment shwwPetTimeFragment = this;
        shwwPetTimeFragmentBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShwwPetTimeFragment.onAddClick(ShwwPetTimeFragment.this, view);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = this.binding;
        if (shwwPetTimeFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding2.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShwwPetTimeFragment.onFilterClick(ShwwPetTimeFragment.this, view);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding3 = this.binding;
        if (shwwPetTimeFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding3.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShwwPetTimeFragment.onSelectionToggle(ShwwPetTimeFragment.this, view);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding4 = this.binding;
        if (shwwPetTimeFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding4.tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShwwPetTimeFragment.onAllTabClick(ShwwPetTimeFragment.this, view);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding5 = this.binding;
        if (shwwPetTimeFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding5.tabDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShwwPetTimeFragment.onDayTabClick(ShwwPetTimeFragment.this, view);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding6 = this.binding;
        if (shwwPetTimeFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding6.tabMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShwwPetTimeFragment.onMonthTabClick(ShwwPetTimeFragment.this, view);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding7 = this.binding;
        if (shwwPetTimeFragmentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding7.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShwwPetTimeFragment.onDeleteTimeClick(ShwwPetTimeFragment.this, view);
            }
        });
        // Every event calls loadPetCategories, which needs binding and both adapters. These
        // observers must therefore be registered only after setupViews has created them, as
        // initView does.
        com.jeremyliao.liveeventbus.LiveEventBus.get("deletePetDataSuccess").observe(this, obj -> onPetDeleted(shwwPetTimeFragment, obj));
        com.jeremyliao.liveeventbus.LiveEventBus.get("addPetDataSuccess").observe(this, obj -> onPetAdded(shwwPetTimeFragment, obj));
        com.jeremyliao.liveeventbus.LiveEventBus.get("addPetTimeSuccess").observe(this, obj -> onTimeAdded(shwwPetTimeFragment, obj));
        com.jeremyliao.liveeventbus.LiveEventBus.get("deletePetTimeSuccess").observe(this, obj -> onTimeDeleted(shwwPetTimeFragment, obj));
    }

    /**
     * Builds both lists and both calendars and sets their starting state, then fills them. The
     * order matters: selectedPet and both adapters must exist before loadPetCategories runs at the
     * end. That call sets the tab adapter's list and then calls refreshTimeList, which needs
     * itemAdapter.
     */
    private final void setupViews() {
        // The starting selection is the all-pets tab, which loadPetCategories keeps because that
        // tab is always in the rebuilt row.
        this.selectedPet = this.allPetsItem;
        this.categoryAdapter = new ShwwPetTimeCategoryAdapter();
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding = this.binding;
        if (shwwPetTimeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = shwwPetTimeFragmentBinding.rvCategory;
        ShwwPetTimeCategoryAdapter shwwPetTimeCategoryAdapter = this.categoryAdapter;
        if (shwwPetTimeCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        recyclerView.setAdapter(shwwPetTimeCategoryAdapter);
        // Horizontal, not reversed, for the category tab row.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        ShwwPetTimeCategoryAdapter shwwPetTimeCategoryAdapter2 = this.categoryAdapter;
        if (shwwPetTimeCategoryAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        final ShwwPetTimeFragment shwwPetTimeFragment = this;
        shwwPetTimeCategoryAdapter2.setOnItemClickListener((baseQuickAdapter, view, position) -> onCategoryClick(shwwPetTimeFragment, baseQuickAdapter, view, position));
        this.itemAdapter = new ShwwPetTimeItemAdapter();
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding2 = this.binding;
        if (shwwPetTimeFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = shwwPetTimeFragmentBinding2.rvPetTime;
        ShwwPetTimeItemAdapter shwwPetTimeItemAdapter = this.itemAdapter;
        if (shwwPetTimeItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("petTimeItemAdapter");
            throw null;
        }
        recyclerView2.setAdapter(shwwPetTimeItemAdapter);
        // The record list uses the default vertical layout.
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        ShwwPetTimeItemAdapter shwwPetTimeItemAdapter2 = this.itemAdapter;
        if (shwwPetTimeItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("petTimeItemAdapter");
            throw null;
        }
        shwwPetTimeItemAdapter2.setOnItemClickListener((baseQuickAdapter, view, position) -> onTimeItemClick(shwwPetTimeFragment, baseQuickAdapter, view, position));
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding3 = this.binding;
        if (shwwPetTimeFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Posted rather than run now, so the day calendar is hidden later on the UI thread, after
        // initView returns. The starting tabMode 1 shows neither calendar.
        shwwPetTimeFragmentBinding3.layoutDayCalendar.post(new Runnable() {
            @Override
            public final void run() {
                ShwwPetTimeFragment.hideDayCalendar(ShwwPetTimeFragment.this);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding4 = this.binding;
        if (shwwPetTimeFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The day calendar reports a year, a month and an optional date. onCalendarChanged uses
        // the date only in day view.
        shwwPetTimeFragmentBinding4.dayCalendar.setOnCalendarChangedListener((year, month, localDate, changeType) -> onCalendarChanged(shwwPetTimeFragment, year, month, localDate, changeType));
        // Day view starts on today until the day calendar reports another date.
        this.selectedDate = DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy-MM-dd");
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding5 = this.binding;
        if (shwwPetTimeFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding5.tvDayCalendarTitle.setText(DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy年MM月"));
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding6 = this.binding;
        if (shwwPetTimeFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The month calendar draws with the shared lazy painter. refreshTimeList later hands that
        // painter its records and calls notifyCalendar.
        shwwPetTimeFragmentBinding6.monthCalendar.setCalendarPainter(getCalendarPainter());
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding7 = this.binding;
        if (shwwPetTimeFragmentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding7.layoutMonthCalendar.post(new Runnable() {
            @Override
            public final void run() {
                ShwwPetTimeFragment.hideMonthCalendar(ShwwPetTimeFragment.this);
            }
        });
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding8 = this.binding;
        if (shwwPetTimeFragmentBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Month-calendar callback, which acts only in month view. It sets the header from the year
        // and month. When a date is reported, it stores that date in calendarDate and opens the
        // detail dialog for that day. Callbacks without a date only update the header.
        shwwPetTimeFragmentBinding8.monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(int year, int month, LocalDate localDate, DateChangeBehavior changeType) {
                if (ShwwPetTimeFragment.getTabMode(ShwwPetTimeFragment.this) == 3) {
                    ShwwPetTimeFragmentBinding binding = ShwwPetTimeFragment.getBinding(ShwwPetTimeFragment.this);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvMonthCalendarTitle.setText(year + "年" + month + "月");
                    if (localDate == null) {
                        return;
                    }
                    ShwwPetTimeFragment.setCalendarDate(ShwwPetTimeFragment.this, localDate.toString());
                    ShwwPetTimeFragment.openMonthDetail(ShwwPetTimeFragment.this);
                }
            }
        });
        // The month view's chosen day also starts on today. It is replaced only through the month
        // calendar callback.
        this.calendarDate = DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy-MM-dd");
        ShwwPetTimeFragmentBinding shwwPetTimeFragmentBinding9 = this.binding;
        if (shwwPetTimeFragmentBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwPetTimeFragmentBinding9.tvMonthCalendarTitle.setText(DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy年MM月"));
        // Fills the tab row and the record list once all views and adapters are in place.
        loadPetCategories();
    }

    /**
     * Collects the records in petTimes whose addDate falls on calendarDate and shows them in the
     * month detail dialog. When the day has none, it passes null instead of an empty list. It
     * reads petTimes as last built, which in month view holds every record of the selected pet, so
     * the day list follows the current tab.
     */
    private final void showMonthDetailDialog() {
        List dayPetTimes = new ArrayList();
        if (this.petTimes.size() > 0) {
            for (ShwwPetTimeEntity petTime : this.petTimes) {
                if (Intrinsics.areEqual(this.calendarDate, DateUtils.INSTANCE.format(petTime.getAddDate(), "yyyy-MM-dd"))) {
                    dayPetTimes.add(petTime);
                }
            }
        }
        // One-argument callback for the dialog. A clicked record with petId 0 opens the add-record
        // dialog; this callback does nothing for any other record.
        final class TimeEntityClickListener extends Lambda implements Function1 {
            TimeEntityClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onEntityClicked((ShwwPetTimeEntity) obj);
                return Unit.INSTANCE;
            }

            public final void onEntityClicked(ShwwPetTimeEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.getPetId() == 0) {
                    ShwwPetTimeAddDialog.Companion.show(ShwwPetTimeFragment.this.requireActivity());
                }
            }
        }
        ShwwPetTimeMonthDetailDialog.Companion.show(requireActivity(), dayPetTimes.size() <= 0 ? null : dayPetTimes, new TimeEntityClickListener());
    }

    /**
     * Inflates the binding without attaching it to the container, since the fragment manager
     * attaches a fragment's view. The binding is kept for use by every other method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ShwwPetTimeFragmentBinding binding = ShwwPetTimeFragmentBinding.inflate(inflater, group, false);
        Intrinsics.checkNotNullExpressionValue(binding, "it");
        this.binding = binding;
        return binding.getRoot();
    }

    /**
     * Empties the view cache after the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Runs setupViews before setupListeners, so the views and adapters exist before any click or
     * data event can reach a handler.
     */
    @Override
    public void initView() {
        super.initView();
        setupViews();
        setupListeners();
    }
}

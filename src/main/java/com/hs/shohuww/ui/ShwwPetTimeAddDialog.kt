/*
 * Shows a full-width bottom dialog that collects one pet time note, made of a category, a day, a
 * pet and a remark, and saves it through PetDataStore. The fields category, selectedTime and
 * selectedPet are shared state. The category and pet sub-dialogs and the date picker callback
 * write these fields and refresh the matching text views, and the submit handler reads them to
 * build a ShwwPetTimeEntity. The date picker is built on first use and reused after that. A submit
 * with any part empty is ignored without feedback; a successful one saves and closes the dialog.
 */
package com.hs.shohuww.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.hs.shohuww.R
import com.hs.shohuww.data.ShwwPetDataEntity
import com.hs.shohuww.data.ShwwPetTimeEntity
import com.hs.shohuww.databinding.ShwwPetTimeAddFragmentBinding
import com.hs.shohuww.storage.PetDataStore
import com.mm.pp.vv.ui.utils.DateUtils

import org.jaaksi.pickerview.picker.TimePicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration

class ShwwPetTimeAddDialog : DialogFragment() {

    /**
     * Starting category; onViewCreated calls updateCategoryIcon, so this label and its icon show
     * before the user picks anything.
     */
    private var category = "保险"

    /**
     * Epoch milliseconds saved as addDate; it holds the dialog's creation time until the picker
     * reports a choice.
     */
    private var selectedTime = System.currentTimeMillis()

    /**
     * Stays null until a pet is chosen; submit refuses to run while it is null, which is what
     * keeps the later !! from throwing.
     */
    private var selectedPet: ShwwPetDataEntity? = null
    /**
     * Built lazily by showDatePicker and kept for later openings.
     */
    private var timePicker: TimePicker? = null

    private lateinit var binding: ShwwPetTimeAddFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so every handler below relies on this having run first.
        binding = ShwwPetTimeAddFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initDatePicker() {
        // Only year, month and day wheels are shown; on confirm the callback stores the picked
        // time and writes it to tvDate as yyyy.MM.dd.
        timePicker = TimePicker.Builder(
            requireContext(),
            TimePicker.TYPE_YEAR or TimePicker.TYPE_MONTH or TimePicker.TYPE_DAY,
        ) { _, date ->
            selectedTime = date.time
            binding.tvDate.text = DateUtils.format(selectedTime, "yyyy.MM.dd")
        }.apply {
            // The upper bound is read once, when the picker is built, and the picker is reused, so
            // the bound does not advance while this dialog stays open.
            setRangDate(1514736000000, System.currentTimeMillis())
            setSelectedDate(selectedTime)
            // 配置选择器
            setInterceptor { view, params ->
                val line = DefaultCenterDecoration(requireContext())
                // ARGB color: alpha 0x99 (153 of 255) over black, for the center selection lines.
                line.setLineColor(Color.parseColor("#99000000"))
                view.setCenterDecoration(line)
                view.setVisibleItemCount(5)
                // 设置字体颜色渐变
                view.setColor(-0xcccccd, -0x666667)
            }
        }.create()
    }

    private fun showDatePicker() {
        // The first tap builds the picker; later taps reuse it.
        if (null == timePicker) {
            initDatePicker()
        }
        // Re-applied on every opening so the wheels start at the last confirmed date, not wherever
        // they were left.
        timePicker?.setSelectedDate(selectedTime)
        timePicker?.show()
    }

    private fun updateCategoryIcon() {
        // A label that is not listed here keeps the previous icon, while the title below still
        // changes to the new label.
        when (category) {
            "保险" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic1)
            "玩具" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic14)
            "生日" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic10)
            "寄养" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic5)
            "铲屎" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic2)
            "绝育" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic3)
            "互动" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic20)
            "宠窝" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic17)
            "内驱" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic9)
            "外驱" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic13)
            "上厕所" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic24)
            "剪指甲" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic4)
            "洗澡" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic16)
            "梳毛" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic18)
            "喂食" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic15)
            "喝水" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic19)
            "买粮" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic8)
            "遛宠" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic7)
            "疫苗" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic6)
            "体检" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic11)
            "生病" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic21)
            "喂药" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic22)
            "买猫砂" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic12)
            "生育" -> binding.ivCategoryIcon.setImageResource(R.drawable.shww_pet_time_note_ic23)
        }
        binding.tvNoteCategoryTitle.text = category
    }

    override fun onStart() {
        super.onStart()
        // Screen width in pixels, so the dialog spans the full width.
        val width = resources.displayMetrics.widthPixels
        dialog?.apply {
            window?.apply {
                // The window's attributes are edited and then assigned back, because that
                // assignment applies them to the window.
                val attr = attributes
                attr.width = width
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT
                // 从底部显示
                attr.gravity = Gravity.BOTTOM
                attributes = attr
                // 设置背景透明
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llCategory.setOnClickListener {
            // The current category is passed in for preselection; the view refreshes only when the
            // returned label differs.
            ShwwPetTimeNoteCategoryDialog.show(requireActivity(), category) {
                if (category != it) {
                    category = it
                    updateCategoryIcon()
                }
            }
        }
        binding.llDate.setOnClickListener {
            showDatePicker()
        }
        binding.llPet.setOnClickListener {
            ShwwPetTimeSelectedPetDialog.show(
                requireActivity(),
                selectedPet?.petId
            ) {
                // Choosing the same pet again changes nothing.
                if (selectedPet != null && selectedPet?.petId == it.petId) {
                    return@show
                }
                selectedPet = it
                binding.tvPetName.text = selectedPet?.name
            }
        }
        binding.btnSubmit.setOnClickListener {
            // The category title is already filled by updateCategoryIcon. The date text and the
            // note must also be non-empty, and a pet must be chosen.
            if (binding.tvNoteCategoryTitle.text.isEmpty()
                || selectedPet == null
                || binding.tvDate.text.isEmpty()
                || binding.etNote.text.toString().isEmpty()
            ) {
                return@setOnClickListener
            }
            // petTimeId is the submit moment in milliseconds, unrelated to addDate, which is the
            // chosen day.
            PetDataStore.addPetTime(
                ShwwPetTimeEntity(
                    petId = selectedPet?.petId!!,
                    petTimeId = System.currentTimeMillis(),
                    noteCategory = category,
                    addDate = selectedTime,
                    remarks = binding.etNote.text.toString(),
                )
            )
            // Dismissing with state loss allowed avoids an exception if the activity has already
            // saved its state.
            dismissAllowingStateLoss()
        }
        // Fills the icon and title for the starting category.
        updateCategoryIcon()
    }

    companion object {
        /**
         * Each call adds a new dialog instance, tagged by class name. The add is committed right
         * away and does not throw after state has been saved.
         */
        fun show(activity: FragmentActivity) {
            val dialog = ShwwPetTimeAddDialog()
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, ShwwPetTimeAddDialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
        }
    }
}

/*
 * Shows a user-center screen with contact, agreement, privacy and about entries, plus a horizontal
 * list of the user's pets that ends in an "add pet" tile. initView sets up the list and registers
 * the listeners. loadPets copies PetDataStore into the pets list, appends the placeholder and
 * refreshes the inner adapter. It runs again whenever the add-pet or delete-pet event is posted on
 * LiveEventBus. The adapter tells the placeholder from real pets only by petId 0, which decides
 * both the layout an item uses and whether a click opens the pet screen in add or edit mode.
 */
package com.hs.shohuww.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.common.base.web.config.WebUrlConfig
import com.hs.shohuww.R
import com.hs.shohuww.data.ShwwPetDataEntity
import com.hs.shohuww.databinding.ShwwUsercenterFragmentBinding
import com.hs.shohuww.storage.PetDataStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_pure/me")
class ShwwUserCenterFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. initView and every listener read it, so they must run only after
     * the view has been created.
     */
    private lateinit var binding: ShwwUsercenterFragmentBinding
    private var pets: MutableList<ShwwPetDataEntity> = mutableListOf()
    /**
     * Built with the initial pets list during construction. loadPets may assign a new list object,
     * so it later hands the current list over through the adapter's pets property.
     */
    private val adapter = YxxjUserCenterPetAdapter(pets)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShwwUsercenterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The list setup performs the first load. The listeners registered afterwards include the
     * event observers that trigger later reloads.
     */
    override fun initView() {
        super.initView()
        setupRecyclerView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.vContact.setOnClickListener {
            // Copies the same contact string that setupRecyclerView shows in tvContact to the
            // system clipboard under the label qq_number, then confirms with a toast.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("qq_number", "contact@mail.example")
            clipboard.setPrimaryClip(clip)
            showToast("复制成功")
        }
        binding.vAgreement.setOnClickListener {
            // Agreement and privacy open the same route and differ only in the url argument taken
            // from WebUrlConfig.
            navigator().navigate(
                "/module_mine/index/secrets", mapOf(
                    "url" to WebUrlConfig.getAgreementUrl()
                )
            )
        }
        binding.vPrivacy.setOnClickListener {
            navigator().navigate(
                "/module_mine/index/secrets", mapOf(
                    "url" to WebUrlConfig.getPrivacyUrl()
                )
            )
        }
        binding.vAbout.setOnClickListener {
            navigator().navigate("/module_mine/index/about")
        }
        // Both events only trigger a full reload from PetDataStore, and their payload is ignored.
        // The fragment is passed as the lifecycle owner, so delivery is tied to its lifecycle.
        LiveEventBus.get<Any>("addPetDataSuccess").observe(this){
                loadPets()
        }
        LiveEventBus.get<Any>("deletePetDataSuccess").observe(this){
            loadPets()
        }
    }

    private fun setupRecyclerView() {
        binding.tvContact.text = "contact@mail.example"
        binding.rvPet.adapter = adapter
        binding.rvPet.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        // A petId of 0 marks the placeholder, which opens the add screen with isEdit false. Any
        // other item is passed as editPetInfo with isEdit true.
        adapter.onItemClickListener = {
            if (it.petId == 0L){
                navigator().navigate("/module_flavors/addpet", mapOf("isEdit" to false))
            }else{
                navigator().navigate("/module_flavors/addpet", mapOf("editPetInfo" to it ,"isEdit" to true))
            }
        }
        loadPets()
    }

    /**
     * Rebuilds the list from the store and always appends addPetPlaceholder, so an empty store
     * still shows the single "add pet" item.
     */
    private fun loadPets() {
        // Empties the list the adapter holds now. When the store has pets, pets is then replaced
        // by a fresh copy, so the adapter must be pointed at the current list again below.
        pets.clear()
        if (PetDataStore.getPetDataList().size > 0){
            pets = PetDataStore.getPetDataList().toMutableList()
        }
        // For example, two stored pets give [pet1, pet2, placeholder]. getItemCount is then 3, and
        // position 2 uses the add layout.
        pets.add(addPetPlaceholder)
        adapter.pets = pets
        // A full refresh is used because the whole list may have changed.
        adapter.notifyDataSetChanged()
    }

    inner class YxxjUserCenterPetAdapter(pets: List<ShwwPetDataEntity>)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val addPetViewType = 0
        private val dataViewType = 1
        var pets: List<ShwwPetDataEntity> = pets
        var onItemClickListener: ((ShwwPetDataEntity) -> Unit)? = null

        override fun getItemCount(): Int = pets.size

        /**
         * Any item with petId 0 is treated as the add tile, including one read from the store.
         */
        override fun getItemViewType(position: Int): Int {
            val item = pets[position]
            val isPlaceholder = item.petId == 0L
            return if (isPlaceholder) addPetViewType else dataViewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == dataViewType){
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shww_usercenter_pet_item, parent, false)
                DataViewHolder(view)
            }else{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shww_usercenter_addpet_item, parent, false)
                AddPetViewHolder(view)
            }
        }

        /**
         * Real pets are bound by position, while the add tile has no data to bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DataViewHolder){
                holder.bindPet(pets[position])
            }else if(holder is AddPetViewHolder){
                holder.bindAddPet()
            }
        }

        // 可实例化的内部类 ViewHolder
        inner class AddPetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            init {
                itemView.setOnClickListener {
                    // Ignores clicks while the holder has no adapter position, so pets is never
                    // indexed with NO_POSITION.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        onItemClickListener?.invoke(pets[it])
                    }
                }
            }
            fun bindAddPet() {
            }
        }

        // 可复用的内部类 ViewHolder
        inner class DataViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val avatarView = view.findViewById<ImageView>(R.id.iv_head)
            private val nameView = view.findViewById<TextView>(R.id.tv_name)
            private val sexView: TextView = view.findViewById(R.id.tv_sex)
            private val varietyView: TextView = view.findViewById(R.id.tv_variety)

            init {
                itemView.setOnClickListener {
                    // Passes the pet at the holder's current position, not the one captured at
                    // bind time, to the fragment's click handler.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        onItemClickListener?.invoke(pets[it])
                    }
                }
            }

            fun bindPet(item: ShwwPetDataEntity) {
                nameView.text = item.name
                // head is parsed as a URI string and shown directly in the ImageView.
                avatarView.setImageURI(Uri.parse(item.head))
                // Only the value 1 gives the first label, and 0 or any other value shows the
                // second.
                sexView.text = if (item.petSex == 1) "男生" else "女生"
                varietyView.text = item.variety
            }
        }
    }
    // 列表末尾的“添加宠物”占位项
    private val addPetPlaceholder: ShwwPetDataEntity = ShwwPetDataEntity(
        petId = 0L,            // ID为0
        name = "",
        head = "",
        petSex = 0,
        petStatus = 0,
        petWeight = 0.0,         // 体重为0
        weightUnit = "",
        athomeDate = 0L,         // 时间为0
        dateOfBirth = 0L,        // 出生日期为0
        position = 0,
        introduction = "",
        variety = ""
    )
}

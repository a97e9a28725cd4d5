/*
 * Keeps pets, pet times, casebooks and per-pet weight records as whole lists in
 * DataManager.kvStore under fixed keys, and announces most changes over LiveEventBus. Each add
 * reads the stored list, copies it into an ArrayList, drops the first entry with the same id,
 * appends the new entry and writes the whole list back. A replaced item therefore moves to the end
 * of its list. Deleting a pet also removes its weights, times and casebooks before the deletion
 * event is posted.
 */
package com.hs.shohuww.storage

import com.hs.shohuww.data.ShwwCasebookEntity
import com.hs.shohuww.data.ShwwPetDataEntity
import com.hs.shohuww.data.ShwwPetTimeEntity
import com.hs.shohuww.data.ShwwWeightInfoEntity
import com.hs.shohuww.data.YxxjWeightEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.DataManager

object PetDataStore {
    fun setSelectedPetId(petId: Long) {
        // The id is stored before the event is posted, so listeners that call getSelectedPetId
        // already see the new value.
        DataManager.kvStore.putLong("SELECTED_PETID",petId)
        LiveEventBus.get<Any>("changeSelectedPetId").post(petId)
    }

    fun getSelectedPetId(): Long {
        // Returns 0L when no pet has been selected yet.
        return DataManager.kvStore.getLong("SELECTED_PETID", 0L)
    }

    fun getPetDataList(): List<ShwwPetDataEntity> {
        // getDecodable runs twice, once for the null check and once for the value; the cast is
        // unchecked, so element types are only checked when items are used.
        return if (DataManager.kvStore.getDecodable("PETDATA_LIST")==null){
            ArrayList()
        }else{
            DataManager.kvStore.getDecodable("PETDATA_LIST") as List<ShwwPetDataEntity>
        }
    }

    fun addPetData(petDataInfo:ShwwPetDataEntity){
        // The copy gives a mutable list whatever list type was decoded.
        val petList = ArrayList(getPetDataList())
        val list = petList.filter {
            it.petId == petDataInfo.petId
        }
        // Only the first match is removed and the new entry is appended, e.g. [A, B, C] updated
        // with a new B becomes [A, C, B].
        if (list.isNotEmpty()){
            petList.remove(list[0])
        }
        petList.add(petDataInfo)
        DataManager.kvStore.putDecodable("PETDATA_LIST",petList)
        // Listeners receive the pet id, not the entity.
        LiveEventBus.get<Any>("addPetDataSuccess").post(petDataInfo.petId)
    }

    fun deletePetData(petDataInfo: ShwwPetDataEntity) {
        val petList = ArrayList(getPetDataList())
        val list = petList.filter {
            it.petId == petDataInfo.petId
        }
        if (list.isNotEmpty()) {
            petList.remove(list[0])
        }
        // The pet list is written first; each cascade call below re-reads and rewrites its own
        // key.
        DataManager.kvStore.putDecodable("PETDATA_LIST", petList)
        deleteWeightsByPetId(petDataInfo.petId)
        deletePetTimesByPetId(petDataInfo.petId)
        deleteCasebooksByPetId(petDataInfo.petId)
        // Posted only after the related weights, times and casebooks are gone.
        LiveEventBus.get<Any>("deletePetDataSuccess").post(petDataInfo.petId)
    }

    fun findPetData(petId: Long): ShwwPetDataEntity? {
        // Returns null when no stored pet has that id.
        return getPetDataList().find {
            it.petId == petId
        }
    }
    fun getPetTimeList(): List<ShwwPetTimeEntity> {
        return if (DataManager.kvStore.getDecodable("PETTIME_LIST")==null){
            ArrayList()
        }else{
            DataManager.kvStore.getDecodable("PETTIME_LIST") as List<ShwwPetTimeEntity>
        }
    }
    fun addPetTime(petTimeInfo:ShwwPetTimeEntity){
        val list = ArrayList(getPetTimeList())
        val sameList = list.filter {
            it.petTimeId == petTimeInfo.petTimeId
        }
        if (sameList.isNotEmpty()){
            list.remove(sameList[0])
        }
        list.add(petTimeInfo)
        DataManager.kvStore.putDecodable("PETTIME_LIST",list)
        // Listeners receive an empty string, not an id.
        LiveEventBus.get<Any>("addPetTimeSuccess").post("")
    }
    fun deletePetTime(petTimeInfo: ShwwPetTimeEntity) {
        val list = ArrayList(getPetTimeList())
        val sameList = list.filter {
            it.petTimeId == petTimeInfo.petTimeId
        }
        if (sameList.isNotEmpty()) {
            list.remove(sameList[0])
        }
        DataManager.kvStore.putDecodable("PETTIME_LIST", list)
        LiveEventBus.get<Any>("deletePetTimeSuccess").post("")
    }
    /**
     * Removes every time entry of the pet, unlike deletePetTime, which removes one entry by
     * petTimeId; it writes back even when nothing matched.
     */
    fun deletePetTimesByPetId(petId: Long) {
        val list = ArrayList(getPetTimeList())
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.petId == petId) {
                iterator.remove()
            }
        }
        DataManager.kvStore.putDecodable("PETTIME_LIST", list)
    }
    /**
     * Removes every casebook of the pet and always writes the list back.
     */
    fun deleteCasebooksByPetId(petId: Long) {
        val list = ArrayList(getCasebookList())
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.petId == petId) {
                iterator.remove()
            }
        }
        DataManager.kvStore.putDecodable("CASEBOOK_LIST", list)
    }
    fun getCasebookList(): List<ShwwCasebookEntity> {
        return if (DataManager.kvStore.getDecodable("CASEBOOK_LIST")==null){
            ArrayList()
        }else{
            DataManager.kvStore.getDecodable("CASEBOOK_LIST") as List<ShwwCasebookEntity>
        }
    }
    fun addCasebook(entity:ShwwCasebookEntity){
        val casebookList = ArrayList(getCasebookList())
        val casebook = casebookList.find {
            it.casebookId ==entity.casebookId
        }
        // find returns the first match, so at most one entry with this casebookId is dropped.
        casebook?.let {
            casebookList.remove(it)
        }
        casebookList.add(entity)
        DataManager.kvStore.putDecodable("CASEBOOK_LIST",casebookList)
        // Unlike the other events, this one carries the whole entity.
        LiveEventBus.get<Any>("addCasebook").post(entity)
    }
    fun getWeightList(): List<YxxjWeightEntity> {
        // as? yields null for a missing or non-List value, so an empty list is returned in that
        // case.
        return DataManager.kvStore.getDecodable("PETWEIGHT_LIST") as? List<YxxjWeightEntity> ?: emptyList()
    }

    // 查找 YxxjWeightEntity
    fun findWeightEntity(petId: Long): YxxjWeightEntity? {
        return getWeightList().find { it.petId == petId }
    }

    // 保存 YxxjWeightEntity
    fun saveWeightInfo(petId: Long, weightInfo: ShwwWeightInfoEntity) {
        // An existing entity's array is swapped for a copy with weightInfo appended, e.g. two
        // records become three; a pet without one gets a new one-element entity.
        val existingEntity = findWeightEntity(petId)
        val weightEntity = existingEntity?.let { entity ->
            val mutableList = entity.weightInfoList.toMutableList()
            mutableList.add(weightInfo)
            entity.weightInfoList = mutableList.toTypedArray()
            entity
        } ?: YxxjWeightEntity(petId, arrayOf(weightInfo))

        // The list is read again and the pet's old entry is swapped for weightEntity, which moves
        // it to the end.
        val list = ArrayList(getWeightList())
        val sameList = list.filter {
            it.petId == petId
        }
        if (sameList.isNotEmpty()) {
            list.remove(sameList[0])
        }
        list.add(weightEntity)
        DataManager.kvStore.putDecodable("PETWEIGHT_LIST", list)
    }

    fun deleteWeightsByPetId(petId: Long) {
        val existingEntity = findWeightEntity(petId)
        // Nothing is written when the pet has no weight entity.
        if (existingEntity!=null){
            val list = ArrayList(getWeightList())
            val sameList = list.filter {
                it.petId == petId
            }
            if (sameList.isNotEmpty()) {
                list.remove(sameList[0])
            }
            DataManager.kvStore.putDecodable("PETWEIGHT_LIST", list)
        }
    }
}

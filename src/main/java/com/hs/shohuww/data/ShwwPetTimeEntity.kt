/*
 * Holds one dated note for a pet, with its category and remark text.
 */
package com.hs.shohuww.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShwwPetTimeEntity(
    var petId: Long, // 宠物id
    var petTimeId: Long, // 顺序号
    var noteCategory: String, // 记事分类
    var addDate: Long, // 记录时间
    var remarks: String // 备注
):Serializable

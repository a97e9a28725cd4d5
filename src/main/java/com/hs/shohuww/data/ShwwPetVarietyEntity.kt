/*
 * Groups pet variety names under one main category, a list per category.
 */
package com.hs.shohuww.data

import androidx.annotation.Keep

@Keep
data class ShwwPetVarietyEntity(      //宠物品种实体类
    val category: String, //分类(主流宠物品种)
    val varietylist: List<String> //分类下的品种
)

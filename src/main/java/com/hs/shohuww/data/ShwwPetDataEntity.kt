package com.hs.shohuww.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShwwPetDataEntity(
    var petId: Long, // 宠物id
    var head: String, // 头像
    var name: String, // 名字
    var variety: String, // 品种
    var petSex: Int, //    宠物性别（1：公 2：母）
    var petStatus: Int, //宠物状态 1：持续喂养 2：只收养  3：主人自己养但默认不再记录喂养 4：送人了(不包括送人另一家宠物客) 5：去世了
    var statusDate: Long? = null, //收养\送人\主人自己养\宠物去世日期
    var petWeight: Double, //当前体重
    var weightUnit: String, //体重单位(E:LB/kg)
    var athomeDate: Long, //到家日期
    var dateOfBirth: Long, //生日日期
    var position: Int, //宠物所在位置 1：室内  2：室外
    var introduction: String, //宠物简介
    var eatCount: Int = 0 //喂养次数
) : Serializable

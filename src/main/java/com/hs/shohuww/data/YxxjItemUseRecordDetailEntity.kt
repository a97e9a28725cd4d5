package com.hs.shohuww.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * useNum is a Double so fractional amounts fit, with itemUnit saying what it counts.
 */
@Keep
data class YxxjItemUseRecordDetailEntity(
    var useId: Long, //用药计划使用记录id
    var useDate: Long, //使用日期
    var useNum: Double, //使用量
    var itemUnit: String //物品单位(E:单位 T:片剂 P:包装 )
) : Serializable

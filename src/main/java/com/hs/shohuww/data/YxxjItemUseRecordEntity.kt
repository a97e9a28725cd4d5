/*
 * Gathers all use records of one medication plan item, as YxxjItemUseRecordDetailEntity entries.
 */
package com.hs.shohuww.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YxxjItemUseRecordEntity(
    var itemId: Long, //用药计划物品id
    var recordList: Array<YxxjItemUseRecordDetailEntity>
) : Serializable

/*
 * One weight reading, paired with the time it was recorded.
 */
package com.hs.shohuww.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShwwWeightInfoEntity(
    var addDate:Long,  // 记录时间
    var weight:Double  // 体重
) : Serializable

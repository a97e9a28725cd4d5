/*
 * Holds one pet's weight records in an array and overrides the data class defaults so that
 * equality, hashing and printing go by the array's elements rather than by array identity.
 */
package com.hs.shohuww.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YxxjWeightEntity(var petId: Long, var weightInfoList: Array<ShwwWeightInfoEntity>):Serializable{
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is YxxjWeightEntity -> false
            petId != other.petId -> false
            !weightInfoList.contentEquals(other.weightInfoList) -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = petId.hashCode()
        // The hash follows element contents to match equals, so it changes whenever weightInfoList
        // is reassigned.
        result = 31 * result + weightInfoList.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "YxxjWeightEntity(petId=$petId, weightInfoList=${weightInfoList.contentToString()})"
    }
}

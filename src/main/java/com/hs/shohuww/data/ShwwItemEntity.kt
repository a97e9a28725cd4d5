/*
 * Serializable item record with quantity, unit, price and expiry; only itemPosition and openTime
 * are nullable, and both default to null so callers may omit them.
 */
package com.hs.shohuww.data

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ShwwItemEntity(
    var itemId: Long,
    var petCategory: String,
    var name: String,
    var expirationTime: Long,
    var itemNum: Double,
    var itemUnit: String,
    var itemPrice: Double,
    var itemCategory: String,
    var itemPosition: String? = null,
    var openTime: Long? = null,
    var itemImage: String,
    var introduction: String
) : Serializable

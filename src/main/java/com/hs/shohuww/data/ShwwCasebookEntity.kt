/*
 * Serializable casebook entry linked to a pet through petId, with @Keep stopping code shrinking
 * from removing it.
 */
package com.hs.shohuww.data

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ShwwCasebookEntity(
    var casebookId: Long,
    var petId: Long,
    var hospital: String,
    var date: Long,
    var detail: String,
    var remake: String
) : Serializable

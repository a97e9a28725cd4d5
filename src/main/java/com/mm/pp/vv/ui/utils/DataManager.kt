package com.mm.pp.vv.ui.utils

import android.content.Context
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Base64

/**
 * Holds the app's lasting key-value store.
 */
object DataManager {
    val kvStore = KvStore()

    /**
     * Key-value store on the SharedPreferences "kv_store" of AppHolder.application. Objects are
     * kept as Base64 text of their Java serialization. Writes use commit, so a read right after
     * sees them.
     */
    class KvStore {
        // Looked up on each use, so a new Application (as each Robolectric test has) gets its own.
        private fun prefs(): SharedPreferences =
            AppHolder.application.getSharedPreferences("kv_store", Context.MODE_PRIVATE)

        fun putLong(key: String, value: Long) {
            prefs().edit().putLong(key, value).commit()
        }

        fun getLong(key: String, default: Long): Long {
            return prefs().getLong(key, default)
        }

        /**
         * value must be Serializable, with everything it holds.
         */
        fun putDecodable(key: String, value: Any) {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(value) }
            prefs().edit().putString(key, Base64.getEncoder().encodeToString(bytes.toByteArray())).commit()
        }

        /**
         * Returns null when the key is missing.
         */
        fun getDecodable(key: String): Any? {
            val text = prefs().getString(key, null) ?: return null
            return ObjectInputStream(ByteArrayInputStream(Base64.getDecoder().decode(text))).use {
                it.readObject()
            }
        }
    }
}

/*
 * Returns the DataStore file "auid.pb" from the app context on each invoke; it only builds the
 * path and opens no store.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class AuidDataStoreFile(private val context: Context) : Function0<File> {
    override fun invoke(): File {
        return context.dataStoreFile("auid.pb")
    }
}

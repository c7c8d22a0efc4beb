/*
 * Returns the DataStore file "glinfo.pb" from the app context on each invoke; only the path is
 * produced.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class GlInfoDataStoreFile(private val context: Context) : Function0<File> {
    override fun invoke(): File {
        return context.dataStoreFile("glinfo.pb")
    }
}

/*
 * Returns the DataStore file whose name is given at construction, so one class serves differently
 * named files; the name is not checked here.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class ByteStringDataStoreFile(
    private val context: Context,
    private val dataStoreFile: String
) : Function0<File> {
    override fun invoke(): File {
        return context.dataStoreFile(dataStoreFile)
    }
}

/*
 * Supplies a new AndroidLifecycleDataSource on each invoke, typed as LifecycleDataSource and built
 * without any registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

class AndroidLifecycleDataSourceProvider : () -> LifecycleDataSource {
    override fun invoke(): LifecycleDataSource {
        return AndroidLifecycleDataSource()
    }
}

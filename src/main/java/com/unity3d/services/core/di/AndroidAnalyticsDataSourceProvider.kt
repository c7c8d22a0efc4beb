/*
 * Supplies a new AndroidAnalyticsDataSource on each invoke, exposed only as the
 * AnalyticsDataSource interface and needing nothing from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource

class AndroidAnalyticsDataSourceProvider : () -> AnalyticsDataSource {
    override fun invoke(): AnalyticsDataSource {
        return AndroidAnalyticsDataSource()
    }
}

// Stand-in for the ad-services SDK's background work types (not served): each holds what it is built from.
package com.unity3d.ads.core.domain.work

import android.content.Context
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository

class BackgroundWorker(val context: Context)
class DiagnosticEventRequestWorkModifier(val sessionRepository: SessionRepository, val lifeCycleDataSource: LifecycleDataSource)

/*
 * Completes a suspended request for an HttpClient once a Play services Task finishes, choosing the
 * network stack from the task's outcome. On success it builds a Cronet engine and resumes with a
 * CronetClient. Otherwise it resumes with an OkHttp3Client. Both branches resume with
 * Result.success, so the waiting coroutine is never resumed with a failure, and the task's result
 * value is never read.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.CronetClient
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.network.core.OkHttp3Client

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

import okhttp3.OkHttpClient

import org.chromium.net.CronetEngine

internal class NetworkClientCompleteListener<TResult>(
    private val context: Context,
    private val continuation: CancellableContinuation<HttpClient>,
    private val dispatchers: ISDKDispatchers
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // The disk HTTP cache requires the storage path, which is set first to the app's files
            // directory. Its cap of 5242880 bytes is 5 × 1024 × 1024, i.e. 5 MiB. QUIC is enabled,
            // with hints for two hosts on port 443.
            val cronetEngine = CronetEngine.Builder(context)
                .setStoragePath(context.filesDir.absolutePath)
                .enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISK, 5242880L)
                .enableQuic(true)
                .addQuicHint("gateway.unityads.unity3d.com", 443, 443)
                .addQuicHint("cdn-creatives-cf-prd.acquire.unity3dusercontent.com", 443, 443)
                .build()
            // A continuation may be resumed only once, so a second completion callback would throw
            // IllegalStateException. If the coroutine was already cancelled, kotlinx.coroutines
            // drops this resume and the built client is not delivered.
            continuation.resumeWith(Result.success(CronetClient(cronetEngine, dispatchers)))
        } else {
            // Falls back to OkHttp when the task did not succeed
            continuation.resumeWith(Result.success(OkHttp3Client(dispatchers, OkHttpClient())))
        }
    }
}

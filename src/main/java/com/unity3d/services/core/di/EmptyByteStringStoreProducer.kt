/*
 * Turns any CorruptionException into a fresh ByteStringStore whose data is ByteString.empty(). The
 * exception's details are ignored, so every corruption yields the same empty store.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.CorruptionException
import com.google.protobuf.ByteString
import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal object EmptyByteStringStoreProducer : Function1<CorruptionException, ByteStringStore> {
    override fun invoke(it: CorruptionException): ByteStringStore {
        return ByteStringStore.newBuilder()
            .setData(ByteString.empty())
            .build()
    }
}

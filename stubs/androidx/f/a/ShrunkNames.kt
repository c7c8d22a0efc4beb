// Maps the names that a shrinker gave to androidx.datastore types onto the served library types.
package androidx.f.a

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import unnamed.ByteStringStoreOuterClass.ByteStringStore

typealias f = DataStore<ByteStringStore>
typealias d<T> = DataMigration<T>

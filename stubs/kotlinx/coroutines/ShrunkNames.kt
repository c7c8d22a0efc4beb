// Maps the names that a shrinker gave to kotlinx-coroutines types onto the served library types.
package kotlinx.coroutines

typealias an = CoroutineScope
typealias by = Job
typealias n<T> = CancellableContinuation<T>

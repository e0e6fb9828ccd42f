/*
 * Returns a lambda that asks for the owner on each call and yields its ViewModelStore; the owner
 * must implement ViewModelStoreOwner or the cast throws.
 */
package app.contacts.convert

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelStoreProvider(
    ownerProducer: () -> Any
): () -> ViewModelStore {
    return {
        val storeOwner = ownerProducer() as ViewModelStoreOwner
        storeOwner.viewModelStore
    }
}

/*
 * Resolves a ViewModelStore lazily. Each call invokes the owner producer and returns that owner's
 * store, so the owner is looked up at call time.
 */
package app.ui.article

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer()
        return owner.viewModelStore
    }
}

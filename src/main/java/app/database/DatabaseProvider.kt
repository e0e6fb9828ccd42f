/*
 * Returns PhonesDatabase.getInstance for the given context and keeps no state of its own.
 */
package app.database

import android.content.Context
import com.allatix.changecontacts.persistence.PhonesDatabase

class DatabaseProvider {
    fun getDatabase(context: Context): PhonesDatabase {
        return PhonesDatabase.getInstance(context)
    }
}

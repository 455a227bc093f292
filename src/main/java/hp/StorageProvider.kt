package hp

import android.content.Context

/**
 * Where the consent code keeps its files.
 */
class StorageProvider(val context: Context)

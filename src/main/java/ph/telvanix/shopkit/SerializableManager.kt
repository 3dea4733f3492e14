package ph.telvanix.shopkit

import android.content.Context
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Keeps objects in the app's private files with Java serialization; a missing or unreadable file
 * throws, which every caller catches.
 */
object SerializableManager {

    /**
     * MODE_PRIVATE overwrites any earlier file of the same name, so each save replaces the whole
     * stored object.
     */
    fun saveSerializable(context: Context, objectToSave: Serializable, fileName: String) =
        ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE)).use { it.writeObject(objectToSave) }

    fun readSerializable(context: Context, fileName: String): Any? =
        ObjectInputStream(context.openFileInput(fileName)).use { it.readObject() }

    /**
     * Returns false when no file of that name existed.
     */
    fun removeSerializable(context: Context, fileName: String) = context.deleteFile(fileName)
}

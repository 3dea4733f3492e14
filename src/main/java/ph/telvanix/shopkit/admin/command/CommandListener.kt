/*
 * Callbacks a command invokes: pre-execute first, then post-execute on success or onError on
 * failure.
 */
package ph.telvanix.shopkit.admin.command

interface CommandListener {
    fun onCommandPostExecute()
    fun onCommandPreExecute()
    fun onError(e: Throwable)
}

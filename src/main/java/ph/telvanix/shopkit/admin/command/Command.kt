/*
 * Contract for work run either synchronously or asynchronously, reporting progress through a
 * CommandListener.
 */
package ph.telvanix.shopkit.admin.command

interface Command {
    fun execute(commandListener: CommandListener)
    fun executeAsync(commandListener: CommandListener)
}

package ph.telvanix.shopkit

/**
 * Exception subclass with only a no-argument constructor, so it carries no message or cause.
 */
class FieldValidationException : Exception {
    constructor() {

    }
}

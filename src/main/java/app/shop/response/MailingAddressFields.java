package app.shop.response;

/**
 * Implemented by {@link MailingAddress}.
 */
public interface MailingAddressFields {
}

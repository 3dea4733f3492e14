/*
 * Holds the state of a credit-card payment for a Storefront checkout: the checkout, card, payment
 * and card vault token, exposed through getters. The checkout and generateCardVaultToken
 * operations report their outcome through the nested Callback.
 */
package ph.telvanix.shopkit.storefront;

import com.shopify.buy3.CreditCard;
import com.shopify.buy3.Storefront;
import com.shopify.buy3.Storefront.MailingAddressInput;
import com.shopify.graphql.support.ID;

import java.math.BigDecimal;

public final class CreditCardPayment {

    private Storefront.Checkout checkout;
    private CreditCard creditCard;
    private Storefront.Payment payment;
    private String cardVaultToken;

    public CreditCardPayment(String cardholderName, String cvv, String month, String expiration, String number, String paymentMethodId) {
    }

    public String getCardVaultToken() {
        return cardVaultToken;
    }

    public Storefront.Checkout getCheckout() {
        return checkout;
    }

    public Storefront.Payment getPayment() {
        return payment;
    }

    /**
     * Takes the amount, the buyer's mailing address and a client ID, and reports through the
     * callback.
     */
    public void checkout(final BigDecimal amount, final MailingAddressInput buyer, final ID client, final CreditCardPayment.Callback callback) {
    }

    public void generateCardVaultToken(final CreditCardPayment.Callback callback) {
    }

    /**
     * Result listener shared by checkout and generateCardVaultToken; onError receives the failure
     * as a Throwable.
     */
    public interface Callback {
        void onSuccess();

        void onError(Throwable e);
    }
}

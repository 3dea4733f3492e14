package ph.telvanix.shopkit.storefront;

import app.shop.response.a;
import app.shop.response.d5;
import app.shop.response.k0;
import app.shop.response.v6;
import com.shopify.graphql.support.ID;

import java.math.BigDecimal;

public final class CreditCardPayment {

    private k0 checkout;
    private a creditCard;
    private v6 payment;
    private String cardVaultToken;

    public CreditCardPayment(String cardholderName, String cvv, String month, String expiration, String number, String paymentMethodId) {
    }

    public String getCardVaultToken() {
        return cardVaultToken;
    }

    public k0 getCheckout() {
        return checkout;
    }

    public v6 getPayment() {
        return payment;
    }

    public void checkout(final BigDecimal amount, final d5 buyer, final ID client, final CreditCardPayment.Callback callback) {
    }

    public void generateCardVaultToken(final CreditCardPayment.Callback callback) {
    }

    /**
     * Reports the outcome of checkout or token generation. onError receives the failure; onSuccess
     * takes no result, so the getters are read afterwards.
     */
    public interface Callback {
        void onSuccess();

        void onError(Throwable e);
    }
}

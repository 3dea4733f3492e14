// Stand-in for the buy SDK's Payment under its R8 name; only a field type in CreditCardPayment, which never sets it.
package app.shop.response;
public class v6 { }

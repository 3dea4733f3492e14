// Stand-in for the buy SDK's CreditCard; only a field type in CreditCardPayment, which never sets it.
package com.shopify.buy3;
public class CreditCard { }

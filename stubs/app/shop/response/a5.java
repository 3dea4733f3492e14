// Stand-in for the buy SDK's Storefront.MailingAddressConnectionQueryDefinition, under its R8 name.
package app.shop.response;
public interface a5 { void a(z4 q); }

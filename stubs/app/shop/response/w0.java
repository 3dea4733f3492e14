// Stand-in for the buy SDK's Storefront.CheckoutCreatePayloadQueryDefinition, under its R8 name.
package app.shop.response;
public interface w0 { void a(v0 q); }

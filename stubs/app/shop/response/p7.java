// Stand-in for the buy SDK's Storefront.ProductVariantConnectionQueryDefinition, under its R8 name.
package app.shop.response;
public interface p7 { void a(o7 q); }

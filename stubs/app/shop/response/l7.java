// Stand-in for the buy SDK's Storefront.ProductQueryDefinition, under its R8 name.
package app.shop.response;
public interface l7 { void a(k7 q); }

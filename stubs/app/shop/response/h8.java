// Stand-in for the buy SDK's Storefront.ShopQueryDefinition, under its R8 name.
package app.shop.response;
public interface h8 { void a(g8 q); }

// Stand-in for the buy SDK's Storefront.QueryRootQueryDefinition, under its R8 name.
package app.shop.response;
public interface y7 { void a(x7 q); }

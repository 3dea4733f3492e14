// Stand-in for the buy SDK's Storefront.ImageConnectionQueryDefinition, under its R8 name.
package app.shop.response;
public interface s4 { void a(r4 q); }

// Stand-in for the buy SDK's Storefront.CustomerQueryDefinition, under its R8 name.
package app.shop.response;
public interface q3 { void define(p3 q); }

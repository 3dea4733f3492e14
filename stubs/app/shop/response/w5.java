// Stand-in for the buy SDK's Storefront.MutationQueryDefinition, under its R8 name.
package app.shop.response;
public interface w5 { void define(v5 q); }

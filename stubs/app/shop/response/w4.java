// Stand-in for the buy SDK's Storefront.ImageQueryDefinition, under its R8 name.
package app.shop.response;
public interface w4 { void a(v4 q); }

// Stand-in for the buy SDK's Storefront.ProductCollectionSortKeys, under its R8 name.
package app.shop.response;

public enum a7 { BEST_SELLING }

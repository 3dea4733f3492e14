// Stand-in for the buy SDK's Storefront API version constant.
package app.shop.response;

public final class ApiVersion {
    public static final String CODE = "2020-04";
}

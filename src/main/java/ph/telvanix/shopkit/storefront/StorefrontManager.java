package ph.telvanix.shopkit.storefront;

import app.shop.response.a2;
import app.shop.response.c2;
import app.shop.response.c5;
import app.shop.response.c6;
import app.shop.response.c7;
import app.shop.response.d1;
import app.shop.response.d5;
import app.shop.response.d8;
import app.shop.response.e3;
import app.shop.response.e5;
import app.shop.response.e6;
import app.shop.response.e7;
import app.shop.response.f2;
import app.shop.response.g1;
import app.shop.response.g3;
import app.shop.response.g8;
import app.shop.response.h2;
import app.shop.response.i0;
import app.shop.response.i2;
import app.shop.response.i3;
import app.shop.response.j6;
import app.shop.response.j7;
import app.shop.response.k7;
import app.shop.response.l6;
import app.shop.response.m6;
import app.shop.response.n6;
import app.shop.response.o7;
import app.shop.response.p3;
import app.shop.response.q1;
import app.shop.response.q6;
import app.shop.response.r4;
import app.shop.response.r7;
import app.shop.response.s6;
import app.shop.response.t0;
import app.shop.response.t5;
import app.shop.response.u;
import app.shop.response.u4;
import app.shop.response.u6;
import app.shop.response.v0;
import app.shop.response.v1;
import app.shop.response.v4;
import app.shop.response.v5;
import app.shop.response.v7;
import app.shop.response.w8;
import app.shop.response.x1;
import com.shopify.buy3.Storefront;
import app.shop.response.x7;
import app.shop.response.y;
import app.shop.response.y3;
import app.shop.response.y5;
import app.shop.response.z;
import app.shop.response.z4;
import com.shopify.graphql.support.ID;
import d.d.b.a.e_2;
import d.d.b.a.f_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import storefront.query.AddressEdgesSelection;
import storefront.query.ArticlesConnection;
import storefront.query.ArticlesQuery;
import storefront.query.CheckoutUserErrorsSelection;
import storefront.query.CheckoutFieldErrorsSelection;
import storefront.query.CheckoutEmailUpdateMutation;
import storefront.query.CheckoutShippingAddressUpdate;
import storefront.query.ProductDetailsSelection;
import storefront.query.CollectionsQuery;
import storefront.query.ProductDefinition;
import storefront.query.CustomerAddressUpdateMutation;
import storefront.query.CustomerWithOrders;
import storefront.query.ImageEdgesOriginalSrcSelection;
import storefront.query.VariantAvailabilityEdgesSelection;
import storefront.query.CheckoutDiscountCodeApplyMutation;
import storefront.query.FirstFiftyArgument;
import storefront.query.FirstTenArgument;
import storefront.query.ImageEdges;
import storefront.query.ImageFirstTenArgument;
import storefront.query.ImageSourceFields;
import storefront.query.ImageOriginalSrcSelection;
import storefront.query.OrdersFirstTen;
import storefront.query.CheckoutNodeQuery;
import storefront.query.ProductEdges;
import storefront.query.ProductFields;
import storefront.query.ProductRecommendationsQuery;
import storefront.query.ProductsFirstTen;
import storefront.query.ImagesFirst10Selection;
import storefront.query.VariantsFirst10Selection;
import storefront.query.ProductsQuery;
import storefront.query.CheckoutShippingLineUpdateMutation;
import storefront.query.ProductNodesSelection;
import storefront.query.ImageEdgesSelection;
import storefront.query.VariantPriceEdgesSelection;
import storefront.query.VariantsFirst50Selection;
import storefront.query.ImageSrcSelection;
import storefront.query.VariantPricing;

import ph.telvanix.shopkit.activities.ui.data.Cart;

// Builds the Storefront GraphQL queries and mutations used by the app.
public final class StorefrontManager {
    /**
     * Reserved value meaning "not set".
     */
    public static final int UNSET_VALUE = 0;
    /**
     * Single shared instance, created once in the static block at 2204.
     */
    private static final StorefrontManager INSTANCE;

    /**
     * Private so that instances can only be obtained through getInstance().
     */
    private StorefrontManager() {
    }

    public static void addFirstTenArg(k7.c_2 variantsArguments) {
        variantsArguments.b(10);
    }

    /**
     * Writes the product summary: images via FirstFiftyArgument, variants via
     * VariantsFirst50Selection, and price range max/min amounts.
     */
    public static void writeProductSummaryFields(k7 productQuery) {
        productQuery.b("title");
        productQuery.b("createdAt");
        productQuery.b("productType");
        // The c() call inserts a selection between productType and descriptionHtml. Keep this
        // order if the response is parsed positionally.
        productQuery.c();
        productQuery.b("descriptionHtml");
        productQuery.d(FirstFiftyArgument.INSTANCE, ImageEdgesSelection.INSTANCE);
        productQuery.e(VariantsFirst50Selection.INSTANCE, VariantPriceEdgesSelection.INSTANCE);
        productQuery.b("availableForSale");
        productQuery.b("vendor");
        productQuery.b("priceRange");
        // priceRange's sub-selection is written by hand. The comma between the two prices is
        // explicit because no field writer inserts it here.
        productQuery.a.append('{');
        productQuery.a.append("maxVariantPrice").append('{').append("amount").append('}').append(',').append("minVariantPrice").append('{')
                .append("amount")
                .append('}');
        productQuery.a.append('}');
    }

    /**
     * Writes edges{node{...}} for pages. Each node has body, title, updatedAt, bodySummary and
     * url.
     */
    public static void writeArticleEdges(q6 pageConnection) {
        pageConnection.b("edges");
        pageConnection.a.append('{');
        StringBuilder builder = pageConnection.a;
        builder.append("node");
        builder.append('{');
        f_2 page = new u6(builder);
        page.b("body");
        page.b("title");
        page.b("updatedAt");
        page.b("bodySummary");
        page.b("url");
        builder.append('}');
        pageConnection.a.append('}');
    }

    public static void writeProductNodeSelection(e7 productEdge) {
        productEdge.c(ProductDetailsSelection.INSTANCE);
    }

    public static void writeImageSrcFields(v4 image) {
        image.b("originalSrc");
        image.b("src");
    }

    public static void writeProductEdges(c7 productConnection) {
        productConnection.b("edges");
        productConnection.a.append('{');
        new e7(productConnection.a).c(ProductDetailsSelection.INSTANCE);
        productConnection.a.append('}');
    }

    public static void writeVariantBasics(v7 variant) {
        variant.b("price");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variant.b("title");
        variant.c(ImageSourceFields.INSTANCE);
    }

    /**
     * Writes node{...} for an article. Author, blog and image are nested selections opened and
     * closed by hand.
     */
    public static void writeArticleNodeFields(y articleEdge) {
        articleEdge.b("node");
        articleEdge.a.append('{');
        f_2 article = new z(articleEdge.a);
        article.b("title");
        article.b("url");
        article.b("contentHtml");
        article.b("content");
        new HashSet<>();
        // authorV2 asks only for the author's name.
        article.b("authorV2");
        article.a.append('{');
        article.a.append("name");
        article.a.append('}');
        article.b("blog");
        article.a.append('{');
        f_2 blog = new i0(article.a);
        blog.b("title");
        blog.b("url");
        article.a.append('}');
        article.b("tags");
        article.b("image");
        new HashSet<>();
        article.a.append('{');
        article.a.append("originalSrc");
        article.a.append('}');
        article.b("publishedAt");
        articleEdge.a.append('}');
    }

    public static void writeVariantNode(r7 variantEdge) {
        variantEdge.b("node");
        variantEdge.a.append('{');
        v7 variant = new v7(variantEdge.a);
        variant.b("price");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variant.b("title");
        variant.c(ImageSourceFields.INSTANCE);
        variantEdge.a.append('}');
    }

    /**
     * Writes a collection's title, image and its first 50 products. When sortKey is non-null it is
     * added as a second argument, e.g. products(first:50,sortKey:X){...}.
     */
    public static void writeCollectionProductsPage(Storefront.ProductCollectionSortKeys sortKey, i2 collection) {
        collection.b("title");
        collection.b("image");
        new HashSet<>();
        collection.a.append('{');
        collection.a.append("src");
        collection.a.append(',');
        collection.a.append("originalSrc");
        collection.a.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.b("products");
        StringBuilder builder = collection.a;
        // Tracks argument names already written. Adding the same name twice throws instead of
        // emitting a duplicate GraphQL argument.
        HashSet<String> arguments = new HashSet<>();
        Integer first = 50;
        int previous = 0;
        // noArguments is 0 once "(" has been written. Later arguments then use "," instead, and
        // ")" is written only if "(" was.
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            collection.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (sortKey != null) {
            if (!arguments.add("sortKey")) {
                throw new RuntimeException("Already specified argument sortKey");
            }
            // If no argument opened the list yet, this one opens it. Otherwise it is separated
            // from the previous argument by a comma.
            if (noArguments != 0) {
                builder.append('(');
            } else {
                builder.append(',');
                previous = noArguments;
            }
            builder.append("sortKey");
            builder.append(':');
            // sortKey is written as its toString() form without quotes, as an enum value.
            collection.a.append(sortKey.toString());
            noArguments = previous;
        }
        // The closing parenthesis is written only when at least one argument was written. With no
        // arguments the field stays bare, e.g. "products{".
        if (noArguments == 0) {
            builder.append(')');
        }
        collection.a.append('{');
        // The product edges selection is written into the same builder, between the braces around
        // it.
        productEdges.appendProductEdges(new c7(collection.a));
        collection.a.append('}');
    }

    public static void writeVariantEdges(o7 variantConnection) {
        variantConnection.b("edges");
        variantConnection.a.append('{');
        f_2 variantEdge = new r7(variantConnection.a);
        variantEdge.b("node");
        variantEdge.a.append('{');
        v7 variant = new v7(variantEdge.a);
        variant.b("price");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variant.b("title");
        variant.c(ImageSourceFields.INSTANCE);
        variantEdge.a.append('}');
        variantConnection.a.append('}');
    }

    /**
     * Same products(first:50[,sortKey]) selection as at 220, wrapped in node{...} for a collection
     * edge.
     */
    public static void writeNodeProductsConnection(Storefront.ProductCollectionSortKeys sortKey, h2 collectionEdge) {
        collectionEdge.b("node");
        collectionEdge.a.append('{');
        f_2 collection = new i2(collectionEdge.a);
        collection.b("title");
        collection.b("image");
        new HashSet<>();
        collection.a.append('{');
        collection.a.append("src");
        collection.a.append(',');
        collection.a.append("originalSrc");
        collection.a.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.b("products");
        StringBuilder builder = collection.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 50;
        int previous = 0;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            collection.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (sortKey != null) {
            if (!arguments.add("sortKey")) {
                throw new RuntimeException("Already specified argument sortKey");
            }
            if (noArguments != 0) {
                builder.append('(');
            } else {
                builder.append(',');
                previous = noArguments;
            }
            builder.append("sortKey");
            builder.append(':');
            collection.a.append(sortKey.toString());
            noArguments = previous;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        collection.a.append('{');
        productEdges.appendProductEdges(new c7(collection.a));
        collection.a.append('}');
        // Closes the node brace opened at 289. Every "{" here has exactly one matching "}", in
        // reverse order.
        collectionEdge.a.append('}');
    }

    public static void writeMoneyAmount(t5 money) {
        money.b("amount");
    }

    /**
     * Same collection selection again, wrapped in edges{node{...}} for a collection connection.
     */
    public static void writeEdgeProductsConnection(Storefront.ProductCollectionSortKeys sortKey, f2 collectionConnection) {
        collectionConnection.b("edges");
        collectionConnection.a.append('{');
        StringBuilder edgesBuilder = collectionConnection.a;
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 collection = new i2(edgesBuilder);
        collection.b("title");
        collection.b("image");
        new HashSet<>();
        collection.a.append('{');
        collection.a.append("src");
        collection.a.append(',');
        collection.a.append("originalSrc");
        collection.a.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.b("products");
        StringBuilder builder = collection.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 50;
        int previous = 0;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            collection.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (sortKey != null) {
            if (!arguments.add("sortKey")) {
                throw new RuntimeException("Already specified argument sortKey");
            }
            if (noArguments != 0) {
                builder.append('(');
            } else {
                builder.append(',');
                previous = noArguments;
            }
            builder.append("sortKey");
            builder.append(':');
            collection.a.append(sortKey.toString());
            noArguments = previous;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        collection.a.append('{');
        productEdges.appendProductEdges(new c7(collection.a));
        collection.a.append('}');
        // The two closing braces close node and then edges, in that order.
        edgesBuilder.append('}');
        collectionConnection.a.append('}');
    }

    public static void writePriceAmount(t5 money) {
        money.b("amount");
    }

    /**
     * Writes collections(first:10), and within each collection products(first:50[,sortKey]). Both
     * levels use the same argument-list rules.
     */
    public static void writeCollectionsWithProducts(Storefront.ProductCollectionSortKeys sortKey, g8 shop) {
        shop.b("collections");
        StringBuilder builder = shop.a;
        HashSet<String> arguments = new HashSet<>();
        // The limit on collections is 10; the products limit inside each collection is 50.
        Integer first = 10;
        int previous = 0;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            shop.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        shop.a.append('{');
        StringBuilder edgesBuilder = shop.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 collection = new i2(edgesBuilder);
        collection.b("title");
        collection.b("image");
        new HashSet<>();
        collection.a.append('{');
        collection.a.append("src");
        collection.a.append(',');
        collection.a.append("originalSrc");
        collection.a.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.b("products");
        StringBuilder productsBuilder = collection.a;
        // The products field keeps its own argument set, so "first" here does not clash with the
        // "first" already written for collections.
        HashSet<String> productArguments = new HashSet<>();
        Integer productsFirst = 50;
        int productsNoArguments;
        if (productsFirst != null) {
            if (!productArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            productsBuilder.append('(');
            productsBuilder.append("first");
            productsBuilder.append(':');
            collection.a.append(productsFirst);
            productsNoArguments = 0;
        } else {
            productsNoArguments = 1;
        }
        if (sortKey != null) {
            if (!productArguments.add("sortKey")) {
                throw new RuntimeException("Already specified argument sortKey");
            }
            if (productsNoArguments != 0) {
                productsBuilder.append('(');
            } else {
                productsBuilder.append(',');
                previous = productsNoArguments;
            }
            productsBuilder.append("sortKey");
            productsBuilder.append(':');
            collection.a.append(sortKey.toString());
            productsNoArguments = previous;
        }
        if (productsNoArguments == 0) {
            productsBuilder.append(')');
        }
        collection.a.append('{');
        productEdges.appendProductEdges(new c7(collection.a));
        collection.a.append('}');
        // Closes node and edges in one step. The brace at 486 then closes collections.
        edgesBuilder.append('}').append('}');
        shop.a.append('}');
    }

    public static void writePriceRange(j7 priceRange) {
        priceRange.b("maxVariantPrice");
        priceRange.a.append('{');
        new t5(priceRange.a).b("amount");
        priceRange.a.append('}');
        priceRange.b("minVariantPrice");
        priceRange.a.append('{');
        new t5(priceRange.a).b("amount");
        priceRange.a.append('}');
    }

    /**
     * Writes the argument "first" and then its value 10 through the enclosing builder.
     */
    public static void applyFirstTenOrders(p3.a ordersArguments) {
        Integer first = 10;
        if (first != null) {
            ordersArguments.a("first");
            ordersArguments.this$0.a.append(first);
        }
    }

    /**
     * Same field set as the recommendations query at 1547, for reuse on an existing product
     * selection.
     */
    public static void writeProductPriceRangeFields(k7 productQuery) {
        productQuery.b("vendor");
        productQuery.b("title");
        productQuery.d(ImagesFirst10Selection.INSTANCE, ImageEdges.INSTANCE);
        productQuery.e(VariantsFirst10Selection.INSTANCE, VariantPricing.INSTANCE);
        productQuery.b("availableForSale");
        productQuery.b("priceRange");
        productQuery.a.append('{');
        f_2 priceRange = new j7(productQuery.a);
        priceRange.b("maxVariantPrice");
        priceRange.a.append('{');
        priceRange.a.append("amount");
        priceRange.a.append('}');
        priceRange.b("minVariantPrice");
        priceRange.a.append('{');
        priceRange.a.append("amount");
        priceRange.a.append('}');
        productQuery.a.append('}');
        productQuery.c();
        productQuery.b("productType");
    }

    public static void writeAddressFields(e5 address) {
        address.b("address1");
        address.b("address2");
        address.b("city");
        address.b("province");
        address.b("country");
        address.b("phone");
        address.b("zip");
        address.b("lastName");
        address.b("firstName");
    }

    public static void writeUserErrorCodes(y3 userError) {
        userError.b("code");
        userError.b("message");
    }

    public static void writeAddressNodeFields(c5 addressEdge) {
        addressEdge.b("node");
        addressEdge.a.append('{');
        e5 address = new e5(addressEdge.a);
        address.b("address1");
        address.b("address2");
        address.b("city");
        address.b("province");
        address.b("country");
        address.b("phone");
        address.b("zip");
        address.b("lastName");
        address.b("firstName");
        addressEdge.a.append('}');
    }

    public static void writeCustomerUserErrors(e3 payload) {
        payload.b("customerUserErrors");
        payload.a.append('{');
        payload.a.append("code").append(',').append("message");
        payload.a.append('}');
    }

    public static void writeAddressEdges(z4 addressConnection) {
        addressConnection.b("edges");
        addressConnection.a.append('{');
        f_2 addressEdge = new c5(addressConnection.a);
        addressEdge.b("node");
        addressEdge.a.append('{');
        e5 address = new e5(addressEdge.a);
        address.b("address1");
        address.b("address2");
        address.b("city");
        address.b("province");
        address.b("country");
        address.b("phone");
        address.b("zip");
        address.b("lastName");
        address.b("firstName");
        addressEdge.a.append('}');
        addressConnection.a.append('}');
    }

    public static void writeCodeMessageErrors(y3 userError) {
        userError.b("code");
        userError.b("message");
    }

    public static void writeOrderConnection(p3 customer) {
        customer.c(ProductsFirstTen.INSTANCE, AddressEdgesSelection.INSTANCE);
    }

    public static void writeCustomerErrorList(i3 payload) {
        payload.b("customerUserErrors");
        payload.a.append('{');
        payload.a.append("code").append(',').append("message");
        payload.a.append('}');
    }

    public static void writeBlogArticleEdges(d.d.a.w articleConnection) {
        articleConnection.b("edges");
        articleConnection.a.append('{');
        StringBuilder builder = articleConnection.a;
        builder.append("node");
        builder.append('{');
        f_2 article = new z(builder);
        article.b("title");
        article.b("url");
        article.b("contentHtml");
        article.b("content");
        new HashSet<>();
        article.b("authorV2");
        article.a.append('{');
        article.a.append("name");
        article.a.append('}');
        article.b("blog");
        article.a.append('{');
        f_2 blog = new i0(article.a);
        blog.b("title");
        blog.b("url");
        article.a.append('}');
        article.b("tags");
        article.b("image");
        new HashSet<>();
        article.a.append('{');
        article.a.append("originalSrc");
        article.a.append('}');
        article.b("publishedAt");
        builder.append('}');
        articleConnection.a.append('}');
    }

    public static void writeCheckoutErrors(y3 userError) {
        userError.b("code");
        userError.b("message");
    }

    public static void writeCheckoutWebUrl(v1 checkout) {
        checkout.b("webUrl");
    }

    public static void writeUserErrorsList(g3 payload) {
        payload.b("customerUserErrors");
        payload.a.append('{');
        payload.a.append("code").append(',').append("message");
        payload.a.append('}');
    }

    public static void writeFieldMessageErrors(w8 userError) {
        userError.b("field");
        userError.b("message");
    }

    /**
     * Same as 500, but the value is appended through the builder exposed as d.
     */
    public static void applyFirstTenPageInfo(p3.c_2 addressesArguments) {
        Integer first = 10;
        if (first != null) {
            addressesArguments.a("first");
            addressesArguments.d.a.append(first);
        }
    }

    public static void writeCheckoutUrlAndErrors(v0 payload) {
        payload.b("checkout");
        payload.a.append('{');
        new v1(payload.a).b("webUrl");
        payload.a.append('}');
        payload.b("userErrors");
        payload.a.append('{');
        f_2 userError = new w8(payload.a);
        userError.b("field");
        userError.b("message");
        payload.a.append('}');
    }

    public static void writeShippingAddressFields(e5 address) {
        address.b("firstName");
        address.b("lastName");
        address.b("phone");
        address.b("address1");
        address.b("address2");
        address.b("province");
        address.b("city");
        address.b("zip");
        address.b("country");
    }

    public static void writeCheckoutWebUrlB(v1 checkout) {
        checkout.b("webUrl");
    }

    public static void applyFirstTenOrderList(n6.a lineItemsArguments) {
        Integer first = 10;
        if (first != null) {
            lineItemsArguments.a("first");
            lineItemsArguments.d.a.append(first);
        }
    }

    public static void writeFieldMessage(w8 userError) {
        userError.b("field");
        userError.b("message");
    }

    public static void writeMoneyAmountT(t5 money) {
        money.b("amount");
    }

    public static void writeCheckoutUrlAndErrorsB(v0 payload) {
        payload.b("checkout");
        payload.a.append('{');
        new v1(payload.a).b("webUrl");
        payload.a.append('}');
        payload.b("userErrors");
        payload.a.append('{');
        f_2 userError = new w8(payload.a);
        userError.b("field");
        userError.b("message");
        payload.a.append('}');
    }

    public static void writeImageSrc(v4 image) {
        image.b("originalSrc");
        image.b("src");
    }

    public static void writeWebUrl(v1 checkout) {
        checkout.b("webUrl");
    }

    public static void writeProductTitleVendor(k7 productQuery) {
        productQuery.b("title");
        productQuery.b("vendor");
    }

    public static void writeCodeMessage(c2 userError) {
        userError.b("code");
        userError.b("message");
    }

    /**
     * Writes a line-item variant's title, price, image and parent product's title and vendor.
     */
    public static void writeVariantProductTitle(v7 variant) {
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
    }

    public static void writeCheckoutUserErrors(d1 payload) {
        payload.b("checkout");
        payload.a.append('{');
        new v1(payload.a).b("webUrl");
        payload.a.append('}');
        payload.b("checkoutUserErrors");
        payload.a.append('{');
        payload.a.append("code");
        payload.a.append(',');
        payload.a.append("message");
        payload.a.append('}');
    }

    public static void writeBlogTitleUrl(i0 blog) {
        blog.b("title");
        blog.b("url");
    }

    public static void writeWebUrl2(v1 checkout) {
        checkout.b("webUrl");
    }

    /**
     * Writes a line item's title, quantity, originalTotalPrice amount and variant details. The
     * nested braces close variant before line item.
     */
    public static void writeCartLineItemVariant(m6 lineItem) {
        lineItem.b("title");
        lineItem.b("quantity");
        lineItem.b("originalTotalPrice");
        lineItem.a.append('{');
        lineItem.a.append("amount");
        lineItem.a.append('}');
        lineItem.b("variant");
        lineItem.a.append('{');
        v7 variant = new v7(lineItem.a);
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
        lineItem.a.append('}');
    }

    public static void writeFieldMessageC(w8 userError) {
        userError.b("field");
        userError.b("message");
    }

    public static void writeCartLineNode(l6 lineItemEdge) {
        lineItemEdge.b("node");
        lineItemEdge.a.append('{');
        f_2 lineItem = new m6(lineItemEdge.a);
        lineItem.b("title");
        lineItem.b("quantity");
        lineItem.b("originalTotalPrice");
        lineItem.a.append('{');
        lineItem.a.append("amount");
        lineItem.a.append('}');
        lineItem.b("variant");
        lineItem.a.append('{');
        v7 variant = new v7(lineItem.a);
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
        lineItem.a.append('}');
        lineItemEdge.a.append('}');
    }

    public static void writeCheckoutUserErrorsList(g1 payload) {
        payload.b("checkout");
        payload.a.append('{');
        new v1(payload.a).b("webUrl");
        payload.a.append('}');
        payload.b("userErrors");
        payload.a.append('{');
        payload.a.append("field").append(',').append("message");
        payload.a.append('}');
    }

    /**
     * Writes customerAddressCreate(customerAccessToken:...,address:...) with
     * customerUserErrors{code,message}. A null token throws at toString().
     */
    public static void writeCustomerAddressCreate(String customerAccessToken, d5 address, v5 mutation) {
        mutation.b("customerAddressCreate");
        mutation.a.append("(customerAccessToken:");
        // The token goes through f_2.a rather than a plain append, unlike numeric and enum
        // arguments.
        f_2.a(mutation.a, customerAccessToken.toString());
        mutation.a.append(",address:");
        address.a(mutation.a);
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
    }

    public static void writeCartLineEdges(j6 lineItemConnection) {
        lineItemConnection.b("edges");
        lineItemConnection.a.append('{');
        StringBuilder builder = lineItemConnection.a;
        builder.append("node");
        builder.append('{');
        f_2 lineItem = new m6(builder);
        lineItem.b("title");
        lineItem.b("quantity");
        lineItem.b("originalTotalPrice");
        lineItem.a.append('{');
        lineItem.a.append("amount");
        lineItem.a.append('}');
        lineItem.b("variant");
        lineItem.a.append('{');
        v7 variant = new v7(lineItem.a);
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
        lineItem.a.append('}');
        builder.append('}');
        lineItemConnection.a.append('}');
    }

    public static void writeWebUrlC(v1 checkout) {
        checkout.b("webUrl");
    }

    /**
     * Writes articles(first:50) with each article's title, url, content, author name, blog
     * title/url, tags, image originalSrc and publish time.
     */
    public static void writeArticlesQuery(x7 root) {
        root.b("articles");
        StringBuilder builder = root.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 50;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            root.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        root.a.append('{');
        StringBuilder edgesBuilder = root.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 article = new z(edgesBuilder);
        article.b("title");
        article.b("url");
        article.b("contentHtml");
        article.b("content");
        new HashSet<>();
        article.b("authorV2");
        article.a.append('{');
        article.a.append("name");
        article.a.append('}');
        article.b("blog");
        article.a.append('{');
        f_2 blog = new i0(article.a);
        blog.b("title");
        blog.b("url");
        article.a.append('}');
        article.b("tags");
        article.b("image");
        new HashSet<>();
        article.a.append('{');
        article.a.append("originalSrc");
        article.a.append('}');
        article.b("publishedAt");
        edgesBuilder.append('}').append('}');
        root.a.append('}');
    }

    /**
     * Writes an order's shipping address, totals and status fields, plus lineItems(first:10). Each
     * line item includes variant and product title/vendor.
     */
    public static void writeOrderFields(n6 order) {
        order.b("shippingAddress");
        order.a.append('{');
        e5 address = new e5(order.a);
        address.b("firstName");
        address.b("lastName");
        address.b("phone");
        address.b("address1");
        address.b("address2");
        address.b("province");
        address.b("city");
        address.b("zip");
        address.b("country");
        order.a.append('}');
        order.b("orderNumber");
        order.b("totalPrice");
        order.b("totalShippingPrice");
        order.b("subtotalPrice");
        order.b("processedAt");
        // The lineItems limit is fixed at 10, so orders with more line items are truncated in the
        // response.
        order.b("lineItems");
        StringBuilder builder = order.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 10;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            order.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        order.a.append('{');
        StringBuilder edgesBuilder = order.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 lineItem = new m6(edgesBuilder);
        lineItem.b("title");
        lineItem.b("quantity");
        lineItem.b("originalTotalPrice");
        lineItem.a.append('{');
        lineItem.a.append("amount");
        lineItem.a.append('}');
        lineItem.b("variant");
        lineItem.a.append('{');
        v7 variant = new v7(lineItem.a);
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
        lineItem.a.append('}');
        // Closes node and edges of lineItems. The brace at 1014 closes lineItems itself, before
        // the status fields that follow.
        edgesBuilder.append('}').append('}');
        order.a.append('}');
        order.b("fulfillmentStatus");
        order.b("financialStatus");
    }

    public static void writeFieldMessageD(w8 userError) {
        userError.b("field");
        userError.b("message");
    }

    /**
     * Writes checkoutCreate with the input and the basic payload selection. 1114 uses the extended
     * payload for the same input.
     */
    public static void writeCheckoutInput(t0 input, v5 mutation) {
        mutation.c(input, CheckoutFieldErrorsSelection.INSTANCE);
    }

    /**
     * Same order selection as 948, wrapped in node{...}.
     */
    public static void writeOrderNode(e6 orderEdge) {
        orderEdge.b("node");
        orderEdge.a.append('{');
        n6 order = new n6(orderEdge.a);
        order.b("shippingAddress");
        order.a.append('{');
        e5 address = new e5(order.a);
        address.b("firstName");
        address.b("lastName");
        address.b("phone");
        address.b("address1");
        address.b("address2");
        address.b("province");
        address.b("city");
        address.b("zip");
        address.b("country");
        order.a.append('}');
        order.b("orderNumber");
        order.b("totalPrice");
        order.b("totalShippingPrice");
        order.b("subtotalPrice");
        order.b("processedAt");
        order.b("lineItems");
        StringBuilder builder = order.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 10;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            order.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        order.a.append('{');
        StringBuilder edgesBuilder = order.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 lineItem = new m6(edgesBuilder);
        lineItem.b("title");
        lineItem.b("quantity");
        lineItem.b("originalTotalPrice");
        lineItem.a.append('{');
        lineItem.a.append("amount");
        lineItem.a.append('}');
        lineItem.b("variant");
        lineItem.a.append('{');
        v7 variant = new v7(lineItem.a);
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
        lineItem.a.append('}');
        edgesBuilder.append('}').append('}');
        order.a.append('}');
        order.b("fulfillmentStatus");
        order.b("financialStatus");
        orderEdge.a.append('}');
    }

    public static void writeCheckoutUrlErrors(x1 payload) {
        payload.b("checkout");
        payload.a.append('{');
        new v1(payload.a).b("webUrl");
        payload.a.append('}');
        payload.b("userErrors");
        payload.a.append('{');
        payload.a.append("field").append(',').append("message");
        payload.a.append('}');
    }

    public static void writeCheckoutLineItems(t0 input, v5 mutation) {
        mutation.c(input, CheckoutUserErrorsSelection.INSTANCE);
    }

    /**
     * Same order selection as 948, wrapped in edges{node{...}}.
     */
    public static void writeOrderEdges(c6 orderConnection) {
        orderConnection.b("edges");
        orderConnection.a.append('{');
        StringBuilder nodeBuilder = orderConnection.a;
        nodeBuilder.append("node");
        nodeBuilder.append('{');
        n6 order = new n6(nodeBuilder);
        order.b("shippingAddress");
        order.a.append('{');
        e5 address = new e5(order.a);
        address.b("firstName");
        address.b("lastName");
        address.b("phone");
        address.b("address1");
        address.b("address2");
        address.b("province");
        address.b("city");
        address.b("zip");
        address.b("country");
        order.a.append('}');
        order.b("orderNumber");
        order.b("totalPrice");
        order.b("totalShippingPrice");
        order.b("subtotalPrice");
        order.b("processedAt");
        order.b("lineItems");
        StringBuilder builder = order.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 10;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            order.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        order.a.append('{');
        StringBuilder edgesBuilder = order.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 lineItem = new m6(edgesBuilder);
        lineItem.b("title");
        lineItem.b("quantity");
        lineItem.b("originalTotalPrice");
        lineItem.a.append('{');
        lineItem.a.append("amount");
        lineItem.a.append('}');
        lineItem.b("variant");
        lineItem.a.append('{');
        v7 variant = new v7(lineItem.a);
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
        lineItem.a.append('}');
        edgesBuilder.append('}').append('}');
        order.a.append('}');
        order.b("fulfillmentStatus");
        order.b("financialStatus");
        nodeBuilder.append('}');
        orderConnection.a.append('}');
    }

    public static void applyFirstFiftyArg(x7.b_2 articlesArguments) {
        Integer first = 50;
        if (first != null) {
            articlesArguments.a("first");
            articlesArguments.d.a.append(first);
        }
    }

    public static void writeCollectionProductsArg(Storefront.ProductCollectionSortKeys sortKey, x7 root) {
        root.d(new CollectionsQuery(sortKey));
    }

    public static void applyFirstTenPage(p3.a ordersArguments) {
        Integer first = 10;
        if (first != null) {
            ordersArguments.a("first");
            ordersArguments.this$0.a.append(first);
        }
    }

    /**
     * Writes "first" (50), then "query" only when query is non-null. A null query searches without
     * a filter.
     */
    public static void applyQueryAndFirst(String query, g8.b_2 productsArguments) {
        Integer first = 50;
        if (first != null) {
            productsArguments.a("first");
            productsArguments.d.a.append(first);
        }

        if (query != null) {
            productsArguments.a("query");
            // The query text goes through f_2.a rather than a raw append.
            f_2.a(productsArguments.d.a, query);
        }
    }

    /**
     * Selects the customer by access token with the address fields. The token is passed through as
     * given.
     */
    public static void writeCustomerAddressQuery(String customerAccessToken, x7 root) {
        root.c(customerAccessToken, ProductDefinition.INSTANCE);
    }

    public static void writeAddressFieldsReverse(e5 address) {
        address.b("address1");
        address.b("address2");
        address.b("city");
        address.b("province");
        address.b("country");
        address.b("phone");
        address.b("zip");
        address.b("lastName");
        address.b("firstName");
    }

    public static void applyFirstTenProduct(k7.a imagesArguments) {
        imagesArguments.b(10);
    }

    public static void writeCustomerInfoQuery(String customerAccessToken, x7 root) {
        root.c(customerAccessToken, CustomerWithOrders.INSTANCE);
    }

    public static void writeAddressNodeB(c5 addressEdge) {
        addressEdge.b("node");
        addressEdge.a.append('{');
        e5 address = new e5(addressEdge.a);
        address.b("address1");
        address.b("address2");
        address.b("city");
        address.b("province");
        address.b("country");
        address.b("phone");
        address.b("zip");
        address.b("lastName");
        address.b("firstName");
        addressEdge.a.append('}');
    }

    public static void writeImageNode(u4 imageEdge) {
        imageEdge.b("node");
        imageEdge.a.append('{');
        new v4(imageEdge.a).b("originalSrc");
        imageEdge.a.append('}');
    }

    /**
     * Builds one line-item input per cart entry from its quantity and its variant's k() value. The
     * cart's order and duplicates are kept as given.
     */
    private List<q1> getCheckoutLineItemInputs(List<Cart.VariantBag> list) {
        ArrayList<q1> lineItemInputs = new ArrayList<>();
        Iterator<Cart.VariantBag> iterator = list.iterator();
        while (iterator.hasNext()) {
            Cart.VariantBag bag = iterator.next();
            Storefront.ProductVariant variant = bag.getVariant();
            int quantity = bag.getQuantity();
            // Quantity is passed through unchanged; no range check is made here.
            q1 lineItemInput = new q1(quantity, variant.k());
            lineItemInputs.add(lineItemInput);
        }
        return lineItemInputs;
    }

    public static StorefrontManager getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the nine address values one to one into the mailing-address input. Each value is
     * wrapped individually, so a missing value stays a distinct wrapped state rather than being
     * dropped.
     */
    private d5 getMailingAddressInput(Storefront.MailingAddress address) {
        d5 input = new d5();
        input.e = e_2.a(address.j());
        input.f = e_2.a(address.k());
        input.g = e_2.a(address.l());
        input.i = e_2.a(address.m());
        input.j = e_2.a(address.n());
        input.k = e_2.a(address.o());
        input.l = e_2.a(address.p());
        input.m = e_2.a(address.q());
        input.n = e_2.a(address.r());
        return input;
    }

    /**
     * Writes customerAddressDelete(id:...,customerAccessToken:...) with customerUserErrors. The id
     * is the address id's string.
     */
    public static void writeCustomerAddressDelete(ID addressId, String customerAccessToken, v5 mutation) {
        mutation.b("customerAddressDelete");
        mutation.a.append("(id:");
        f_2.a(mutation.a, addressId.toString());
        mutation.a.append(",customerAccessToken:");
        f_2.a(mutation.a, customerAccessToken.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
    }

    public static void writeAddressEdgesB(z4 addressConnection) {
        addressConnection.b("edges");
        addressConnection.a.append('{');
        f_2 addressEdge = new c5(addressConnection.a);
        addressEdge.b("node");
        addressEdge.a.append('{');
        e5 address = new e5(addressEdge.a);
        address.b("address1");
        address.b("address2");
        address.b("city");
        address.b("province");
        address.b("country");
        address.b("phone");
        address.b("zip");
        address.b("lastName");
        address.b("firstName");
        addressEdge.a.append('}');
        addressConnection.a.append('}');
    }

    public static void writeImageEdges(r4 imageConnection) {
        imageConnection.b("edges");
        imageConnection.a.append('{');
        f_2 imageEdge = new u4(imageConnection.a);
        imageEdge.b("node");
        imageEdge.a.append('{');
        imageEdge.a.append("originalSrc");
        imageEdge.a.append('}');
        imageConnection.a.append('}');
    }

    /**
     * Writes pages(first:50) with body, title, updatedAt, bodySummary and url for each page.
     */
    public static void writePagesQuery(x7 root) {
        root.b("pages");
        StringBuilder builder = root.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 50;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            root.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        root.a.append('{');
        StringBuilder edgesBuilder = root.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 page = new u6(edgesBuilder);
        page.b("body");
        page.b("title");
        page.b("updatedAt");
        page.b("bodySummary");
        page.b("url");
        edgesBuilder.append('}').append('}');
        root.a.append('}');
    }

    public static void writeOriginalSrc(v4 image) {
        image.b("originalSrc");
    }

    public static void applyFirstTenVariant(k7.c_2 variantsArguments) {
        variantsArguments.b(10);
    }

    /**
     * Writes node(id:checkoutId) with an inline "... on Checkout" fragment. It asks for
     * availableShippingRates, its ready flag and the rates' handle, price and title.
     */
    public static void writeCheckoutShippingRates(ID checkoutId, x7 root) {
        root.b("node");
        root.a.append("(id:");
        f_2.a(root.a, checkoutId.toString());
        root.a.append(')');
        root.a.append('{');
        StringBuilder builder;
        f_2 node = new y5(builder = root.a);
        // b marks that nothing has been written in this selection yet. The first entry clears it
        // and skips the comma; later entries are preceded by a comma.
        if (node.b) {
            node.b = false;
        } else {
            builder.append(',');
        }

        // An inline fragment is needed because node returns an interface; Checkout fields are only
        // reachable through the type condition.
        node.a.append("... on ");
        node.a.append("Checkout");
        node.a.append('{');
        f_2 checkout = new v1(node.a);
        checkout.b("availableShippingRates");
        checkout.a.append('{');
        StringBuilder ratesBuilder = checkout.a;
        // ready tells the caller whether the rates are computed yet. Until it is true,
        // shippingRates may be empty and the query is polled again.
        ratesBuilder.append("ready");
        ratesBuilder.append(',');
        ratesBuilder.append("shippingRates");
        ratesBuilder.append('{');
        ratesBuilder.append("handle").append(',');
        ratesBuilder.append("price").append(',');
        ratesBuilder.append("title");
        ratesBuilder.append('}');
        checkout.a.append('}');
        node.a.append('}');
        root.a.append('}');
    }

    /**
     * Writes the customer's identity fields and orders(first:10), each order with
     * lineItems(first:10). It then adds addresses through the helper call at 1536.
     */
    public static void writeCustomerFields(p3 customer) {
        customer.b("id");
        customer.b("firstName");
        customer.b("lastName");
        customer.b("email");
        customer.b("displayName");
        customer.b("orders");
        StringBuilder builder = customer.a;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 10;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            customer.a.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        customer.a.append('{');
        StringBuilder ordersBuilder = customer.a;
        ordersBuilder.append("edges");
        ordersBuilder.append('{');
        ordersBuilder.append("node");
        ordersBuilder.append('{');
        n6 order = new n6(ordersBuilder);
        order.b("shippingAddress");
        order.a.append('{');
        e5 address = new e5(order.a);
        address.b("firstName");
        address.b("lastName");
        address.b("phone");
        address.b("address1");
        address.b("address2");
        address.b("province");
        address.b("city");
        address.b("zip");
        address.b("country");
        order.a.append('}');
        order.b("orderNumber");
        order.b("totalPrice");
        order.b("totalShippingPrice");
        order.b("subtotalPrice");
        order.b("processedAt");
        order.b("lineItems");
        StringBuilder lineItemsBuilder = order.a;
        // Uses a fresh argument set for lineItems, so reusing "first" (still 10) here does not
        // count as a duplicate of the orders argument.
        HashSet<String> lineItemArguments = new HashSet<>();
        int lineItemsNoArguments;
        if (first != null) {
            if (!lineItemArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            lineItemsBuilder.append('(');
            lineItemsBuilder.append("first");
            lineItemsBuilder.append(':');
            order.a.append(first);
            lineItemsNoArguments = 0;
        } else {
            lineItemsNoArguments = 1;
        }
        if (lineItemsNoArguments == 0) {
            lineItemsBuilder.append(')');
        }
        order.a.append('{');
        StringBuilder edgesBuilder = order.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        f_2 lineItem = new m6(edgesBuilder);
        lineItem.b("title");
        lineItem.b("quantity");
        lineItem.b("originalTotalPrice");
        lineItem.a.append('{');
        lineItem.a.append("amount");
        lineItem.a.append('}');
        lineItem.b("variant");
        lineItem.a.append('{');
        v7 variant = new v7(lineItem.a);
        variant.b("title");
        variant.b("price");
        variant.c(ImageOriginalSrcSelection.INSTANCE);
        variant.b("product");
        variant.a.append('{');
        f_2 product = new k7(variant.a);
        product.b("title");
        product.b("vendor");
        variant.a.append('}');
        lineItem.a.append('}');
        edgesBuilder.append('}').append('}');
        order.a.append('}');
        order.b("fulfillmentStatus");
        order.b("financialStatus");
        // Closes node and edges of orders. The brace at 1535 closes orders before the addresses
        // selection is appended.
        ordersBuilder.append('}').append('}');
        customer.a.append('}');
        // Must run after the orders braces are closed, so that the addresses land directly under
        // customer.
        customer.c(OrdersFirstTen.INSTANCE, AddressEdgesSelection.INSTANCE);
    }

    public static void writeVariantAvailability(v7 variant) {
        variant.b("price");
        variant.b("title");
        variant.b("available");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
    }

    /**
     * Writes productRecommendations(productId:...) with vendor, title, images, variants,
     * availability, price range and productType for each product.
     */
    public static void writeProductRecommendations(ID productId, x7 root) {
        root.b("productRecommendations");
        root.a.append("(productId:");
        f_2.a(root.a, productId.toString());
        root.a.append(')');
        root.a.append('{');
        k7 product = new k7(root.a);
        product.b("vendor");
        product.b("title");
        product.d(ImagesFirst10Selection.INSTANCE, ImageEdges.INSTANCE);
        product.e(VariantsFirst10Selection.INSTANCE, VariantPricing.INSTANCE);
        product.b("availableForSale");
        product.b("priceRange");
        product.a.append('{');
        StringBuilder builder = product.a;
        builder.append("maxVariantPrice");
        builder.append('{');
        builder.append("amount");
        builder.append('}');
        builder.append(',');
        builder.append("minVariantPrice");
        builder.append('{');
        builder.append("amount");
        builder.append('}');
        product.a.append('}');
        // The c() call writes an extra product selection without a name argument. It sits between
        // priceRange and productType, matching the order at 508.
        product.c();
        product.b("productType");
        root.a.append('}');
    }

    public static void applyFirstTenCollection(g8.a collectionsArguments) {
        Integer first = 10;
        if (first != null) {
            collectionsArguments.a("first");
            collectionsArguments.d.a.append(first);
        }
    }

    public static void writeVariantNodeAvailability(r7 variantEdge) {
        variantEdge.b("node");
        variantEdge.a.append('{');
        f_2 variant = new v7(variantEdge.a);
        variant.b("price");
        variant.b("title");
        variant.b("available");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variantEdge.a.append('}');
    }

    public static void writeSearchProduct(String query, x7 root) {
        root.d(new ProductsQuery(query));
    }

    public static void writeImageSrcOrder(v4 image) {
        image.b("src");
        image.b("originalSrc");
    }

    public static void writeVariantEdgesAvailability(o7 variantConnection) {
        variantConnection.b("edges");
        variantConnection.a.append('{');
        f_2 variantEdge = new r7(variantConnection.a);
        variantEdge.b("node");
        variantEdge.a.append('{');
        f_2 variant = new v7(variantEdge.a);
        variant.b("price");
        variant.b("title");
        variant.b("available");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variantEdge.a.append('}');
        variantConnection.a.append('}');
    }

    /**
     * Writes checkoutEmailUpdate(checkoutId:...,email:...) returning checkout{webUrl} and
     * userErrors{field,message}. A null email throws at toString().
     */
    public static void writeCheckoutEmailUpdate(ID checkoutId, String email, v5 mutation) {
        mutation.b("checkoutEmailUpdate");
        mutation.a.append("(checkoutId:");
        f_2.a(mutation.a, checkoutId.toString());
        mutation.a.append(",email:");
        f_2.a(mutation.a, email.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("checkout");
        builder.append('{');
        new v1(builder).b("webUrl");
        // The comma separates checkout{...} from userErrors, since both are written by hand here.
        builder.append('}').append(',');
        builder.append("userErrors").append('{');
        builder.append("field").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
    }

    /**
     * Appends first:50 and, when sortKey is non-null, sortKey as an unquoted enum. The argument
     * helper handles separators.
     */
    public static void applyProductsArgs(Storefront.ProductCollectionSortKeys sortKey, i2.a productsArguments) {
        Integer first = 50;
        if (first != null) {
            productsArguments.a("first");
            productsArguments.d.a.append(first);
        }

        if (sortKey != null) {
            productsArguments.a("sortKey");
            productsArguments.d.a.append(sortKey.toString());
        }
    }

    public static void writeMoneyAmountM(t5 money) {
        money.b("amount");
    }

    /**
     * Writes checkoutShippingAddressUpdate with the shipping address input before checkoutId. It
     * returns checkout{webUrl} and userErrors.
     */
    public static void writeCheckoutShippingAddressUpdate(d5 shippingAddress, ID checkoutId, v5 mutation) {
        mutation.b("checkoutShippingAddressUpdate");
        mutation.a.append("(shippingAddress:");
        shippingAddress.a(mutation.a);
        mutation.a.append(",checkoutId:");
        f_2.a(mutation.a, checkoutId.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("checkout");
        builder.append('{');
        new v1(builder).b("webUrl");
        builder.append('}').append(',');
        builder.append("userErrors").append('{');
        builder.append("field").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
    }

    public static void applyFiftyProduct(k7.a imagesArguments) {
        imagesArguments.b(50);
    }

    public static void writeArticleFields(u6 page) {
        page.b("body");
        page.b("title");
        page.b("updatedAt");
        page.b("bodySummary");
        page.b("url");
    }

    /**
     * Writes customerAddressUpdate(customerAccessToken,id,address) with customerUserErrors. Token
     * and address must be non-null.
     */
    public static void writeCustomerAddressUpdate(String customerAccessToken, ID addressId, d5 address, v5 mutation) {
        mutation.b("customerAddressUpdate");
        mutation.a.append("(customerAccessToken:");
        f_2.a(mutation.a, customerAccessToken.toString());
        mutation.a.append(",id:");
        f_2.a(mutation.a, addressId.toString());
        mutation.a.append(",address:");
        address.a(mutation.a);
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
    }

    public static void writeImageSrcPair(v4 image) {
        image.b("originalSrc");
        image.b("src");
    }

    public static void writeMoneyAmountO(t5 money) {
        money.b("amount");
    }

    /**
     * Reads the rate's "handle" value and sends it as shippingRateHandle. The cast expects a
     * String, and a null handle throws at toString().
     */
    public static void writeCheckoutShippingLineUpdate(ID checkoutId, Storefront.ShippingRate shippingRate, v5 mutation) {
        String shippingRateHandle = (String) shippingRate.a("handle");
        mutation.b("checkoutShippingLineUpdate");
        mutation.a.append("(checkoutId:");
        f_2.a(mutation.a, checkoutId.toString());
        mutation.a.append(",shippingRateHandle:");
        f_2.a(mutation.a, shippingRateHandle.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        // Only userErrors is selected, so the response carries no checkout data.
        StringBuilder builder = mutation.a;
        builder.append("userErrors");
        builder.append('{');
        builder.append("field").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
    }

    public static void writeImageNodeFields(u4 imageEdge) {
        imageEdge.b("node");
        imageEdge.a.append('{');
        f_2 image = new v4(imageEdge.a);
        image.b("originalSrc");
        image.b("src");
        imageEdge.a.append('}');
    }

    public static void writePriceRangeAlt(j7 priceRange) {
        priceRange.b("maxVariantPrice");
        priceRange.a.append('{');
        new t5(priceRange.a).b("amount");
        priceRange.a.append('}');
        priceRange.b("minVariantPrice");
        priceRange.a.append('{');
        new t5(priceRange.a).b("amount");
        priceRange.a.append('}');
    }

    public static void applyFirstFiftyArgs(x7.a pagesArguments) {
        Integer first = 50;
        if (first != null) {
            pagesArguments.a("first");
            pagesArguments.d.a.append(first);
        }
    }

    public static void writeImageEdgesSrc(r4 imageConnection) {
        imageConnection.b("edges");
        imageConnection.a.append('{');
        f_2 imageEdge = new u4(imageConnection.a);
        imageEdge.b("node");
        imageEdge.a.append('{');
        StringBuilder builder = imageEdge.a;
        builder.append("originalSrc").append(',');
        builder.append("src");
        builder.append('}');
        imageConnection.a.append('}');
    }

    public static void writeProductFieldsAlt(k7 productQuery) {
        productQuery.b("title");
        productQuery.b("productType");
        productQuery.c();
        productQuery.b("descriptionHtml");
        productQuery.d(ImageFirstTenArgument.INSTANCE, ImageEdgesOriginalSrcSelection.INSTANCE);
        productQuery.e(FirstTenArgument.INSTANCE, VariantAvailabilityEdgesSelection.INSTANCE);
        productQuery.b("availableForSale");
        productQuery.b("vendor");
        productQuery.b("priceRange");
        productQuery.a.append('{');
        productQuery.a.append("maxVariantPrice").append('{').append("amount").append('}').append(',').append("minVariantPrice").append('{')
                .append("amount")
                .append('}');
        productQuery.a.append('}');
    }

    public static void writeName(u author) {
        author.b("name");
    }

    public static void applyFiftyProductCollection(k7.c_2 variantsArguments) {
        variantsArguments.b(50);
    }

    public static void writeProductNodeSelectionAlt(e7 productEdge) {
        productEdge.c(ProductFields.INSTANCE);
    }

    public static void writeArticleNodeBody(s6 pageEdge) {
        pageEdge.b("node");
        pageEdge.a.append('{');
        f_2 page = new u6(pageEdge.a);
        page.b("body");
        page.b("title");
        page.b("updatedAt");
        page.b("bodySummary");
        page.b("url");
        pageEdge.a.append('}');
    }

    public static void writeArticleFieldsFull(z article) {
        article.b("title");
        article.b("url");
        article.b("contentHtml");
        article.b("content");
        new HashSet<>();
        article.b("authorV2");
        article.a.append('{');
        article.a.append("name");
        article.a.append('}');
        article.b("blog");
        article.a.append('{');
        f_2 blog = new i0(article.a);
        blog.b("title");
        blog.b("url");
        article.a.append('}');
        article.b("tags");
        article.b("image");
        new HashSet<>();
        article.a.append('{');
        article.a.append("originalSrc");
        article.a.append('}');
        article.b("publishedAt");
    }

    public static void writeProductEdgesAlt(c7 productConnection) {
        productConnection.b("edges");
        productConnection.a.append('{');
        new e7(productConnection.a).c(ProductFields.INSTANCE);
        productConnection.a.append('}');
    }

    /**
     * Writes the same "... on Checkout" shipping-rates fragment as at 1414, into an existing node
     * selection.
     */
    public static void writeCheckoutFragment(y5 node) {
        if (node.b) {
            node.b = false;
        } else {
            node.a.append(',');
        }

        node.a.append("... on ");
        node.a.append("Checkout");
        node.a.append('{');
        f_2 checkout = new v1(node.a);
        checkout.b("availableShippingRates");
        checkout.a.append('{');
        StringBuilder builder = checkout.a;
        builder.append("ready");
        builder.append(',');
        builder.append("shippingRates");
        builder.append('{');
        builder.append("handle").append(',');
        builder.append("price").append(',');
        builder.append("title");
        builder.append('}');
        checkout.a.append('}');
        node.a.append('}');
    }

    public static void writeImageSrcAlt(v4 image) {
        image.b("originalSrc");
        image.b("src");
    }

    /**
     * Writes products(first:50[,query:...]) under the shop. query is added only when non-null and
     * goes through f_2.a.
     */
    public static void writeCollectionProductsQuery(String query, g8 shop) {
        ProductNodesSelection collectionProductsQuery = ProductNodesSelection.INSTANCE;
        shop.b("products");
        StringBuilder builder = shop.a;
        // Starts as 1 (no argument written) and becomes 0 once "(" is written. ")" is appended
        // only when it is 0.
        int noArguments = 1;
        HashSet<String> arguments = new HashSet<>();
        Integer first = 50;
        int previous = 0;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            shop.a.append(first);
            noArguments = 0;
        }
        if (query != null) {
            if (!arguments.add("query")) {
                throw new RuntimeException("Already specified argument query");
            }
            // The query argument opens the list if "first" did not. Otherwise it follows it after
            // a comma.
            if (noArguments != 0) {
                builder.append('(');
            } else {
                builder.append(',');
                previous = noArguments;
            }
            builder.append("query");
            builder.append(':');
            f_2.a(shop.a, query);
            noArguments = previous;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        shop.a.append('{');
        // The product edges selection goes inside the braces around it, into the same builder.
        collectionProductsQuery.writeProductNodes(new c7(shop.a));
        shop.a.append('}');
    }

    public static void writeFieldMessageE(w8 userError) {
        userError.b("field");
        userError.b("message");
    }

    public static void writeVariantBasicsAlt(v7 variant) {
        variant.b("price");
        variant.b("title");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variant.c(ImageSrcSelection.INSTANCE);
    }

    public static void writeShippingRateFields(d8 shippingRate) {
        shippingRate.b("handle");
        shippingRate.b("price");
        shippingRate.b("title");
    }

    public static void writeUserErrorsField(a2 payload) {
        payload.b("userErrors");
        payload.a.append('{');
        payload.a.append("field").append(',').append("message");
        payload.a.append('}');
    }

    public static void writeVariantNodeAlt(r7 variantEdge) {
        variantEdge.b("node");
        variantEdge.a.append('{');
        v7 variant = new v7(variantEdge.a);
        variant.b("price");
        variant.b("title");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variant.c(ImageSrcSelection.INSTANCE);
        variantEdge.a.append('}');
    }

    public static void writeShippingRateFieldsAlt(d.d.a.e0 availableRates) {
        availableRates.b("ready");
        availableRates.b("shippingRates");
        availableRates.a.append('{');
        StringBuilder builder = availableRates.a;
        builder.append("handle").append(',');
        builder.append("price").append(',');
        builder.append("title");
        availableRates.a.append('}');
    }

    public static void applyFirstTenProductB(k7.a imagesArguments) {
        imagesArguments.b(10);
    }

    public static void writeVariantEdgesB(o7 variantConnection) {
        variantConnection.b("edges");
        variantConnection.a.append('{');
        f_2 variantEdge = new r7(variantConnection.a);
        variantEdge.b("node");
        variantEdge.a.append('{');
        v7 variant = new v7(variantEdge.a);
        variant.b("price");
        variant.b("title");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variant.c(ImageSrcSelection.INSTANCE);
        variantEdge.a.append('}');
        variantConnection.a.append('}');
    }

    public static void writeAvailableShippingRates(v1 checkout) {
        checkout.b("availableShippingRates");
        checkout.a.append('{');
        StringBuilder builder = checkout.a;
        builder.append("ready");
        builder.append(',');
        builder.append("shippingRates");
        builder.append('{');
        builder.append("handle").append(',');
        builder.append("price").append(',');
        builder.append("title");
        builder.append('}');
        checkout.a.append('}');
    }

    public static void writeImageSrcC(v4 image) {
        image.b("originalSrc");
        image.b("src");
    }

    public static void writeMoneyAmountX(t5 money) {
        money.b("amount");
    }

    /**
     * Writes checkoutDiscountCodeApplyV2(discountCode,checkoutId) returning checkout{webUrl} and
     * checkoutUserErrors{code,message}. A null code throws at toString().
     */
    public static void writeCheckoutDiscountApply(String discountCode, ID checkoutId, v5 mutation) {
        mutation.b("checkoutDiscountCodeApplyV2");
        mutation.a.append("(discountCode:");
        f_2.a(mutation.a, discountCode.toString());
        mutation.a.append(",checkoutId:");
        f_2.a(mutation.a, checkoutId.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("checkout");
        builder.append('{');
        new v1(builder).b("webUrl");
        builder.append('}').append(',');
        // This mutation reports checkoutUserErrors with code, not userErrors with field like the
        // other checkout mutations.
        builder.append("checkoutUserErrors").append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
    }

    public static void writeImageNodeAlt(u4 imageEdge) {
        imageEdge.b("node");
        imageEdge.a.append('{');
        f_2 image = new v4(imageEdge.a);
        image.b("originalSrc");
        image.b("src");
        imageEdge.a.append('}');
    }

    public static void writeMoneyAmountY(t5 money) {
        money.b("amount");
    }

    public static void writeImageEdgesAlt(r4 imageConnection) {
        imageConnection.b("edges");
        imageConnection.a.append('{');
        f_2 imageEdge = new u4(imageConnection.a);
        imageEdge.b("node");
        imageEdge.a.append('{');
        StringBuilder builder = imageEdge.a;
        builder.append("originalSrc").append(',');
        builder.append("src");
        builder.append('}');
        imageConnection.a.append('}');
    }

    public static void writePriceRangeB(j7 priceRange) {
        priceRange.b("maxVariantPrice");
        priceRange.a.append('{');
        new t5(priceRange.a).b("amount");
        priceRange.a.append('}');
        priceRange.b("minVariantPrice");
        priceRange.a.append('{');
        new t5(priceRange.a).b("amount");
        priceRange.a.append('}');
    }

    public v5 createAddCustomerAddressMutationQuery(String customerAccessToken, Storefront.MailingAddress address) {
        // The address is converted first, so any failure in the conversion happens before any
        // query text is built.
        d5 mailingAddressInput = getMailingAddressInput(address);
        // The query text starts as "mutation{" and gets its closing brace at 2085. Everything
        // appended through the mutation in between lands inside it, because mutation writes into
        // this same builder.
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        v5 mutation = new v5(queryBuilder);
        mutation.b("customerAddressCreate");
        mutation.a.append("(customerAccessToken:");
        // customerAccessToken.toString() throws on a null token, so callers must pass a non-null
        // token.
        f_2.a(mutation.a, customerAccessToken.toString());
        mutation.a.append(",address:");
        // The input object writes its own serialized form straight into the shared builder, right
        // after "address:".
        mailingAddressInput.a(mutation.a);
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
        // This closes the "mutation{" opened at 2070. It must come after every field is written,
        // or the nested selections would fall outside the operation.
        queryBuilder.append('}');

        return mutation;
    }

    public x7 createArticlesQuery() {
        return d.b.a.c.a.L(ArticlesQuery.INSTANCE);
    }

    public v5 createCheckoutInputMutationQuery(List<Cart.VariantBag> list) {
        // The line items keep the cart order: one input per VariantBag. An empty cart gives an
        // empty list, not null.
        List<q1> checkoutLineItemInputs = getCheckoutLineItemInputs(list);
        t0 input = new t0();
        // Only the line items are set on this input. The overload at 2191 also sets the email.
        input.f = e_2.c(checkoutLineItemInputs);
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        v5 mutation = new v5(queryBuilder);
        // The argument and payload selection are written inside "mutation{". The closing brace
        // below must follow them.
        mutation.c(input, CheckoutFieldErrorsSelection.INSTANCE);
        queryBuilder.append('}');
        return mutation;
    }

    public x7 createCollectionProductsQuery(Storefront.ProductCollectionSortKeys sortKey) {
        // A query with no operation keyword is opened with a bare "{" and closed at 2109.
        StringBuilder queryBuilder = new StringBuilder("{");
        x7 root = new x7(queryBuilder);
        root.d(new CollectionsQuery(sortKey));
        queryBuilder.append('}');
        return root;
    }

    public x7 createCustomerAddressQuery(String customerAccessToken) {
        StringBuilder queryBuilder = new StringBuilder("{");
        x7 root = new x7(queryBuilder);
        root.c(customerAccessToken, ProductDefinition.INSTANCE);
        queryBuilder.append('}');
        return root;
    }

    public x7 createCustomerInformationQuery(String customerAccessToken) {
        StringBuilder queryBuilder = new StringBuilder("{");
        x7 root = new x7(queryBuilder);
        root.c(customerAccessToken, CustomerWithOrders.INSTANCE);
        queryBuilder.append('}');
        return root;
    }

    public v5 createDeleteCustomerAddressMutationQuery(String customerAccessToken, ID addressId) {
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        v5 mutation = new v5(queryBuilder);
        mutation.b("customerAddressDelete");
        mutation.a.append("(id:");
        f_2.a(mutation.a, addressId.toString());
        mutation.a.append(",customerAccessToken:");
        f_2.a(mutation.a, customerAccessToken.toString());
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder builder = mutation.a;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation.a.append('}');
        queryBuilder.append('}');
        return mutation;
    }

    public x7 createPagesQuery() {
        return d.b.a.c.a.L(ArticlesConnection.INSTANCE);
    }

    public x7 createPollShippingRatesQuery(ID checkoutId) {
        return d.b.a.c.a.L(new CheckoutNodeQuery(checkoutId));
    }

    public x7 createProductRecommendationsQuery(ID productId) {
        return d.b.a.c.a.L(new ProductRecommendationsQuery(productId));
    }

    public x7 createSearchProductQuery(String query) {
        StringBuilder queryBuilder = new StringBuilder("{");
        x7 root = new x7(queryBuilder);
        root.d(new ProductsQuery(query));
        queryBuilder.append('}');
        return root;
    }

    public v5 createUpdateCheckoutInputMutationQuery(ID checkoutId, String email) {
        // Delegates to a helper that wraps the mutation object in a complete operation. The result
        // has the same shape as the hand-built mutations above.
        return d.b.a.c.a.C(new CheckoutEmailUpdateMutation(checkoutId, email));
    }

    public v5 createUpdateCustomerAddressMutationQuery(String customerAccessToken, ID addressId, Storefront.MailingAddress address) {
        d5 mailingAddressInput = getMailingAddressInput(address);
        return d.b.a.c.a.C(new CustomerAddressUpdateMutation(customerAccessToken, addressId, mailingAddressInput));
    }

    public v5 createUpdateShippingRatesMutationQuery(ID checkoutId, Storefront.ShippingRate shippingRate) {
        return d.b.a.c.a.C(new CheckoutShippingLineUpdateMutation(checkoutId, shippingRate));
    }

    public v5 updateCheckoutApplyDiscount(ID checkoutId, String discountCode) {
        return d.b.a.c.a.C(new CheckoutDiscountCodeApplyMutation(discountCode, checkoutId));
    }

    public v5 createUpdateCheckoutInputMutationQuery(ID checkoutId, Storefront.MailingAddress address) {
        d5 mailingAddressInput = getMailingAddressInput(address);
        return d.b.a.c.a.C(new CheckoutShippingAddressUpdate(mailingAddressInput, checkoutId));
    }

    public v5 createUpdateCheckoutInputMutationQuery(ID checkoutId, d5 shippingAddress) {
        return d.b.a.c.a.C(new CheckoutShippingAddressUpdate(shippingAddress, checkoutId));
    }

    /**
     * Same as the one-argument overload, but also puts the email on the checkout input and asks
     * for the extended payload.
     */
    public v5 createCheckoutInputMutationQuery(List<Cart.VariantBag> list, String email) {
        List<q1> checkoutLineItemInputs = getCheckoutLineItemInputs(list);
        t0 input = new t0();
        input.f = e_2.c(checkoutLineItemInputs);
        // The email is wrapped the same way as the other optional input fields.
        input.h = e_2.a(email);
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        v5 mutation = new v5(queryBuilder);
        mutation.c(input, CheckoutUserErrorsSelection.INSTANCE);
        queryBuilder.append('}');
        return mutation;
    }

    static {
        INSTANCE = new StorefrontManager();
    }
}

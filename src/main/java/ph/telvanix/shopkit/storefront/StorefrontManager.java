/*
 * Builds Storefront GraphQL query and mutation text by appending field names, argument lists and
 * braces to one StringBuilder shared by a chain of query wrapper objects. Most static write and
 * apply methods fill a single selection or argument list for the wrapper type they take, through
 * startField calls or raw appends. Each must close every brace it opens so the caller's builder
 * stays balanced. The instance create methods, reached through the eager singleton from
 * getInstance, either frame a document by hand with "{" or "mutation{" and a closing brace, or
 * hand a selection object to Storefront.query or Storefront.mutation. Cart entries and fetched
 * mailing addresses are first turned into checkout and address input objects by two private
 * helpers.
 */
package ph.telvanix.shopkit.storefront;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.CheckoutShippingLineUpdatePayloadQuery;
import com.shopify.buy3.Storefront.CheckoutUserErrorQuery;
import com.shopify.buy3.Storefront.MailingAddressEdgeQuery;
import com.shopify.buy3.Storefront.OrderConnectionQuery;
import com.shopify.buy3.Storefront.ProductConnectionQuery;
import com.shopify.buy3.Storefront.CheckoutDiscountCodeApplyV2PayloadQuery;
import com.shopify.buy3.Storefront.MailingAddressInput;
import com.shopify.buy3.Storefront.ShippingRateQuery;
import com.shopify.buy3.Storefront.CustomerAddressCreatePayloadQuery;
import com.shopify.buy3.Storefront.MailingAddressQuery;
import com.shopify.buy3.Storefront.OrderEdgeQuery;
import com.shopify.buy3.Storefront.ProductEdgeQuery;
import com.shopify.buy3.Storefront.CollectionConnectionQuery;
import com.shopify.buy3.Storefront.CheckoutEmailUpdatePayloadQuery;
import com.shopify.buy3.Storefront.CustomerAddressDeletePayloadQuery;
import com.shopify.buy3.Storefront.ShopQuery;
import com.shopify.buy3.Storefront.CollectionEdgeQuery;
import com.shopify.buy3.Storefront.BlogQuery;
import com.shopify.buy3.Storefront.CollectionQuery;
import com.shopify.buy3.Storefront.CustomerAddressUpdatePayloadQuery;
import com.shopify.buy3.Storefront.OrderLineItemConnectionQuery;
import com.shopify.buy3.Storefront.ProductPriceRangeQuery;
import com.shopify.buy3.Storefront.ProductQuery;
import com.shopify.buy3.Storefront.OrderLineItemEdgeQuery;
import com.shopify.buy3.Storefront.OrderLineItemQuery;
import com.shopify.buy3.Storefront.OrderQuery;
import com.shopify.buy3.Storefront.ProductVariantConnectionQuery;
import com.shopify.buy3.Storefront.CustomerQuery;
import com.shopify.buy3.Storefront.CheckoutLineItemInput;
import com.shopify.buy3.Storefront.PageConnectionQuery;
import com.shopify.buy3.Storefront.ImageConnectionQuery;
import com.shopify.buy3.Storefront.ProductVariantEdgeQuery;
import com.shopify.buy3.Storefront.PageEdgeQuery;
import com.shopify.buy3.Storefront.CheckoutCreateInput;
import com.shopify.buy3.Storefront.MoneyV2Query;
import com.shopify.buy3.Storefront.ArticleAuthorQuery;
import com.shopify.buy3.Storefront.ArticleConnectionQuery;
import com.shopify.buy3.Storefront.AvailableShippingRatesQuery;
import com.shopify.buy3.Storefront.ImageEdgeQuery;
import com.shopify.buy3.Storefront.PageQuery;
import com.shopify.buy3.Storefront.CheckoutCreatePayloadQuery;
import com.shopify.buy3.Storefront.CheckoutQuery;
import com.shopify.buy3.Storefront.ImageQuery;
import com.shopify.buy3.Storefront.MutationQuery;
import com.shopify.buy3.Storefront.ProductVariantQuery;
import com.shopify.buy3.Storefront.UserErrorQuery;
import com.shopify.buy3.Storefront.CheckoutShippingAddressUpdatePayloadQuery;
import com.shopify.buy3.Storefront;
import com.shopify.buy3.Storefront.QueryRootQuery;
import com.shopify.buy3.Storefront.ArticleEdgeQuery;
import com.shopify.buy3.Storefront.CustomerUserErrorQuery;
import com.shopify.buy3.Storefront.NodeQuery;
import com.shopify.buy3.Storefront.ArticleQuery;
import com.shopify.buy3.Storefront.MailingAddressConnectionQuery;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Input;
import com.shopify.buy3.PublicQuery;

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
     * The only instance, created once by the static initializer at the end of the class;
     * getInstance returns it, and it is the way to reach the create methods and the two private
     * input converters, which are instance members.
     */
    private static final StorefrontManager INSTANCE;

    /**
     * Private so that no code outside the class can make another instance; the class holds no
     * per-instance fields, so every instance would behave the same anyway.
     */
    private StorefrontManager() {
    }

    /**
     * Limits a product's variants to the first 10 by calling first(10) on the argument object the
     * library hands in; applyFirstTenVariant does exactly the same.
     */
    public static void addFirstTenArg(ProductQuery.VariantsArguments variantsArguments) {
        variantsArguments.first(10);
    }

    /**
     * Writes the product summary: images via FirstFiftyArgument, variants via
     * VariantsFirst50Selection, and price range max/min amounts.
     */
    public static void writeProductSummaryFields(ProductQuery productQuery) {
        // Scalar fields are written in this order by consecutive startField calls with no explicit
        // commas between them, while the raw appends further down must write their own separators.
        productQuery.startField("title");
        productQuery.startField("createdAt");
        productQuery.startField("productType");
        // The description() call inserts a selection between productType and descriptionHtml. Keep this
        // order if the response is parsed positionally.
        productQuery.description();
        productQuery.startField("descriptionHtml");
        // The braces around images and variants are not written by this method, so they come from
        // these library calls; only the raw priceRange block below has to balance its own braces.
        productQuery.images(FirstFiftyArgument.INSTANCE, ImageEdgesSelection.INSTANCE);
        productQuery.variants(VariantsFirst50Selection.INSTANCE, VariantPriceEdgesSelection.INSTANCE);
        productQuery.startField("availableForSale");
        productQuery.startField("vendor");
        productQuery.startField("priceRange");
        // priceRange's body is raw text: this brace opens it, the chained appends produce
        // maxVariantPrice{amount},minVariantPrice{amount} with an explicit comma, and the brace
        // after them closes priceRange.
        productQuery._queryBuilder.append('{');
        productQuery._queryBuilder.append("maxVariantPrice").append('{').append("amount").append('}').append(',').append("minVariantPrice").append('{')
                .append("amount")
                .append('}');
        productQuery._queryBuilder.append('}');
    }

    /**
     * Writes edges{node{body,title,updatedAt,bodySummary,url}} into a page connection. The edges
     * and node levels are raw text, and a PageQuery over the same builder writes the five page
     * fields. The two closing braces at the end undo node and then edges, in reverse order of
     * opening.
     */
    public static void writeArticleEdges(PageConnectionQuery pageConnection) {
        pageConnection.startField("edges");
        pageConnection._queryBuilder.append('{');
        StringBuilder builder = pageConnection._queryBuilder;
        builder.append("node");
        builder.append('{');
        // The new wrapper writes into the same StringBuilder as pageConnection but keeps its own
        // selection state, so its fields are separated among themselves and not against the
        // edge-level text.
        PublicQuery page = new PageQuery(builder);
        page.startField("body");
        page.startField("title");
        page.startField("updatedAt");
        page.startField("bodySummary");
        page.startField("url");
        // builder and pageConnection._queryBuilder are one object; this brace closes node and the
        // next closes edges.
        builder.append('}');
        pageConnection._queryBuilder.append('}');
    }

    /**
     * Delegates the whole node selection to ProductDetailsSelection; writeProductEdges wraps this
     * same call in an edges block, and writeProductNodeSelectionAlt uses ProductFields instead.
     */
    public static void writeProductNodeSelection(ProductEdgeQuery productEdge) {
        productEdge.node(ProductDetailsSelection.INSTANCE);
    }

    /**
     * Selects originalSrc then src; writeImageSrc, writeImageSrcPair, writeImageSrcAlt and
     * writeImageSrcC write the same two fields in the same order, and writeImageSrcOrder reverses
     * them.
     */
    public static void writeImageSrcFields(ImageQuery image) {
        image.startField("originalSrc");
        image.startField("src");
    }

    /**
     * Writes edges{node{...}} for a product connection; the ProductEdgeQuery built on the
     * connection's builder writes node and its body from ProductDetailsSelection, and the two
     * braces here surround only the edges level.
     */
    public static void writeProductEdges(ProductConnectionQuery productConnection) {
        productConnection.startField("edges");
        productConnection._queryBuilder.append('{');
        new ProductEdgeQuery(productConnection._queryBuilder).node(ProductDetailsSelection.INSTANCE);
        productConnection._queryBuilder.append('}');
    }

    /**
     * Writes price, availableForSale, quantityAvailable and title, then the variant's image
     * through ImageSourceFields; writeVariantNode and writeVariantEdges write this same list
     * inline one and two levels deeper.
     */
    public static void writeVariantBasics(ProductVariantQuery variant) {
        variant.startField("price");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variant.startField("title");
        variant.image(ImageSourceFields.INSTANCE);
    }

    /**
     * Writes one article node: title, url, contentHtml, content, authorV2{name}, blog{title,url},
     * tags, image{originalSrc} and publishedAt. The authorV2 and image bodies are raw appends,
     * while blog's fields go through a BlogQuery on the shared builder; each opened brace is
     * closed before the next article field starts, and the final brace closes node.
     */
    public static void writeArticleNodeFields(ArticleEdgeQuery articleEdge) {
        articleEdge.startField("node");
        articleEdge._queryBuilder.append('{');
        PublicQuery article = new ArticleQuery(articleEdge._queryBuilder);
        article.startField("title");
        article.startField("url");
        article.startField("contentHtml");
        article.startField("content");
        new HashSet<>();
        article.startField("authorV2");
        // authorV2's body is raw text, so name is written without startField; the brace after it
        // closes authorV2 before blog is started.
        article._queryBuilder.append('{');
        article._queryBuilder.append("name");
        article._queryBuilder.append('}');
        article.startField("blog");
        article._queryBuilder.append('{');
        // BlogQuery writes title and url inside blog's braces; the closing brace is appended
        // through the article wrapper, which holds the same builder.
        PublicQuery blog = new BlogQuery(article._queryBuilder);
        blog.startField("title");
        blog.startField("url");
        article._queryBuilder.append('}');
        article.startField("tags");
        article.startField("image");
        new HashSet<>();
        // image's body is raw and selects only originalSrc, unlike the collection methods, which
        // select src and originalSrc.
        article._queryBuilder.append('{');
        article._queryBuilder.append("originalSrc");
        article._queryBuilder.append('}');
        article.startField("publishedAt");
        // Closes node; articleEdge and article share one builder, so which wrapper appends this
        // brace makes no difference to the output.
        articleEdge._queryBuilder.append('}');
    }

    /**
     * node{price,availableForSale,quantityAvailable,title,image{...}} for one variant edge, the
     * writeVariantBasics field list wrapped in node braces opened and closed here.
     */
    public static void writeVariantNode(ProductVariantEdgeQuery variantEdge) {
        variantEdge.startField("node");
        variantEdge._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(variantEdge._queryBuilder);
        variant.startField("price");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variant.startField("title");
        variant.image(ImageSourceFields.INSTANCE);
        variantEdge._queryBuilder.append('}');
    }

    /**
     * Writes a collection's title, image{src,originalSrc} and products(first:50[,sortKey:KEY])
     * whose body comes from ProductEdges. The argument list is built by hand: a name set guards
     * against repeats, noArguments records whether '(' has been written yet, and the closing ')'
     * is added only when it was. writeNodeProductsConnection, writeEdgeProductsConnection and
     * writeCollectionsWithProducts repeat this exact body one or more levels deeper.
     */
    public static void writeCollectionProductsPage(Storefront.ProductCollectionSortKeys sortKey, CollectionQuery collection) {
        collection.startField("title");
        collection.startField("image");
        new HashSet<>();
        // The image body is raw text, so the comma between src and originalSrc is appended
        // explicitly.
        collection._queryBuilder.append('{');
        collection._queryBuilder.append("src");
        collection._queryBuilder.append(',');
        collection._queryBuilder.append("originalSrc");
        collection._queryBuilder.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.startField("products");
        StringBuilder builder = collection._queryBuilder;
        // Holds argument names already written; add returns false for a name seen before and the
        // method throws, but a fresh set here receives each name once, so neither check can fire.
        HashSet<String> arguments = new HashSet<>();
        // first is the constant 50, so the branch below writes '(first:50' and sets noArguments to
        // 0.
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
            collection._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        // With a sort key, noArguments is 0, so a comma is written and previous takes that 0; the
        // key's toString goes in unquoted as an enum value. Example: a key whose toString is TITLE
        // gives products(first:50,sortKey:TITLE); a null key gives products(first:50).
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
            collection._queryBuilder.append(sortKey.toString());
            // noArguments is set from previous, 0 in the path above, which keeps the argument list
            // open for the closing parenthesis below.
            noArguments = previous;
        }
        // Closes the argument list only when one was opened, so a bare '()' is never written.
        if (noArguments == 0) {
            builder.append(')');
        }
        collection._queryBuilder.append('{');
        // ProductEdges writes the connection body between the braces opened just before and closed
        // just after; the ProductConnectionQuery is a fresh wrapper over the collection's builder.
        productEdges.appendProductEdges(new ProductConnectionQuery(collection._queryBuilder));
        collection._queryBuilder.append('}');
    }

    /**
     * Writes edges{node{...}} with the writeVariantBasics field list; the edge and variant
     * wrappers share the connection's builder, and the closing braces run in reverse order of
     * opening, node before edges.
     */
    public static void writeVariantEdges(ProductVariantConnectionQuery variantConnection) {
        variantConnection.startField("edges");
        variantConnection._queryBuilder.append('{');
        PublicQuery variantEdge = new ProductVariantEdgeQuery(variantConnection._queryBuilder);
        variantEdge.startField("node");
        variantEdge._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(variantEdge._queryBuilder);
        variant.startField("price");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variant.startField("title");
        variant.image(ImageSourceFields.INSTANCE);
        variantEdge._queryBuilder.append('}');
        variantConnection._queryBuilder.append('}');
    }

    /**
     * Same collection body and hand-built products(first:50[,sortKey:KEY]) list as
     * writeCollectionProductsPage, wrapped in node{...} for one collection edge.
     */
    public static void writeNodeProductsConnection(Storefront.ProductCollectionSortKeys sortKey, CollectionEdgeQuery collectionEdge) {
        collectionEdge.startField("node");
        collectionEdge._queryBuilder.append('{');
        PublicQuery collection = new CollectionQuery(collectionEdge._queryBuilder);
        collection.startField("title");
        collection.startField("image");
        // The collection wrapper writes title and image, then raw text adds image{src,originalSrc}
        // before products is started.
        new HashSet<>();
        collection._queryBuilder.append('{');
        collection._queryBuilder.append("src");
        collection._queryBuilder.append(',');
        collection._queryBuilder.append("originalSrc");
        collection._queryBuilder.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.startField("products");
        StringBuilder builder = collection._queryBuilder;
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
            collection._queryBuilder.append(first);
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
            collection._queryBuilder.append(sortKey.toString());
            noArguments = previous;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        collection._queryBuilder.append('{');
        productEdges.appendProductEdges(new ProductConnectionQuery(collection._queryBuilder));
        collection._queryBuilder.append('}');
        // This final brace closes node; the brace before it closes the products body written by
        // ProductEdges.
        collectionEdge._queryBuilder.append('}');
    }

    /**
     * Selects only amount on a money value; writePriceAmount, writeMoneyAmountT,
     * writeMoneyAmountM, writeMoneyAmountO, writeMoneyAmountX and writeMoneyAmountY do the same.
     */
    public static void writeMoneyAmount(MoneyV2Query money) {
        money.startField("amount");
    }

    /**
     * Adds edges{node{...}} around the collection body of writeCollectionProductsPage for a
     * collection connection; edgesBuilder and the connection's builder are one object, so the two
     * final braces close node and then edges.
     */
    public static void writeEdgeProductsConnection(Storefront.ProductCollectionSortKeys sortKey, CollectionConnectionQuery collectionConnection) {
        collectionConnection.startField("edges");
        collectionConnection._queryBuilder.append('{');
        StringBuilder edgesBuilder = collectionConnection._queryBuilder;
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        // A CollectionQuery over the edge builder writes the node's fields after the raw
        // "edges{node{" prefix.
        PublicQuery collection = new CollectionQuery(edgesBuilder);
        collection.startField("title");
        collection.startField("image");
        new HashSet<>();
        collection._queryBuilder.append('{');
        collection._queryBuilder.append("src");
        collection._queryBuilder.append(',');
        collection._queryBuilder.append("originalSrc");
        collection._queryBuilder.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.startField("products");
        StringBuilder builder = collection._queryBuilder;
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
            collection._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        // Same sortKey step as in writeCollectionProductsPage: a comma follows first:50 and the
        // key is appended unquoted.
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
            collection._queryBuilder.append(sortKey.toString());
            noArguments = previous;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        collection._queryBuilder.append('{');
        productEdges.appendProductEdges(new ProductConnectionQuery(collection._queryBuilder));
        collection._queryBuilder.append('}');
        // Closes node; the next brace closes edges.
        edgesBuilder.append('}');
        collectionConnection._queryBuilder.append('}');
    }

    /**
     * Selects only amount on a money value, the same as writeMoneyAmount.
     */
    public static void writePriceAmount(MoneyV2Query money) {
        money.startField("amount");
    }

    /**
     * Writes collections(first:10){edges{node{...}}} under the shop, each node carrying title,
     * image{src,originalSrc} and products(first:50[,sortKey:KEY]) from ProductEdges. Two argument
     * lists are built with separate name sets. Example with a null sortKey:
     * collections(first:10){edges{node{title,image{src,originalSrc},products(first:50){...}}}}.
     */
    public static void writeCollectionsWithProducts(Storefront.ProductCollectionSortKeys sortKey, ShopQuery shop) {
        shop.startField("collections");
        StringBuilder builder = shop._queryBuilder;
        HashSet<String> arguments = new HashSet<>();
        // first for collections is 10, so this block writes '(first:10' and sets noArguments to 0.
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
            shop._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        // collections takes only first; the sort key, when given, goes to the inner products field
        // alone.
        if (noArguments == 0) {
            builder.append(')');
        }
        shop._queryBuilder.append('{');
        // The edges and node levels are raw text on the shop's builder; a CollectionQuery over
        // that builder writes the node's fields.
        StringBuilder edgesBuilder = shop._queryBuilder;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        PublicQuery collection = new CollectionQuery(edgesBuilder);
        collection.startField("title");
        collection.startField("image");
        new HashSet<>();
        collection._queryBuilder.append('{');
        collection._queryBuilder.append("src");
        collection._queryBuilder.append(',');
        collection._queryBuilder.append("originalSrc");
        collection._queryBuilder.append('}');
        ProductEdges productEdges = ProductEdges.INSTANCE;
        collection.startField("products");
        StringBuilder productsBuilder = collection._queryBuilder;
        HashSet<String> productArguments = new HashSet<>();
        // Each collection's products are limited to 50, independently of the 10 collections above.
        Integer productsFirst = 50;
        int productsNoArguments;
        if (productsFirst != null) {
            if (!productArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            productsBuilder.append('(');
            productsBuilder.append("first");
            productsBuilder.append(':');
            collection._queryBuilder.append(productsFirst);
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
                // previous is shared with the collections block and is still 0; here it takes
                // productsNoArguments, also 0, so the products list is closed below.
                previous = productsNoArguments;
            }
            productsBuilder.append("sortKey");
            productsBuilder.append(':');
            collection._queryBuilder.append(sortKey.toString());
            productsNoArguments = previous;
        }
        if (productsNoArguments == 0) {
            productsBuilder.append(')');
        }
        collection._queryBuilder.append('{');
        productEdges.appendProductEdges(new ProductConnectionQuery(collection._queryBuilder));
        collection._queryBuilder.append('}');
        // Closes node then edges; the shop brace after it closes the collections body.
        edgesBuilder.append('}').append('}');
        shop._queryBuilder.append('}');
    }

    /**
     * Writes maxVariantPrice{amount} then minVariantPrice{amount}, each amount through a fresh
     * MoneyV2Query over the price range's builder; writePriceRangeAlt and writePriceRangeB are
     * identical.
     */
    public static void writePriceRange(ProductPriceRangeQuery priceRange) {
        priceRange.startField("maxVariantPrice");
        priceRange._queryBuilder.append('{');
        new MoneyV2Query(priceRange._queryBuilder).startField("amount");
        priceRange._queryBuilder.append('}');
        priceRange.startField("minVariantPrice");
        priceRange._queryBuilder.append('{');
        new MoneyV2Query(priceRange._queryBuilder).startField("amount");
        priceRange._queryBuilder.append('}');
    }

    /**
     * Sets first on a customer's addresses arguments: startArgument begins the argument named
     * first and 10 is appended right after it on the builder reached through query. first is the
     * constant 10, so the argument is always written; applyFirstTenPage is identical.
     */
    public static void applyFirstTenOrders(CustomerQuery.AddressesArguments addressesArguments) {
        Integer first = 10;
        if (first != null) {
            addressesArguments.startArgument("first");
            addressesArguments.query._queryBuilder.append(first);
        }
    }

    /**
     * Writes vendor, title, images and variants through first-10 selection objects,
     * availableForSale, priceRange with both amounts, description and productType.
     * writeProductRecommendations writes this same list in this same order under
     * productRecommendations.
     */
    public static void writeProductPriceRangeFields(ProductQuery productQuery) {
        productQuery.startField("vendor");
        productQuery.startField("title");
        productQuery.images(ImagesFirst10Selection.INSTANCE, ImageEdges.INSTANCE);
        productQuery.variants(VariantsFirst10Selection.INSTANCE, VariantPricing.INSTANCE);
        productQuery.startField("availableForSale");
        productQuery.startField("priceRange");
        productQuery._queryBuilder.append('{');
        // The ProductPriceRangeQuery wrapper writes the two price field names, so they are
        // separated through startField; amount and its braces inside each are raw text.
        PublicQuery priceRange = new ProductPriceRangeQuery(productQuery._queryBuilder);
        priceRange.startField("maxVariantPrice");
        priceRange._queryBuilder.append('{');
        priceRange._queryBuilder.append("amount");
        priceRange._queryBuilder.append('}');
        priceRange.startField("minVariantPrice");
        priceRange._queryBuilder.append('{');
        priceRange._queryBuilder.append("amount");
        priceRange._queryBuilder.append('}');
        productQuery._queryBuilder.append('}');
        // description() and productType follow the closed priceRange block, so they are written at
        // product level.
        productQuery.description();
        productQuery.startField("productType");
    }

    /**
     * Selects nine address fields in the order address1, address2, city, province, country, phone,
     * zip, lastName, firstName; writeAddressFieldsReverse and the address node and edge methods
     * use this same order, while writeShippingAddressFields and the order methods begin with
     * firstName.
     */
    public static void writeAddressFields(MailingAddressQuery address) {
        address.startField("address1");
        address.startField("address2");
        address.startField("city");
        address.startField("province");
        address.startField("country");
        address.startField("phone");
        address.startField("zip");
        address.startField("lastName");
        address.startField("firstName");
    }

    /**
     * Selects code and message on a customer user error; writeCodeMessageErrors and
     * writeCheckoutErrors write the same two fields.
     */
    public static void writeUserErrorCodes(CustomerUserErrorQuery userError) {
        userError.startField("code");
        userError.startField("message");
    }

    /**
     * node{...} for one address edge with the nine fields in writeAddressFields order;
     * writeAddressNodeB is identical.
     */
    public static void writeAddressNodeFields(MailingAddressEdgeQuery addressEdge) {
        addressEdge.startField("node");
        addressEdge._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(addressEdge._queryBuilder);
        address.startField("address1");
        address.startField("address2");
        address.startField("city");
        address.startField("province");
        address.startField("country");
        address.startField("phone");
        address.startField("zip");
        address.startField("lastName");
        address.startField("firstName");
        addressEdge._queryBuilder.append('}');
    }

    /**
     * Writes customerUserErrors{code,message} on an address-create payload, the body as raw text
     * with an explicit comma; writeCustomerErrorList and writeUserErrorsList write the same block
     * on update and delete payloads.
     */
    public static void writeCustomerUserErrors(CustomerAddressCreatePayloadQuery payload) {
        payload.startField("customerUserErrors");
        payload._queryBuilder.append('{');
        payload._queryBuilder.append("code").append(',').append("message");
        payload._queryBuilder.append('}');
    }

    /**
     * edges{node{...}} around the nine address fields for an address connection; the two final
     * braces close node then edges, and writeAddressEdgesB is identical.
     */
    public static void writeAddressEdges(MailingAddressConnectionQuery addressConnection) {
        addressConnection.startField("edges");
        addressConnection._queryBuilder.append('{');
        PublicQuery addressEdge = new MailingAddressEdgeQuery(addressConnection._queryBuilder);
        addressEdge.startField("node");
        addressEdge._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(addressEdge._queryBuilder);
        address.startField("address1");
        address.startField("address2");
        address.startField("city");
        address.startField("province");
        address.startField("country");
        address.startField("phone");
        address.startField("zip");
        address.startField("lastName");
        address.startField("firstName");
        addressEdge._queryBuilder.append('}');
        addressConnection._queryBuilder.append('}');
    }

    /**
     * Same two fields as writeUserErrorCodes.
     */
    public static void writeCodeMessageErrors(CustomerUserErrorQuery userError) {
        userError.startField("code");
        userError.startField("message");
    }

    /**
     * Writes the customer's addresses field, with arguments from ProductsFirstTen and the edge
     * selection from AddressEdgesSelection.
     */
    public static void writeOrderConnection(CustomerQuery customer) {
        customer.addresses(ProductsFirstTen.INSTANCE, AddressEdgesSelection.INSTANCE);
    }

    /**
     * customerUserErrors{code,message} on an address-update payload, identical in text to
     * writeCustomerUserErrors.
     */
    public static void writeCustomerErrorList(CustomerAddressUpdatePayloadQuery payload) {
        payload.startField("customerUserErrors");
        payload._queryBuilder.append('{');
        payload._queryBuilder.append("code").append(',').append("message");
        payload._queryBuilder.append('}');
    }

    /**
     * edges{node{...}} around the article field list of writeArticleNodeFields for an article
     * connection; builder and the connection's builder are the same object, so the last two braces
     * undo node then edges.
     */
    public static void writeBlogArticleEdges(ArticleConnectionQuery articleConnection) {
        articleConnection.startField("edges");
        articleConnection._queryBuilder.append('{');
        StringBuilder builder = articleConnection._queryBuilder;
        builder.append("node");
        builder.append('{');
        PublicQuery article = new ArticleQuery(builder);
        article.startField("title");
        article.startField("url");
        article.startField("contentHtml");
        article.startField("content");
        new HashSet<>();
        article.startField("authorV2");
        article._queryBuilder.append('{');
        article._queryBuilder.append("name");
        article._queryBuilder.append('}');
        article.startField("blog");
        article._queryBuilder.append('{');
        PublicQuery blog = new BlogQuery(article._queryBuilder);
        blog.startField("title");
        blog.startField("url");
        article._queryBuilder.append('}');
        article.startField("tags");
        article.startField("image");
        new HashSet<>();
        article._queryBuilder.append('{');
        article._queryBuilder.append("originalSrc");
        article._queryBuilder.append('}');
        article.startField("publishedAt");
        builder.append('}');
        articleConnection._queryBuilder.append('}');
    }

    /**
     * Same two fields as writeUserErrorCodes.
     */
    public static void writeCheckoutErrors(CustomerUserErrorQuery userError) {
        userError.startField("code");
        userError.startField("message");
    }

    /**
     * Selects only webUrl on a checkout; writeCheckoutWebUrlB, writeWebUrl, writeWebUrl2 and
     * writeWebUrlC do the same.
     */
    public static void writeCheckoutWebUrl(CheckoutQuery checkout) {
        checkout.startField("webUrl");
    }

    /**
     * customerUserErrors{code,message} on an address-delete payload, identical in text to
     * writeCustomerUserErrors.
     */
    public static void writeUserErrorsList(CustomerAddressDeletePayloadQuery payload) {
        payload.startField("customerUserErrors");
        payload._queryBuilder.append('{');
        payload._queryBuilder.append("code").append(',').append("message");
        payload._queryBuilder.append('}');
    }

    /**
     * Selects field and message on a UserErrorQuery, where the customer error methods select code
     * and message; writeFieldMessage, writeFieldMessageC, writeFieldMessageD and
     * writeFieldMessageE are identical.
     */
    public static void writeFieldMessageErrors(UserErrorQuery userError) {
        userError.startField("field");
        userError.startField("message");
    }

    /**
     * Same as 500, but the value is appended through the builder exposed as query.
     */
    public static void applyFirstTenPageInfo(CustomerQuery.OrdersArguments ordersArguments) {
        // first is the constant 10, so the orders argument is always written.
        Integer first = 10;
        if (first != null) {
            // startArgument begins the argument named first in the orders list; the number is
            // appended right after it, giving first:10.
            ordersArguments.startArgument("first");
            ordersArguments.query._queryBuilder.append(first);
        }
    }

    /**
     * Writes checkout{webUrl},userErrors{field,message} on a checkout-create payload; the
     * UserErrorQuery wrapper writes both error fields between the raw braces.
     * writeCheckoutUrlAndErrorsB is identical.
     */
    public static void writeCheckoutUrlAndErrors(CheckoutCreatePayloadQuery payload) {
        payload.startField("checkout");
        payload._queryBuilder.append('{');
        new CheckoutQuery(payload._queryBuilder).startField("webUrl");
        payload._queryBuilder.append('}');
        payload.startField("userErrors");
        payload._queryBuilder.append('{');
        PublicQuery userError = new UserErrorQuery(payload._queryBuilder);
        userError.startField("field");
        userError.startField("message");
        payload._queryBuilder.append('}');
    }

    /**
     * Shipping order: firstName, lastName and phone first, then address1, address2, province,
     * city, zip and country; the order methods write this same order inline under shippingAddress.
     */
    public static void writeShippingAddressFields(MailingAddressQuery address) {
        address.startField("firstName");
        address.startField("lastName");
        address.startField("phone");
        address.startField("address1");
        address.startField("address2");
        address.startField("province");
        address.startField("city");
        address.startField("zip");
        address.startField("country");
    }

    /**
     * Same as writeCheckoutWebUrl.
     */
    public static void writeCheckoutWebUrlB(CheckoutQuery checkout) {
        checkout.startField("webUrl");
    }

    /**
     * Sets first:10 on an order's lineItems arguments through startArgument and a raw append of
     * the constant.
     */
    public static void applyFirstTenOrderList(OrderQuery.LineItemsArguments lineItemsArguments) {
        Integer first = 10;
        if (first != null) {
            lineItemsArguments.startArgument("first");
            lineItemsArguments.query._queryBuilder.append(first);
        }
    }

    public static void writeFieldMessage(UserErrorQuery userError) {
        userError.startField("field");
        userError.startField("message");
    }

    /**
     * Same as writeMoneyAmount.
     */
    public static void writeMoneyAmountT(MoneyV2Query money) {
        money.startField("amount");
    }

    /**
     * Identical to writeCheckoutUrlAndErrors.
     */
    public static void writeCheckoutUrlAndErrorsB(CheckoutCreatePayloadQuery payload) {
        payload.startField("checkout");
        payload._queryBuilder.append('{');
        new CheckoutQuery(payload._queryBuilder).startField("webUrl");
        payload._queryBuilder.append('}');
        payload.startField("userErrors");
        payload._queryBuilder.append('{');
        PublicQuery userError = new UserErrorQuery(payload._queryBuilder);
        userError.startField("field");
        userError.startField("message");
        payload._queryBuilder.append('}');
    }

    public static void writeImageSrc(ImageQuery image) {
        image.startField("originalSrc");
        image.startField("src");
    }

    /**
     * Same as writeCheckoutWebUrl.
     */
    public static void writeWebUrl(CheckoutQuery checkout) {
        checkout.startField("webUrl");
    }

    /**
     * Selects only title and vendor on a product, the pair the variant and line-item methods write
     * under product.
     */
    public static void writeProductTitleVendor(ProductQuery productQuery) {
        productQuery.startField("title");
        productQuery.startField("vendor");
    }

    /**
     * Selects code and message on a checkout user error, as the discount-code payload does in
     * writeCheckoutUserErrors.
     */
    public static void writeCodeMessage(CheckoutUserErrorQuery userError) {
        userError.startField("code");
        userError.startField("message");
    }

    /**
     * Writes a variant's title, price, image through ImageOriginalSrcSelection and
     * product{title,vendor}; the product braces are raw and a ProductQuery over the variant's
     * builder writes the two fields between them. The line-item methods nest this list under
     * variant.
     */
    public static void writeVariantProductTitle(ProductVariantQuery variant) {
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
    }

    /**
     * Writes checkout{webUrl},checkoutUserErrors{code,message} on a discount-code payload; the
     * error block is raw text, so its comma is explicit, and it selects code rather than field.
     */
    public static void writeCheckoutUserErrors(CheckoutDiscountCodeApplyV2PayloadQuery payload) {
        payload.startField("checkout");
        payload._queryBuilder.append('{');
        new CheckoutQuery(payload._queryBuilder).startField("webUrl");
        payload._queryBuilder.append('}');
        payload.startField("checkoutUserErrors");
        payload._queryBuilder.append('{');
        payload._queryBuilder.append("code");
        payload._queryBuilder.append(',');
        payload._queryBuilder.append("message");
        payload._queryBuilder.append('}');
    }

    public static void writeBlogTitleUrl(BlogQuery blog) {
        blog.startField("title");
        blog.startField("url");
    }

    /**
     * Same as writeCheckoutWebUrl.
     */
    public static void writeWebUrl2(CheckoutQuery checkout) {
        checkout.startField("webUrl");
    }

    /**
     * Writes a line item's title, quantity, originalTotalPrice{amount} and variant{...} with the
     * writeVariantProductTitle list inside. Each raw brace is closed before the next line-item
     * field is started, and the last brace closes variant.
     */
    public static void writeCartLineItemVariant(OrderLineItemQuery lineItem) {
        lineItem.startField("title");
        lineItem.startField("quantity");
        lineItem.startField("originalTotalPrice");
        lineItem._queryBuilder.append('{');
        lineItem._queryBuilder.append("amount");
        lineItem._queryBuilder.append('}');
        lineItem.startField("variant");
        lineItem._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
        lineItem._queryBuilder.append('}');
    }

    public static void writeFieldMessageC(UserErrorQuery userError) {
        userError.startField("field");
        userError.startField("message");
    }

    /**
     * node{...} around the writeCartLineItemVariant list for one line-item edge; the final brace
     * closes node after variant and product are closed.
     */
    public static void writeCartLineNode(OrderLineItemEdgeQuery lineItemEdge) {
        lineItemEdge.startField("node");
        lineItemEdge._queryBuilder.append('{');
        PublicQuery lineItem = new OrderLineItemQuery(lineItemEdge._queryBuilder);
        lineItem.startField("title");
        lineItem.startField("quantity");
        lineItem.startField("originalTotalPrice");
        lineItem._queryBuilder.append('{');
        lineItem._queryBuilder.append("amount");
        lineItem._queryBuilder.append('}');
        lineItem.startField("variant");
        lineItem._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
        lineItem._queryBuilder.append('}');
        lineItemEdge._queryBuilder.append('}');
    }

    /**
     * Writes checkout{webUrl},userErrors{field,message} on an email-update payload;
     * writeCheckoutUrlErrors writes the same text on a shipping-address payload.
     */
    public static void writeCheckoutUserErrorsList(CheckoutEmailUpdatePayloadQuery payload) {
        payload.startField("checkout");
        payload._queryBuilder.append('{');
        new CheckoutQuery(payload._queryBuilder).startField("webUrl");
        payload._queryBuilder.append('}');
        payload.startField("userErrors");
        payload._queryBuilder.append('{');
        payload._queryBuilder.append("field").append(',').append("message");
        payload._queryBuilder.append('}');
    }

    /**
     * Writes
     * customerAddressCreate(customerAccessToken:"...",address:<input>){customerUserErrors{code,message}}.
     * The parentheses and argument names are raw text, and address.appendTo writes the input
     * object. A null customerAccessToken throws NullPointerException at toString after the field
     * name and "(customerAccessToken:" are already in the builder.
     */
    public static void writeCustomerAddressCreate(String customerAccessToken, MailingAddressInput address, MutationQuery mutation) {
        mutation.startField("customerAddressCreate");
        mutation._queryBuilder.append("(customerAccessToken:");
        // The token goes through Query.appendQuotedString rather than a plain append, unlike numeric and enum
        // arguments.
        Query.appendQuotedString(mutation._queryBuilder, customerAccessToken.toString());
        mutation._queryBuilder.append(",address:");
        address.appendTo(mutation._queryBuilder);
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        // builder is the mutation's own builder; the brace after message closes customerUserErrors
        // and the final one closes the selection opened before it.
        StringBuilder builder = mutation._queryBuilder;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
    }

    /**
     * edges{node{...}} around the writeCartLineItemVariant list for a line-item connection; the
     * last two braces close node then edges.
     */
    public static void writeCartLineEdges(OrderLineItemConnectionQuery lineItemConnection) {
        lineItemConnection.startField("edges");
        lineItemConnection._queryBuilder.append('{');
        StringBuilder builder = lineItemConnection._queryBuilder;
        builder.append("node");
        builder.append('{');
        PublicQuery lineItem = new OrderLineItemQuery(builder);
        lineItem.startField("title");
        lineItem.startField("quantity");
        lineItem.startField("originalTotalPrice");
        lineItem._queryBuilder.append('{');
        lineItem._queryBuilder.append("amount");
        lineItem._queryBuilder.append('}');
        lineItem.startField("variant");
        lineItem._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
        lineItem._queryBuilder.append('}');
        builder.append('}');
        lineItemConnection._queryBuilder.append('}');
    }

    /**
     * Same as writeCheckoutWebUrl.
     */
    public static void writeWebUrlC(CheckoutQuery checkout) {
        checkout.startField("webUrl");
    }

    /**
     * Writes articles(first:50){edges{node{...}}} at the query root, each node with the article
     * field list of writeArticleNodeFields. first is the constant 50, so '(first:50)' is always
     * written and noArguments ends at 0.
     */
    public static void writeArticlesQuery(QueryRootQuery root) {
        root.startField("articles");
        StringBuilder builder = root._queryBuilder;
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
            root._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        root._queryBuilder.append('{');
        // edges and node are raw text on the root's builder; an ArticleQuery over that builder
        // writes the article fields.
        StringBuilder edgesBuilder = root._queryBuilder;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        PublicQuery article = new ArticleQuery(edgesBuilder);
        article.startField("title");
        article.startField("url");
        article.startField("contentHtml");
        article.startField("content");
        new HashSet<>();
        article.startField("authorV2");
        article._queryBuilder.append('{');
        article._queryBuilder.append("name");
        article._queryBuilder.append('}');
        article.startField("blog");
        article._queryBuilder.append('{');
        PublicQuery blog = new BlogQuery(article._queryBuilder);
        blog.startField("title");
        blog.startField("url");
        article._queryBuilder.append('}');
        article.startField("tags");
        article.startField("image");
        new HashSet<>();
        article._queryBuilder.append('{');
        article._queryBuilder.append("originalSrc");
        article._queryBuilder.append('}');
        article.startField("publishedAt");
        // Closes node then edges; the root brace after it closes the articles body.
        edgesBuilder.append('}').append('}');
        root._queryBuilder.append('}');
    }

    /**
     * Writes one order: shippingAddress in shipping order, orderNumber, totalPrice,
     * totalShippingPrice, subtotalPrice, processedAt, lineItems(first:10){edges{node{...}}} with
     * the line-item and variant fields, then fulfillmentStatus and financialStatus.
     * writeOrderNode, writeOrderEdges and writeCustomerFields repeat this whole body inline.
     */
    public static void writeOrderFields(OrderQuery order) {
        order.startField("shippingAddress");
        order._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(order._queryBuilder);
        address.startField("firstName");
        address.startField("lastName");
        address.startField("phone");
        address.startField("address1");
        address.startField("address2");
        address.startField("province");
        address.startField("city");
        address.startField("zip");
        address.startField("country");
        order._queryBuilder.append('}');
        order.startField("orderNumber");
        order.startField("totalPrice");
        order.startField("totalShippingPrice");
        order.startField("subtotalPrice");
        order.startField("processedAt");
        order.startField("lineItems");
        StringBuilder builder = order._queryBuilder;
        HashSet<String> arguments = new HashSet<>();
        // lineItems are limited to the constant 10, so '(first:10)' is always written.
        Integer first = 10;
        int noArguments;
        if (first != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            builder.append('(');
            builder.append("first");
            builder.append(':');
            order._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        order._queryBuilder.append('{');
        StringBuilder edgesBuilder = order._queryBuilder;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        PublicQuery lineItem = new OrderLineItemQuery(edgesBuilder);
        lineItem.startField("title");
        lineItem.startField("quantity");
        lineItem.startField("originalTotalPrice");
        lineItem._queryBuilder.append('{');
        lineItem._queryBuilder.append("amount");
        lineItem._queryBuilder.append('}');
        lineItem.startField("variant");
        lineItem._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
        lineItem._queryBuilder.append('}');
        // Closes the line-item node and edges; the order brace after it closes the lineItems body,
        // so the two status fields land back at order level.
        edgesBuilder.append('}').append('}');
        order._queryBuilder.append('}');
        order.startField("fulfillmentStatus");
        order.startField("financialStatus");
    }

    public static void writeFieldMessageD(UserErrorQuery userError) {
        userError.startField("field");
        userError.startField("message");
    }

    /**
     * Delegates to the library's checkoutCreate with CheckoutFieldErrorsSelection, the same call
     * createCheckoutInputMutationQuery(list) makes; writeCheckoutLineItems passes
     * CheckoutUserErrorsSelection instead.
     */
    public static void writeCheckoutInput(CheckoutCreateInput input, MutationQuery mutation) {
        mutation.checkoutCreate(input, CheckoutFieldErrorsSelection.INSTANCE);
    }

    /**
     * node{...} around the writeOrderFields body for one order edge; the final brace closes node
     * after lineItems and the status fields.
     */
    public static void writeOrderNode(OrderEdgeQuery orderEdge) {
        orderEdge.startField("node");
        orderEdge._queryBuilder.append('{');
        OrderQuery order = new OrderQuery(orderEdge._queryBuilder);
        order.startField("shippingAddress");
        order._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(order._queryBuilder);
        address.startField("firstName");
        address.startField("lastName");
        address.startField("phone");
        address.startField("address1");
        address.startField("address2");
        address.startField("province");
        address.startField("city");
        address.startField("zip");
        address.startField("country");
        order._queryBuilder.append('}');
        order.startField("orderNumber");
        order.startField("totalPrice");
        order.startField("totalShippingPrice");
        order.startField("subtotalPrice");
        order.startField("processedAt");
        order.startField("lineItems");
        StringBuilder builder = order._queryBuilder;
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
            order._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        order._queryBuilder.append('{');
        StringBuilder edgesBuilder = order._queryBuilder;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        PublicQuery lineItem = new OrderLineItemQuery(edgesBuilder);
        lineItem.startField("title");
        lineItem.startField("quantity");
        lineItem.startField("originalTotalPrice");
        lineItem._queryBuilder.append('{');
        lineItem._queryBuilder.append("amount");
        lineItem._queryBuilder.append('}');
        lineItem.startField("variant");
        lineItem._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
        lineItem._queryBuilder.append('}');
        edgesBuilder.append('}').append('}');
        order._queryBuilder.append('}');
        order.startField("fulfillmentStatus");
        order.startField("financialStatus");
        orderEdge._queryBuilder.append('}');
    }

    /**
     * Writes checkout{webUrl},userErrors{field,message} on a shipping-address payload, the same
     * text as writeCheckoutUserErrorsList.
     */
    public static void writeCheckoutUrlErrors(CheckoutShippingAddressUpdatePayloadQuery payload) {
        payload.startField("checkout");
        payload._queryBuilder.append('{');
        new CheckoutQuery(payload._queryBuilder).startField("webUrl");
        payload._queryBuilder.append('}');
        payload.startField("userErrors");
        payload._queryBuilder.append('{');
        payload._queryBuilder.append("field").append(',').append("message");
        payload._queryBuilder.append('}');
    }

    /**
     * Delegates to checkoutCreate with CheckoutUserErrorsSelection, the same call the email
     * overload of createCheckoutInputMutationQuery makes.
     */
    public static void writeCheckoutLineItems(CheckoutCreateInput input, MutationQuery mutation) {
        mutation.checkoutCreate(input, CheckoutUserErrorsSelection.INSTANCE);
    }

    /**
     * edges{node{...}} around the writeOrderFields body for an order connection; nodeBuilder and
     * the connection's builder are one object, so the last two braces close node then edges.
     */
    public static void writeOrderEdges(OrderConnectionQuery orderConnection) {
        orderConnection.startField("edges");
        orderConnection._queryBuilder.append('{');
        StringBuilder nodeBuilder = orderConnection._queryBuilder;
        nodeBuilder.append("node");
        nodeBuilder.append('{');
        OrderQuery order = new OrderQuery(nodeBuilder);
        order.startField("shippingAddress");
        order._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(order._queryBuilder);
        address.startField("firstName");
        address.startField("lastName");
        address.startField("phone");
        address.startField("address1");
        address.startField("address2");
        address.startField("province");
        address.startField("city");
        address.startField("zip");
        address.startField("country");
        order._queryBuilder.append('}');
        order.startField("orderNumber");
        order.startField("totalPrice");
        order.startField("totalShippingPrice");
        order.startField("subtotalPrice");
        order.startField("processedAt");
        order.startField("lineItems");
        StringBuilder builder = order._queryBuilder;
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
            order._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        order._queryBuilder.append('{');
        StringBuilder edgesBuilder = order._queryBuilder;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        PublicQuery lineItem = new OrderLineItemQuery(edgesBuilder);
        lineItem.startField("title");
        lineItem.startField("quantity");
        lineItem.startField("originalTotalPrice");
        lineItem._queryBuilder.append('{');
        lineItem._queryBuilder.append("amount");
        lineItem._queryBuilder.append('}');
        lineItem.startField("variant");
        lineItem._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
        lineItem._queryBuilder.append('}');
        edgesBuilder.append('}').append('}');
        order._queryBuilder.append('}');
        order.startField("fulfillmentStatus");
        order.startField("financialStatus");
        nodeBuilder.append('}');
        orderConnection._queryBuilder.append('}');
    }

    /**
     * Sets first:50 on the root pages arguments through startArgument and a raw append.
     */
    public static void applyFirstFiftyArg(QueryRootQuery.PagesArguments pagesArguments) {
        Integer first = 50;
        if (first != null) {
            pagesArguments.startArgument("first");
            pagesArguments.query._queryBuilder.append(first);
        }
    }

    /**
     * Writes shop{...} through a CollectionsQuery holding the sort key;
     * createCollectionProductsQuery makes the same call inside its own braces.
     */
    public static void writeCollectionProductsArg(Storefront.ProductCollectionSortKeys sortKey, QueryRootQuery root) {
        root.shop(new CollectionsQuery(sortKey));
    }

    /**
     * Identical to applyFirstTenOrders.
     */
    public static void applyFirstTenPage(CustomerQuery.AddressesArguments addressesArguments) {
        Integer first = 10;
        if (first != null) {
            addressesArguments.startArgument("first");
            addressesArguments.query._queryBuilder.append(first);
        }
    }

    /**
     * Sets the shop's products arguments: first:50 always, then query only when it is non-null.
     * Example: a non-null query adds a second argument after first:50; a null one leaves first:50
     * alone.
     */
    public static void applyQueryAndFirst(String query, ShopQuery.ProductsArguments productsArguments) {
        Integer first = 50;
        if (first != null) {
            productsArguments.startArgument("first");
            productsArguments.query._queryBuilder.append(first);
        }

        if (query != null) {
            productsArguments.startArgument("query");
            // The query text goes through Query.appendQuotedString rather than a raw append.
            Query.appendQuotedString(productsArguments.query._queryBuilder, query);
        }
    }

    /**
     * Writes customer(customerAccessToken) with ProductDefinition as the selection;
     * createCustomerAddressQuery makes the same call.
     */
    public static void writeCustomerAddressQuery(String customerAccessToken, QueryRootQuery root) {
        root.customer(customerAccessToken, ProductDefinition.INSTANCE);
    }

    /**
     * Writes the same nine fields in the same order as writeAddressFields.
     */
    public static void writeAddressFieldsReverse(MailingAddressQuery address) {
        address.startField("address1");
        address.startField("address2");
        address.startField("city");
        address.startField("province");
        address.startField("country");
        address.startField("phone");
        address.startField("zip");
        address.startField("lastName");
        address.startField("firstName");
    }

    /**
     * Limits product images to the first 10; applyFirstTenProductB is identical and
     * applyFiftyProduct uses 50.
     */
    public static void applyFirstTenProduct(ProductQuery.ImagesArguments imagesArguments) {
        imagesArguments.first(10);
    }

    /**
     * Writes customer(customerAccessToken) with CustomerWithOrders as the selection;
     * createCustomerInformationQuery makes the same call.
     */
    public static void writeCustomerInfoQuery(String customerAccessToken, QueryRootQuery root) {
        root.customer(customerAccessToken, CustomerWithOrders.INSTANCE);
    }

    /**
     * Identical to writeAddressNodeFields.
     */
    public static void writeAddressNodeB(MailingAddressEdgeQuery addressEdge) {
        addressEdge.startField("node");
        addressEdge._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(addressEdge._queryBuilder);
        address.startField("address1");
        address.startField("address2");
        address.startField("city");
        address.startField("province");
        address.startField("country");
        address.startField("phone");
        address.startField("zip");
        address.startField("lastName");
        address.startField("firstName");
        addressEdge._queryBuilder.append('}');
    }

    /**
     * node{originalSrc} for one image edge, the field written through a fresh ImageQuery;
     * writeImageNodeFields and writeImageNodeAlt also select src.
     */
    public static void writeImageNode(ImageEdgeQuery imageEdge) {
        imageEdge.startField("node");
        imageEdge._queryBuilder.append('{');
        new ImageQuery(imageEdge._queryBuilder).startField("originalSrc");
        imageEdge._queryBuilder.append('}');
    }

    /**
     * Builds one line-item input per cart entry from its quantity and its variant's id. The
     * cart's order and duplicates are kept as given.
     */
    private List<CheckoutLineItemInput> getCheckoutLineItemInputs(List<Cart.VariantBag> list) {
        ArrayList<CheckoutLineItemInput> lineItemInputs = new ArrayList<>();
        // Iterates in list order, so the inputs keep the cart's order; an empty list gives an
        // empty input list, and a null list throws NullPointerException at iterator().
        Iterator<Cart.VariantBag> iterator = list.iterator();
        while (iterator.hasNext()) {
            Cart.VariantBag bag = iterator.next();
            Storefront.ProductVariant variant = bag.getVariant();
            int quantity = bag.getQuantity();
            // Quantity is the first constructor argument and the variant id the second; a bag with
            // quantity 2 gives an input of 2 for that variant's id, and a null variant throws at
            // getId().
            CheckoutLineItemInput lineItemInput = new CheckoutLineItemInput(quantity, variant.getId());
            lineItemInputs.add(lineItemInput);
        }
        return lineItemInputs;
    }

    /**
     * Returns the instance made by the static initializer, the only way callers outside the class
     * reach the instance methods.
     */
    public static StorefrontManager getInstance() {
        return INSTANCE;
    }

    /**
     * Copies nine fields from a fetched address into a new input, each wrapped with
     * Input.optional; no other field of the address is copied, and a null address throws
     * NullPointerException at the first getter.
     */
    private MailingAddressInput getMailingAddressInput(Storefront.MailingAddress address) {
        MailingAddressInput input = new MailingAddressInput();
        input.address1 = Input.optional(address.getAddress1());
        input.address2 = Input.optional(address.getAddress2());
        input.city = Input.optional(address.getCity());
        input.country = Input.optional(address.getCountry());
        input.firstName = Input.optional(address.getFirstName());
        input.lastName = Input.optional(address.getLastName());
        input.phone = Input.optional(address.getPhone());
        input.province = Input.optional(address.getProvince());
        input.zip = Input.optional(address.getZip());
        return input;
    }

    /**
     * Writes customerAddressDelete(id:...,customerAccessToken:...) with customerUserErrors. The id
     * is the address id's string.
     */
    public static void writeCustomerAddressDelete(ID addressId, String customerAccessToken, MutationQuery mutation) {
        mutation.startField("customerAddressDelete");
        // id comes before customerAccessToken here, whereas the create and update mutations put
        // the token first.
        mutation._queryBuilder.append("(id:");
        // A null addressId or token throws NullPointerException at toString after the field name
        // is already written.
        Query.appendQuotedString(mutation._queryBuilder, addressId.toString());
        mutation._queryBuilder.append(",customerAccessToken:");
        Query.appendQuotedString(mutation._queryBuilder, customerAccessToken.toString());
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
    }

    /**
     * Identical to writeAddressEdges.
     */
    public static void writeAddressEdgesB(MailingAddressConnectionQuery addressConnection) {
        addressConnection.startField("edges");
        addressConnection._queryBuilder.append('{');
        PublicQuery addressEdge = new MailingAddressEdgeQuery(addressConnection._queryBuilder);
        addressEdge.startField("node");
        addressEdge._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(addressEdge._queryBuilder);
        address.startField("address1");
        address.startField("address2");
        address.startField("city");
        address.startField("province");
        address.startField("country");
        address.startField("phone");
        address.startField("zip");
        address.startField("lastName");
        address.startField("firstName");
        addressEdge._queryBuilder.append('}');
        addressConnection._queryBuilder.append('}');
    }

    /**
     * Writes edges{node{originalSrc}} for an image connection; the node body is raw text on the
     * edge wrapper's builder, and the two braces at the end close node then edges.
     */
    public static void writeImageEdges(ImageConnectionQuery imageConnection) {
        imageConnection.startField("edges");
        imageConnection._queryBuilder.append('{');
        PublicQuery imageEdge = new ImageEdgeQuery(imageConnection._queryBuilder);
        imageEdge.startField("node");
        imageEdge._queryBuilder.append('{');
        imageEdge._queryBuilder.append("originalSrc");
        imageEdge._queryBuilder.append('}');
        imageConnection._queryBuilder.append('}');
    }

    /**
     * Writes pages(first:50){edges{node{body,title,updatedAt,bodySummary,url}}} at the query root;
     * first is the constant 50, so the argument list is always written and closed.
     */
    public static void writePagesQuery(QueryRootQuery root) {
        root.startField("pages");
        StringBuilder builder = root._queryBuilder;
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
            root._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        root._queryBuilder.append('{');
        StringBuilder edgesBuilder = root._queryBuilder;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        PublicQuery page = new PageQuery(edgesBuilder);
        page.startField("body");
        page.startField("title");
        page.startField("updatedAt");
        page.startField("bodySummary");
        page.startField("url");
        // Closes node then edges; the root brace after it closes the pages body.
        edgesBuilder.append('}').append('}');
        root._queryBuilder.append('}');
    }

    /**
     * Selects only originalSrc on an image.
     */
    public static void writeOriginalSrc(ImageQuery image) {
        image.startField("originalSrc");
    }

    /**
     * Same as addFirstTenArg.
     */
    public static void applyFirstTenVariant(ProductQuery.VariantsArguments variantsArguments) {
        variantsArguments.first(10);
    }

    /**
     * Writes node(id:"..."){... on
     * Checkout{availableShippingRates{ready,shippingRates{handle,price,title}}}} at the root. The
     * inline fragment is written by hand rather than through startField, so the NodeQuery's
     * firstSelection flag decides whether a comma precedes it. writeCheckoutFragment performs the
     * fragment step alone, and writeAvailableShippingRates the rates step.
     */
    public static void writeCheckoutShippingRates(ID checkoutId, QueryRootQuery root) {
        root.startField("node");
        root._queryBuilder.append("(id:");
        // A null checkoutId throws NullPointerException at toString after "node" is already
        // written.
        Query.appendQuotedString(root._queryBuilder, checkoutId.toString());
        root._queryBuilder.append(')');
        root._queryBuilder.append('{');
        StringBuilder builder;
        PublicQuery node = new NodeQuery(builder = root._queryBuilder);
        // On the first selection the flag is cleared and no comma is written; any later selection
        // on the same node gets a comma first.
        if (node.firstSelection) {
            node.firstSelection = false;
        } else {
            builder.append(',');
        }

        node._queryBuilder.append("... on ");
        node._queryBuilder.append("Checkout");
        node._queryBuilder.append('{');
        PublicQuery checkout = new CheckoutQuery(node._queryBuilder);
        checkout.startField("availableShippingRates");
        checkout._queryBuilder.append('{');
        // The rates block is raw text, so the commas between ready and shippingRates and among
        // handle, price and title are explicit.
        StringBuilder ratesBuilder = checkout._queryBuilder;
        ratesBuilder.append("ready");
        ratesBuilder.append(',');
        ratesBuilder.append("shippingRates");
        ratesBuilder.append('{');
        ratesBuilder.append("handle").append(',');
        ratesBuilder.append("price").append(',');
        ratesBuilder.append("title");
        ratesBuilder.append('}');
        checkout._queryBuilder.append('}');
        // Closes the fragment; the root brace after it closes node's selection.
        node._queryBuilder.append('}');
        root._queryBuilder.append('}');
    }

    /**
     * Writes the customer's id, names, email and displayName, orders(first:10){edges{node{...}}}
     * with each order's full body, then addresses through OrdersFirstTen and
     * AddressEdgesSelection. The same first value limits both orders and each order's lineItems.
     */
    public static void writeCustomerFields(CustomerQuery customer) {
        customer.startField("id");
        customer.startField("firstName");
        customer.startField("lastName");
        customer.startField("email");
        customer.startField("displayName");
        customer.startField("orders");
        StringBuilder builder = customer._queryBuilder;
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
            customer._queryBuilder.append(first);
            noArguments = 0;
        } else {
            noArguments = 1;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        customer._queryBuilder.append('{');
        StringBuilder ordersBuilder = customer._queryBuilder;
        ordersBuilder.append("edges");
        ordersBuilder.append('{');
        ordersBuilder.append("node");
        ordersBuilder.append('{');
        OrderQuery order = new OrderQuery(ordersBuilder);
        order.startField("shippingAddress");
        order._queryBuilder.append('{');
        MailingAddressQuery address = new MailingAddressQuery(order._queryBuilder);
        address.startField("firstName");
        address.startField("lastName");
        address.startField("phone");
        address.startField("address1");
        address.startField("address2");
        address.startField("province");
        address.startField("city");
        address.startField("zip");
        address.startField("country");
        order._queryBuilder.append('}');
        order.startField("orderNumber");
        order.startField("totalPrice");
        order.startField("totalShippingPrice");
        order.startField("subtotalPrice");
        order.startField("processedAt");
        order.startField("lineItems");
        StringBuilder lineItemsBuilder = order._queryBuilder;
        HashSet<String> lineItemArguments = new HashSet<>();
        int lineItemsNoArguments;
        // first is reused from the orders list, so lineItems also get first:10; lineItemArguments
        // is a separate set, so the repeated name raises no duplicate error.
        if (first != null) {
            if (!lineItemArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            lineItemsBuilder.append('(');
            lineItemsBuilder.append("first");
            lineItemsBuilder.append(':');
            order._queryBuilder.append(first);
            lineItemsNoArguments = 0;
        } else {
            lineItemsNoArguments = 1;
        }
        if (lineItemsNoArguments == 0) {
            lineItemsBuilder.append(')');
        }
        order._queryBuilder.append('{');
        StringBuilder edgesBuilder = order._queryBuilder;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        PublicQuery lineItem = new OrderLineItemQuery(edgesBuilder);
        lineItem.startField("title");
        lineItem.startField("quantity");
        lineItem.startField("originalTotalPrice");
        lineItem._queryBuilder.append('{');
        lineItem._queryBuilder.append("amount");
        lineItem._queryBuilder.append('}');
        lineItem.startField("variant");
        lineItem._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
        variant.startField("title");
        variant.startField("price");
        variant.image(ImageOriginalSrcSelection.INSTANCE);
        variant.startField("product");
        variant._queryBuilder.append('{');
        PublicQuery product = new ProductQuery(variant._queryBuilder);
        product.startField("title");
        product.startField("vendor");
        variant._queryBuilder.append('}');
        lineItem._queryBuilder.append('}');
        // Closes the line-item node and edges, and the order brace after it closes lineItems.
        edgesBuilder.append('}').append('}');
        order._queryBuilder.append('}');
        order.startField("fulfillmentStatus");
        order.startField("financialStatus");
        // Closes the order node and orders edges; the customer brace after it closes the orders
        // body, so addresses is written at customer level.
        ordersBuilder.append('}').append('}');
        customer._queryBuilder.append('}');
        customer.addresses(OrdersFirstTen.INSTANCE, AddressEdgesSelection.INSTANCE);
    }

    /**
     * Selects price, title, available, availableForSale and quantityAvailable on a variant, with
     * no image; the availability node and edge methods repeat this list.
     */
    public static void writeVariantAvailability(ProductVariantQuery variant) {
        variant.startField("price");
        variant.startField("title");
        variant.startField("available");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
    }

    /**
     * Writes productRecommendations(productId:"...") with the writeProductPriceRangeFields list
     * inline. A null productId throws NullPointerException at toString after the field name is
     * written.
     */
    public static void writeProductRecommendations(ID productId, QueryRootQuery root) {
        root.startField("productRecommendations");
        root._queryBuilder.append("(productId:");
        Query.appendQuotedString(root._queryBuilder, productId.toString());
        root._queryBuilder.append(')');
        root._queryBuilder.append('{');
        // The product wrapper shares root's builder, so the brace appended through root at the end
        // closes the product selection.
        ProductQuery product = new ProductQuery(root._queryBuilder);
        product.startField("vendor");
        product.startField("title");
        product.images(ImagesFirst10Selection.INSTANCE, ImageEdges.INSTANCE);
        product.variants(VariantsFirst10Selection.INSTANCE, VariantPricing.INSTANCE);
        product.startField("availableForSale");
        product.startField("priceRange");
        product._queryBuilder.append('{');
        StringBuilder builder = product._queryBuilder;
        builder.append("maxVariantPrice");
        builder.append('{');
        builder.append("amount");
        builder.append('}');
        builder.append(',');
        builder.append("minVariantPrice");
        builder.append('{');
        builder.append("amount");
        builder.append('}');
        product._queryBuilder.append('}');
        // The description() call writes an extra product selection without a name argument. It sits between
        // priceRange and productType, matching the order at 508.
        product.description();
        product.startField("productType");
        root._queryBuilder.append('}');
    }

    /**
     * Sets first:10 on the shop's collections arguments through startArgument and a raw append.
     */
    public static void applyFirstTenCollection(ShopQuery.CollectionsArguments collectionsArguments) {
        Integer first = 10;
        if (first != null) {
            collectionsArguments.startArgument("first");
            collectionsArguments.query._queryBuilder.append(first);
        }
    }

    /**
     * node{...} around the writeVariantAvailability list for one variant edge.
     */
    public static void writeVariantNodeAvailability(ProductVariantEdgeQuery variantEdge) {
        variantEdge.startField("node");
        variantEdge._queryBuilder.append('{');
        PublicQuery variant = new ProductVariantQuery(variantEdge._queryBuilder);
        variant.startField("price");
        variant.startField("title");
        variant.startField("available");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variantEdge._queryBuilder.append('}');
    }

    /**
     * Writes shop{...} through a ProductsQuery holding the search text; createSearchProductQuery
     * makes the same call inside its own braces.
     */
    public static void writeSearchProduct(String query, QueryRootQuery root) {
        root.shop(new ProductsQuery(query));
    }

    /**
     * Selects src then originalSrc, the reverse of writeImageSrcFields.
     */
    public static void writeImageSrcOrder(ImageQuery image) {
        image.startField("src");
        image.startField("originalSrc");
    }

    /**
     * edges{node{...}} around the writeVariantAvailability list for a variant connection; braces
     * close node then edges.
     */
    public static void writeVariantEdgesAvailability(ProductVariantConnectionQuery variantConnection) {
        variantConnection.startField("edges");
        variantConnection._queryBuilder.append('{');
        PublicQuery variantEdge = new ProductVariantEdgeQuery(variantConnection._queryBuilder);
        variantEdge.startField("node");
        variantEdge._queryBuilder.append('{');
        PublicQuery variant = new ProductVariantQuery(variantEdge._queryBuilder);
        variant.startField("price");
        variant.startField("title");
        variant.startField("available");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variantEdge._queryBuilder.append('}');
        variantConnection._queryBuilder.append('}');
    }

    /**
     * Writes
     * checkoutEmailUpdate(checkoutId:"...",email:"..."){checkout{webUrl},userErrors{field,message}}
     * with both arguments quoted. The selection is raw text, so the comma after checkout's closing
     * brace is explicit; a null checkoutId or email throws at toString after the field name is
     * written.
     */
    public static void writeCheckoutEmailUpdate(ID checkoutId, String email, MutationQuery mutation) {
        mutation.startField("checkoutEmailUpdate");
        mutation._queryBuilder.append("(checkoutId:");
        Query.appendQuotedString(mutation._queryBuilder, checkoutId.toString());
        mutation._queryBuilder.append(",email:");
        Query.appendQuotedString(mutation._queryBuilder, email.toString());
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("checkout");
        builder.append('{');
        new CheckoutQuery(builder).startField("webUrl");
        builder.append('}').append(',');
        builder.append("userErrors").append('{');
        builder.append("field").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
    }

    /**
     * Sets a collection's products arguments: first:50 always, then sortKey unquoted when
     * non-null, the same pair writeCollectionProductsPage writes by hand.
     */
    public static void applyProductsArgs(Storefront.ProductCollectionSortKeys sortKey, CollectionQuery.ProductsArguments productsArguments) {
        Integer first = 50;
        if (first != null) {
            productsArguments.startArgument("first");
            productsArguments.query._queryBuilder.append(first);
        }

        if (sortKey != null) {
            productsArguments.startArgument("sortKey");
            productsArguments.query._queryBuilder.append(sortKey.toString());
        }
    }

    /**
     * Same as writeMoneyAmount.
     */
    public static void writeMoneyAmountM(MoneyV2Query money) {
        money.startField("amount");
    }

    /**
     * Writes checkoutShippingAddressUpdate(shippingAddress:<input>,checkoutId:"...") with
     * checkout{webUrl},userErrors{field,message}; the address input comes first and is written by
     * appendTo, and the checkout id second, quoted.
     */
    public static void writeCheckoutShippingAddressUpdate(MailingAddressInput shippingAddress, ID checkoutId, MutationQuery mutation) {
        mutation.startField("checkoutShippingAddressUpdate");
        mutation._queryBuilder.append("(shippingAddress:");
        shippingAddress.appendTo(mutation._queryBuilder);
        mutation._queryBuilder.append(",checkoutId:");
        Query.appendQuotedString(mutation._queryBuilder, checkoutId.toString());
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("checkout");
        builder.append('{');
        new CheckoutQuery(builder).startField("webUrl");
        builder.append('}').append(',');
        builder.append("userErrors").append('{');
        builder.append("field").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
    }

    /**
     * Limits product images to the first 50.
     */
    public static void applyFiftyProduct(ProductQuery.ImagesArguments imagesArguments) {
        imagesArguments.first(50);
    }

    /**
     * Selects body, title, updatedAt, bodySummary and url on a page, the list the page edge and
     * pages methods write inline.
     */
    public static void writeArticleFields(PageQuery page) {
        page.startField("body");
        page.startField("title");
        page.startField("updatedAt");
        page.startField("bodySummary");
        page.startField("url");
    }

    /**
     * Writes
     * customerAddressUpdate(customerAccessToken:"...",id:"...",address:<input>){customerUserErrors{code,message}};
     * the token and id are quoted, and a null token or id throws at toString after the field name
     * is written.
     */
    public static void writeCustomerAddressUpdate(String customerAccessToken, ID addressId, MailingAddressInput address, MutationQuery mutation) {
        mutation.startField("customerAddressUpdate");
        mutation._queryBuilder.append("(customerAccessToken:");
        Query.appendQuotedString(mutation._queryBuilder, customerAccessToken.toString());
        mutation._queryBuilder.append(",id:");
        Query.appendQuotedString(mutation._queryBuilder, addressId.toString());
        mutation._queryBuilder.append(",address:");
        address.appendTo(mutation._queryBuilder);
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
    }

    public static void writeImageSrcPair(ImageQuery image) {
        image.startField("originalSrc");
        image.startField("src");
    }

    /**
     * Same as writeMoneyAmount.
     */
    public static void writeMoneyAmountO(MoneyV2Query money) {
        money.startField("amount");
    }

    /**
     * Writes
     * checkoutShippingLineUpdate(checkoutId:"...",shippingRateHandle:"..."){userErrors{field,message}},
     * selecting no checkout fields. The handle is read from the rate and cast to String before any
     * text is written, so a value that is not a String throws ClassCastException with the builder
     * untouched.
     */
    public static void writeCheckoutShippingLineUpdate(ID checkoutId, Storefront.ShippingRate shippingRate, MutationQuery mutation) {
        String shippingRateHandle = (String) shippingRate.get("handle");
        mutation.startField("checkoutShippingLineUpdate");
        mutation._queryBuilder.append("(checkoutId:");
        Query.appendQuotedString(mutation._queryBuilder, checkoutId.toString());
        mutation._queryBuilder.append(",shippingRateHandle:");
        // A null handle throws NullPointerException at toString, after the field name and
        // checkoutId are already written.
        Query.appendQuotedString(mutation._queryBuilder, shippingRateHandle.toString());
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("userErrors");
        builder.append('{');
        builder.append("field").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
    }

    /**
     * node{originalSrc,src} for one image edge, both fields through a fresh ImageQuery;
     * writeImageNodeAlt is identical.
     */
    public static void writeImageNodeFields(ImageEdgeQuery imageEdge) {
        imageEdge.startField("node");
        imageEdge._queryBuilder.append('{');
        PublicQuery image = new ImageQuery(imageEdge._queryBuilder);
        image.startField("originalSrc");
        image.startField("src");
        imageEdge._queryBuilder.append('}');
    }

    /**
     * Identical to writePriceRange.
     */
    public static void writePriceRangeAlt(ProductPriceRangeQuery priceRange) {
        priceRange.startField("maxVariantPrice");
        priceRange._queryBuilder.append('{');
        new MoneyV2Query(priceRange._queryBuilder).startField("amount");
        priceRange._queryBuilder.append('}');
        priceRange.startField("minVariantPrice");
        priceRange._queryBuilder.append('{');
        new MoneyV2Query(priceRange._queryBuilder).startField("amount");
        priceRange._queryBuilder.append('}');
    }

    /**
     * Sets first:50 on the root articles arguments through startArgument and a raw append.
     */
    public static void applyFirstFiftyArgs(QueryRootQuery.ArticlesArguments articlesArguments) {
        Integer first = 50;
        if (first != null) {
            articlesArguments.startArgument("first");
            articlesArguments.query._queryBuilder.append(first);
        }
    }

    /**
     * Writes edges{node{originalSrc,src}} for an image connection with the node body as raw text;
     * writeImageEdgesAlt is identical.
     */
    public static void writeImageEdgesSrc(ImageConnectionQuery imageConnection) {
        imageConnection.startField("edges");
        imageConnection._queryBuilder.append('{');
        PublicQuery imageEdge = new ImageEdgeQuery(imageConnection._queryBuilder);
        imageEdge.startField("node");
        imageEdge._queryBuilder.append('{');
        StringBuilder builder = imageEdge._queryBuilder;
        builder.append("originalSrc").append(',');
        builder.append("src");
        builder.append('}');
        imageConnection._queryBuilder.append('}');
    }

    /**
     * Same shape as writeProductSummaryFields, but without createdAt and with different argument
     * and selection objects for images and variants; priceRange is the same raw block with both
     * amounts.
     */
    public static void writeProductFieldsAlt(ProductQuery productQuery) {
        productQuery.startField("title");
        productQuery.startField("productType");
        productQuery.description();
        productQuery.startField("descriptionHtml");
        productQuery.images(ImageFirstTenArgument.INSTANCE, ImageEdgesOriginalSrcSelection.INSTANCE);
        productQuery.variants(FirstTenArgument.INSTANCE, VariantAvailabilityEdgesSelection.INSTANCE);
        productQuery.startField("availableForSale");
        productQuery.startField("vendor");
        productQuery.startField("priceRange");
        productQuery._queryBuilder.append('{');
        productQuery._queryBuilder.append("maxVariantPrice").append('{').append("amount").append('}').append(',').append("minVariantPrice").append('{')
                .append("amount")
                .append('}');
        productQuery._queryBuilder.append('}');
    }

    /**
     * Selects only name on an article author, the same field the article methods write raw under
     * authorV2.
     */
    public static void writeName(ArticleAuthorQuery author) {
        author.startField("name");
    }

    /**
     * Limits product variants to the first 50.
     */
    public static void applyFiftyProductCollection(ProductQuery.VariantsArguments variantsArguments) {
        variantsArguments.first(50);
    }

    /**
     * Delegates the node selection to ProductFields; writeProductEdgesAlt wraps this same call in
     * an edges block.
     */
    public static void writeProductNodeSelectionAlt(ProductEdgeQuery productEdge) {
        productEdge.node(ProductFields.INSTANCE);
    }

    /**
     * node{...} for one page edge with the writeArticleFields list of page fields.
     */
    public static void writeArticleNodeBody(PageEdgeQuery pageEdge) {
        pageEdge.startField("node");
        pageEdge._queryBuilder.append('{');
        PublicQuery page = new PageQuery(pageEdge._queryBuilder);
        page.startField("body");
        page.startField("title");
        page.startField("updatedAt");
        page.startField("bodySummary");
        page.startField("url");
        pageEdge._queryBuilder.append('}');
    }

    /**
     * The article field list with no edge or node wrapper: title, url, contentHtml, content,
     * authorV2{name}, blog{title,url}, tags, image{originalSrc} and publishedAt. The other article
     * methods repeat it one or two levels deeper.
     */
    public static void writeArticleFieldsFull(ArticleQuery article) {
        article.startField("title");
        article.startField("url");
        article.startField("contentHtml");
        article.startField("content");
        new HashSet<>();
        article.startField("authorV2");
        article._queryBuilder.append('{');
        article._queryBuilder.append("name");
        article._queryBuilder.append('}');
        article.startField("blog");
        article._queryBuilder.append('{');
        PublicQuery blog = new BlogQuery(article._queryBuilder);
        blog.startField("title");
        blog.startField("url");
        article._queryBuilder.append('}');
        article.startField("tags");
        article.startField("image");
        new HashSet<>();
        article._queryBuilder.append('{');
        article._queryBuilder.append("originalSrc");
        article._queryBuilder.append('}');
        article.startField("publishedAt");
    }

    /**
     * edges{node{...}} for a product connection with ProductFields as the node body.
     */
    public static void writeProductEdgesAlt(ProductConnectionQuery productConnection) {
        productConnection.startField("edges");
        productConnection._queryBuilder.append('{');
        new ProductEdgeQuery(productConnection._queryBuilder).node(ProductFields.INSTANCE);
        productConnection._queryBuilder.append('}');
    }

    /**
     * Appends an inline fragment on Checkout to an existing node selection. Because it bypasses
     * startField, it checks and clears firstSelection itself, so it gets no leading comma as the
     * first selection and a comma after any earlier one. The fragment selects
     * availableShippingRates with ready and the three rate fields.
     */
    public static void writeCheckoutFragment(NodeQuery node) {
        if (node.firstSelection) {
            node.firstSelection = false;
        } else {
            node._queryBuilder.append(',');
        }

        node._queryBuilder.append("... on ");
        node._queryBuilder.append("Checkout");
        node._queryBuilder.append('{');
        PublicQuery checkout = new CheckoutQuery(node._queryBuilder);
        checkout.startField("availableShippingRates");
        checkout._queryBuilder.append('{');
        StringBuilder builder = checkout._queryBuilder;
        builder.append("ready");
        builder.append(',');
        builder.append("shippingRates");
        builder.append('{');
        builder.append("handle").append(',');
        builder.append("price").append(',');
        builder.append("title");
        builder.append('}');
        checkout._queryBuilder.append('}');
        node._queryBuilder.append('}');
    }

    /**
     * Same as writeImageSrcFields.
     */
    public static void writeImageSrcAlt(ImageQuery image) {
        image.startField("originalSrc");
        image.startField("src");
    }

    /**
     * Writes products(first:50[,query:...]) under the shop. query is added only when non-null and
     * goes through Query.appendQuotedString.
     */
    public static void writeCollectionProductsQuery(String query, ShopQuery shop) {
        ProductNodesSelection collectionProductsQuery = ProductNodesSelection.INSTANCE;
        shop.startField("products");
        StringBuilder builder = shop._queryBuilder;
        // noArguments starts at 1 here; the first block sets it to 0, so a non-null query takes
        // the comma branch. Example: query "hat" gives products(first:50,query:"hat"); a null
        // query gives products(first:50).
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
            shop._queryBuilder.append(first);
            noArguments = 0;
        }
        if (query != null) {
            if (!arguments.add("query")) {
                throw new RuntimeException("Already specified argument query");
            }
            if (noArguments != 0) {
                builder.append('(');
            } else {
                builder.append(',');
                previous = noArguments;
            }
            builder.append("query");
            builder.append(':');
            Query.appendQuotedString(shop._queryBuilder, query);
            noArguments = previous;
        }
        if (noArguments == 0) {
            builder.append(')');
        }
        shop._queryBuilder.append('{');
        // ProductNodesSelection writes the products body between the two braces; its
        // ProductConnectionQuery is a fresh wrapper over the shop's builder.
        collectionProductsQuery.writeProductNodes(new ProductConnectionQuery(shop._queryBuilder));
        shop._queryBuilder.append('}');
    }

    public static void writeFieldMessageE(UserErrorQuery userError) {
        userError.startField("field");
        userError.startField("message");
    }

    /**
     * Selects price, title, availableForSale and quantityAvailable, then the image through
     * ImageSrcSelection; writeVariantNodeAlt and writeVariantEdgesB repeat this list one and two
     * levels deeper.
     */
    public static void writeVariantBasicsAlt(ProductVariantQuery variant) {
        variant.startField("price");
        variant.startField("title");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variant.image(ImageSrcSelection.INSTANCE);
    }

    /**
     * Selects handle, price and title on a shipping rate, the three fields the checkout rate
     * methods write raw under shippingRates.
     */
    public static void writeShippingRateFields(ShippingRateQuery shippingRate) {
        shippingRate.startField("handle");
        shippingRate.startField("price");
        shippingRate.startField("title");
    }

    /**
     * Writes only userErrors{field,message} on a shipping-line payload, with the body as raw text.
     */
    public static void writeUserErrorsField(CheckoutShippingLineUpdatePayloadQuery payload) {
        payload.startField("userErrors");
        payload._queryBuilder.append('{');
        payload._queryBuilder.append("field").append(',').append("message");
        payload._queryBuilder.append('}');
    }

    /**
     * node{...} around the writeVariantBasicsAlt list for one variant edge.
     */
    public static void writeVariantNodeAlt(ProductVariantEdgeQuery variantEdge) {
        variantEdge.startField("node");
        variantEdge._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(variantEdge._queryBuilder);
        variant.startField("price");
        variant.startField("title");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variant.image(ImageSrcSelection.INSTANCE);
        variantEdge._queryBuilder.append('}');
    }

    /**
     * Writes ready and shippingRates through startField, then the rate fields handle, price and
     * title as raw text with explicit commas inside the shippingRates braces.
     */
    public static void writeShippingRateFieldsAlt(AvailableShippingRatesQuery availableRates) {
        availableRates.startField("ready");
        availableRates.startField("shippingRates");
        availableRates._queryBuilder.append('{');
        StringBuilder builder = availableRates._queryBuilder;
        builder.append("handle").append(',');
        builder.append("price").append(',');
        builder.append("title");
        availableRates._queryBuilder.append('}');
    }

    /**
     * Same as applyFirstTenProduct.
     */
    public static void applyFirstTenProductB(ProductQuery.ImagesArguments imagesArguments) {
        imagesArguments.first(10);
    }

    /**
     * edges{node{...}} around the writeVariantBasicsAlt list for a variant connection; braces
     * close node then edges.
     */
    public static void writeVariantEdgesB(ProductVariantConnectionQuery variantConnection) {
        variantConnection.startField("edges");
        variantConnection._queryBuilder.append('{');
        PublicQuery variantEdge = new ProductVariantEdgeQuery(variantConnection._queryBuilder);
        variantEdge.startField("node");
        variantEdge._queryBuilder.append('{');
        ProductVariantQuery variant = new ProductVariantQuery(variantEdge._queryBuilder);
        variant.startField("price");
        variant.startField("title");
        variant.startField("availableForSale");
        variant.startField("quantityAvailable");
        variant.image(ImageSrcSelection.INSTANCE);
        variantEdge._queryBuilder.append('}');
        variantConnection._queryBuilder.append('}');
    }

    /**
     * Writes availableShippingRates{ready,shippingRates{handle,price,title}} on a checkout, all
     * inside the braces as raw text; writeCheckoutFragment and writeCheckoutShippingRates embed
     * this same block.
     */
    public static void writeAvailableShippingRates(CheckoutQuery checkout) {
        checkout.startField("availableShippingRates");
        checkout._queryBuilder.append('{');
        StringBuilder builder = checkout._queryBuilder;
        builder.append("ready");
        builder.append(',');
        builder.append("shippingRates");
        builder.append('{');
        builder.append("handle").append(',');
        builder.append("price").append(',');
        builder.append("title");
        builder.append('}');
        checkout._queryBuilder.append('}');
    }

    /**
     * Same as writeImageSrcFields.
     */
    public static void writeImageSrcC(ImageQuery image) {
        image.startField("originalSrc");
        image.startField("src");
    }

    /**
     * Same as writeMoneyAmount.
     */
    public static void writeMoneyAmountX(MoneyV2Query money) {
        money.startField("amount");
    }

    /**
     * Writes
     * checkoutDiscountCodeApplyV2(discountCode:"...",checkoutId:"..."){checkout{webUrl},checkoutUserErrors{code,message}};
     * the code comes before the id, both quoted, and a null value throws at toString after the
     * field name is written.
     */
    public static void writeCheckoutDiscountApply(String discountCode, ID checkoutId, MutationQuery mutation) {
        mutation.startField("checkoutDiscountCodeApplyV2");
        mutation._queryBuilder.append("(discountCode:");
        Query.appendQuotedString(mutation._queryBuilder, discountCode.toString());
        mutation._queryBuilder.append(",checkoutId:");
        Query.appendQuotedString(mutation._queryBuilder, checkoutId.toString());
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("checkout");
        builder.append('{');
        new CheckoutQuery(builder).startField("webUrl");
        builder.append('}').append(',');
        builder.append("checkoutUserErrors").append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
    }

    /**
     * Identical to writeImageNodeFields.
     */
    public static void writeImageNodeAlt(ImageEdgeQuery imageEdge) {
        imageEdge.startField("node");
        imageEdge._queryBuilder.append('{');
        PublicQuery image = new ImageQuery(imageEdge._queryBuilder);
        image.startField("originalSrc");
        image.startField("src");
        imageEdge._queryBuilder.append('}');
    }

    /**
     * Same as writeMoneyAmount.
     */
    public static void writeMoneyAmountY(MoneyV2Query money) {
        money.startField("amount");
    }

    /**
     * Identical to writeImageEdgesSrc.
     */
    public static void writeImageEdgesAlt(ImageConnectionQuery imageConnection) {
        imageConnection.startField("edges");
        imageConnection._queryBuilder.append('{');
        PublicQuery imageEdge = new ImageEdgeQuery(imageConnection._queryBuilder);
        imageEdge.startField("node");
        imageEdge._queryBuilder.append('{');
        StringBuilder builder = imageEdge._queryBuilder;
        builder.append("originalSrc").append(',');
        builder.append("src");
        builder.append('}');
        imageConnection._queryBuilder.append('}');
    }

    /**
     * Identical to writePriceRange.
     */
    public static void writePriceRangeB(ProductPriceRangeQuery priceRange) {
        priceRange.startField("maxVariantPrice");
        priceRange._queryBuilder.append('{');
        new MoneyV2Query(priceRange._queryBuilder).startField("amount");
        priceRange._queryBuilder.append('}');
        priceRange.startField("minVariantPrice");
        priceRange._queryBuilder.append('{');
        new MoneyV2Query(priceRange._queryBuilder).startField("amount");
        priceRange._queryBuilder.append('}');
    }

    /**
     * Builds a whole mutation document: converts the address, opens "mutation{", writes the same
     * customerAddressCreate field as writeCustomerAddressCreate, and appends the final brace. The
     * returned MutationQuery wraps queryBuilder, so its text includes that brace even though it
     * was appended after the wrapper was made.
     */
    public MutationQuery createAddCustomerAddressMutationQuery(String customerAccessToken, Storefront.MailingAddress address) {
        MailingAddressInput mailingAddressInput = getMailingAddressInput(address);
        // The document starts as mutation{ here, and the wrapper writes the field directly after
        // it.
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        MutationQuery mutation = new MutationQuery(queryBuilder);
        mutation.startField("customerAddressCreate");
        mutation._queryBuilder.append("(customerAccessToken:");
        Query.appendQuotedString(mutation._queryBuilder, customerAccessToken.toString());
        mutation._queryBuilder.append(",address:");
        mailingAddressInput.appendTo(mutation._queryBuilder);
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
        // Closes the mutation{ opened when the builder was created; without it the document would
        // be left unbalanced.
        queryBuilder.append('}');

        return mutation;
    }

    /**
     * Hands the document framing to Storefront.query with ArticlesQuery as the selection, instead
     * of opening and closing braces by hand.
     */
    public QueryRootQuery createArticlesQuery() {
        return Storefront.query(ArticlesQuery.INSTANCE);
    }

    /**
     * Builds mutation{checkoutCreate(...)} with only lineItems set, taken from
     * getCheckoutLineItemInputs in cart order; errors are selected through
     * CheckoutFieldErrorsSelection, where the overload taking an email uses
     * CheckoutUserErrorsSelection and also sets note.
     */
    public MutationQuery createCheckoutInputMutationQuery(List<Cart.VariantBag> list) {
        List<CheckoutLineItemInput> checkoutLineItemInputs = getCheckoutLineItemInputs(list);
        CheckoutCreateInput input = new CheckoutCreateInput();
        input.lineItems = Input.value(checkoutLineItemInputs);
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        MutationQuery mutation = new MutationQuery(queryBuilder);
        mutation.checkoutCreate(input, CheckoutFieldErrorsSelection.INSTANCE);
        // Closes the mutation{ opened above; the returned wrapper shares queryBuilder, so it sees
        // this brace.
        queryBuilder.append('}');
        return mutation;
    }

    /**
     * Frames a query document by hand: opens "{", lets shop write through a CollectionsQuery, and
     * closes with "}". sortKey is passed to CollectionsQuery unchanged, null included.
     */
    public QueryRootQuery createCollectionProductsQuery(Storefront.ProductCollectionSortKeys sortKey) {
        StringBuilder queryBuilder = new StringBuilder("{");
        QueryRootQuery root = new QueryRootQuery(queryBuilder);
        root.shop(new CollectionsQuery(sortKey));
        queryBuilder.append('}');
        return root;
    }

    /**
     * Same framing as createCollectionProductsQuery, with customer(customerAccessToken) and
     * ProductDefinition as the body.
     */
    public QueryRootQuery createCustomerAddressQuery(String customerAccessToken) {
        StringBuilder queryBuilder = new StringBuilder("{");
        QueryRootQuery root = new QueryRootQuery(queryBuilder);
        root.customer(customerAccessToken, ProductDefinition.INSTANCE);
        queryBuilder.append('}');
        return root;
    }

    /**
     * Same framing, with customer(customerAccessToken) and CustomerWithOrders as the body.
     */
    public QueryRootQuery createCustomerInformationQuery(String customerAccessToken) {
        StringBuilder queryBuilder = new StringBuilder("{");
        QueryRootQuery root = new QueryRootQuery(queryBuilder);
        root.customer(customerAccessToken, CustomerWithOrders.INSTANCE);
        queryBuilder.append('}');
        return root;
    }

    /**
     * Builds
     * mutation{customerAddressDelete(id:"...",customerAccessToken:"..."){customerUserErrors{code,message}}},
     * the writeCustomerAddressDelete text inside hand-written mutation braces.
     */
    public MutationQuery createDeleteCustomerAddressMutationQuery(String customerAccessToken, ID addressId) {
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        MutationQuery mutation = new MutationQuery(queryBuilder);
        mutation.startField("customerAddressDelete");
        mutation._queryBuilder.append("(id:");
        Query.appendQuotedString(mutation._queryBuilder, addressId.toString());
        mutation._queryBuilder.append(",customerAccessToken:");
        Query.appendQuotedString(mutation._queryBuilder, customerAccessToken.toString());
        mutation._queryBuilder.append(')');
        mutation._queryBuilder.append('{');
        StringBuilder builder = mutation._queryBuilder;
        builder.append("customerUserErrors");
        builder.append('{');
        builder.append("code").append(',');
        builder.append("message").append('}');
        mutation._queryBuilder.append('}');
        queryBuilder.append('}');
        return mutation;
    }

    /**
     * Uses ArticlesConnection as the root selection, passed to Storefront.query.
     */
    public QueryRootQuery createPagesQuery() {
        return Storefront.query(ArticlesConnection.INSTANCE);
    }

    /**
     * A new CheckoutNodeQuery is made per call because it carries the checkout id the polled query
     * needs.
     */
    public QueryRootQuery createPollShippingRatesQuery(ID checkoutId) {
        return Storefront.query(new CheckoutNodeQuery(checkoutId));
    }

    /**
     * Wraps a new ProductRecommendationsQuery holding the product id in a root query.
     */
    public QueryRootQuery createProductRecommendationsQuery(ID productId) {
        return Storefront.query(new ProductRecommendationsQuery(productId));
    }

    /**
     * Same hand framing as createCollectionProductsQuery, with shop written through a
     * ProductsQuery holding the search text.
     */
    public QueryRootQuery createSearchProductQuery(String query) {
        StringBuilder queryBuilder = new StringBuilder("{");
        QueryRootQuery root = new QueryRootQuery(queryBuilder);
        root.shop(new ProductsQuery(query));
        queryBuilder.append('}');
        return root;
    }

    /**
     * One of three overloads sharing this name, taking an email String, a MailingAddress or a
     * MailingAddressInput; a call with a literal null second argument does not compile because
     * none of the three types is more specific.
     */
    public MutationQuery createUpdateCheckoutInputMutationQuery(ID checkoutId, String email) {
        return Storefront.mutation(new CheckoutEmailUpdateMutation(checkoutId, email));
    }

    /**
     * Converts the fetched address to an input first, then lets CustomerAddressUpdateMutation
     * write the update with token, id and input.
     */
    public MutationQuery createUpdateCustomerAddressMutationQuery(String customerAccessToken, ID addressId, Storefront.MailingAddress address) {
        MailingAddressInput mailingAddressInput = getMailingAddressInput(address);
        return Storefront.mutation(new CustomerAddressUpdateMutation(customerAccessToken, addressId, mailingAddressInput));
    }

    /**
     * Passes the whole shipping rate; the mutation object is the one that needs its handle.
     */
    public MutationQuery createUpdateShippingRatesMutationQuery(ID checkoutId, Storefront.ShippingRate shippingRate) {
        return Storefront.mutation(new CheckoutShippingLineUpdateMutation(checkoutId, shippingRate));
    }

    /**
     * The mutation object takes the discount code first and the checkout id second, the reverse of
     * this method's parameters.
     */
    public MutationQuery updateCheckoutApplyDiscount(ID checkoutId, String discountCode) {
        return Storefront.mutation(new CheckoutDiscountCodeApplyMutation(discountCode, checkoutId));
    }

    /**
     * Converts the fetched address to an input, then delegates to the overload's
     * CheckoutShippingAddressUpdate path with the address first and the checkout id second.
     */
    public MutationQuery createUpdateCheckoutInputMutationQuery(ID checkoutId, Storefront.MailingAddress address) {
        MailingAddressInput mailingAddressInput = getMailingAddressInput(address);
        return Storefront.mutation(new CheckoutShippingAddressUpdate(mailingAddressInput, checkoutId));
    }

    /**
     * Takes an address input that is already built, so no conversion runs.
     */
    public MutationQuery createUpdateCheckoutInputMutationQuery(ID checkoutId, MailingAddressInput shippingAddress) {
        return Storefront.mutation(new CheckoutShippingAddressUpdate(shippingAddress, checkoutId));
    }

    /**
     * Like the list-only overload, but selects errors through CheckoutUserErrorsSelection and
     * stores the email string in the input's note field, wrapped with Input.optional.
     */
    public MutationQuery createCheckoutInputMutationQuery(List<Cart.VariantBag> list, String email) {
        List<CheckoutLineItemInput> checkoutLineItemInputs = getCheckoutLineItemInputs(list);
        CheckoutCreateInput input = new CheckoutCreateInput();
        input.lineItems = Input.value(checkoutLineItemInputs);
        input.note = Input.optional(email);
        StringBuilder queryBuilder = new StringBuilder("mutation{");
        MutationQuery mutation = new MutationQuery(queryBuilder);
        mutation.checkoutCreate(input, CheckoutUserErrorsSelection.INSTANCE);
        queryBuilder.append('}');
        return mutation;
    }

    static {
        // Runs once when the class loads, so INSTANCE is set before getInstance can be called.
        INSTANCE = new StorefrontManager();
    }
}

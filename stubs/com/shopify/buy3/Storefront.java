// Stand-in for the mobile buy SDK's Storefront schema: the response classes the app reads, parsed from the shop's JSON reply, and the query builders and inputs.
package com.shopify.buy3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Node;
import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.SchemaViolationError;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.joda.time.DateTime;

public class Storefront {

    /**
     * Base of the response classes: fields() lists each selectable field with its type (a scalar
     * class, an enum, a response class, Node = picked by __typename, or list(type)); a field that
     * is not listed is a schema violation.
     */
    public abstract static class Response extends AbstractResponse<Response> {
        abstract Object[] fields();

        static Object[] list(Object type) {
            return new Object[]{type};
        }

        @SuppressWarnings("unchecked")
        <V> V value(String key) {
            return (V) get(key);
        }

        Response read(JsonObject json) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : json.entrySet()) {
                String key = field.getKey();
                Object type = getFieldName(key).equals("__typename") ? String.class : type(key);
                if (type == null) {
                    throw new SchemaViolationError(this, key, field.getValue());
                }
                responseData.put(key, convert(type, field.getValue(), key));
            }
            return this;
        }

        private Object type(String key) {
            Object[] fields = fields();
            for (int i = 0; i < fields.length; i += 2) {
                if (fields[i].equals(getFieldName(key))) return fields[i + 1];
            }
            return null;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Object convert(Object type, JsonElement value, String key) throws SchemaViolationError {
            if (value.isJsonNull()) return null;
            if (type instanceof Object[]) {
                List<Object> items = new ArrayList<>();
                for (JsonElement item : jsonAsArray(value, key)) items.add(convert(((Object[]) type)[0], item, key));
                return items;
            }
            if (type == String.class) return jsonAsString(value, key);
            if (type == Boolean.class) return jsonAsBoolean(value, key);
            if (type == Integer.class) return jsonAsInteger(value, key);
            if (type == BigDecimal.class) return new BigDecimal(jsonAsString(value, key));
            if (type == DateTime.class) return new DateTime(jsonAsString(value, key));
            if (type == ID.class) return new ID(jsonAsString(value, key));
            Class<?> c = (Class<?>) type;
            // A value the enum lacks throws IllegalArgumentException here, while the buy SDK's
            // generated enums map unknown values to UNKNOWN_VALUE.
            if (c.isEnum()) return Enum.valueOf((Class) c, jsonAsString(value, key));
            JsonObject object = jsonAsObject(value, key);
            try {
                if (c == Node.class) {
                    // A __typename with no class of that name in Storefront ends as a
                    // SchemaViolationError here, while the buy SDK reads such a node as
                    // UnknownNode.
                    c = Class.forName(Storefront.class.getName() + "$" + jsonAsString(object.get("__typename"), key));
                }
                return ((Response) c.getDeclaredConstructor().newInstance()).read(object);
            } catch (ReflectiveOperationException e) {
                throw new SchemaViolationError(this, key, value);
            }
        }

        @Override
        public boolean unwrapsToObject(String key) {
            Object type = type(key);
            return type == Node.class || type instanceof Class && Response.class.isAssignableFrom((Class<?>) type);
        }
    }

    public static class QueryRoot extends Response {
        public QueryRoot(JsonObject fields) throws SchemaViolationError { read(fields); }
        Object[] fields() {
            // Only these six root fields are read here; any other root field of the real schema,
            // such as productByHandle, is a schema violation in this stub.
            return new Object[]{"shop", Shop.class, "articles", ArticleConnection.class, "pages", PageConnection.class,
                    "productRecommendations", list(Product.class), "customer", Customer.class, "node", Node.class};
        }
        public ArticleConnection getArticles() { return value("articles"); }
        public Customer getCustomer() { return value("customer"); }
        public PageConnection getPages() { return value("pages"); }
        public Shop getShop() { return value("shop"); }
        public List<Product> getProductRecommendations() { return value("productRecommendations"); }
    }

    public static class Shop extends Response {
        Object[] fields() { return new Object[]{"collections", CollectionConnection.class, "products", ProductConnection.class}; }
    }

    public static class CollectionConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(CollectionEdge.class)}; }
    }

    public static class CollectionEdge extends Response {
        Object[] fields() { return new Object[]{"node", Collection.class}; }
        public Collection getNode() { return value("node"); }
    }

    public static class Collection extends Response {
        Object[] fields() { return new Object[]{"id", ID.class, "title", String.class, "image", Image.class, "products", ProductConnection.class}; }
        public ProductConnection getProducts() { return value("products"); }
        public String getTitle() { return value("title"); }
    }

    public static class ProductConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ProductEdge.class)}; }
        public List<ProductEdge> getEdges() { return value("edges"); }
    }

    public static class ProductEdge extends Response {
        Object[] fields() { return new Object[]{"node", Product.class}; }
        public Product getNode() { return value("node"); }
    }

    public static class Product extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "title", String.class, "createdAt", DateTime.class, "productType", String.class,
                    "description", String.class, "descriptionHtml", String.class, "vendor", String.class,
                    "availableForSale", Boolean.class, "images", ImageConnection.class,
                    "variants", ProductVariantConnection.class, "priceRange", ProductPriceRange.class};
        }
        public Boolean getAvailableForSale() { return value("availableForSale"); }
        public ID getId() { return value("id"); }
        public ImageConnection getImages() { return value("images"); }
        public ProductPriceRange getPriceRange() { return value("priceRange"); }
        public String getTitle() { return value("title"); }
        public ProductVariantConnection getVariants() { return value("variants"); }
        public String getVendor() { return value("vendor"); }
    }

    public static class ProductPriceRange extends Response {
        Object[] fields() { return new Object[]{"maxVariantPrice", MoneyV2.class, "minVariantPrice", MoneyV2.class}; }
        public MoneyV2 getMaxVariantPrice() { return value("maxVariantPrice"); }
        public MoneyV2 getMinVariantPrice() { return value("minVariantPrice"); }
    }

    public static class MoneyV2 extends Response {
        Object[] fields() { return new Object[]{"amount", String.class}; }
        public String getAmount() { return value("amount"); }
    }

    public static class ImageConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ImageEdge.class)}; }
        public List<ImageEdge> getEdges() { return value("edges"); }
    }

    public static class ImageEdge extends Response {
        Object[] fields() { return new Object[]{"node", Image.class}; }
        public Image getNode() { return value("node"); }
    }

    public static class Image extends Response {
        Object[] fields() { return new Object[]{"originalSrc", String.class, "src", String.class}; }
        public String getOriginalSrc() { return value("originalSrc"); }
    }

    public static class ProductVariantConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ProductVariantEdge.class)}; }
        public List<ProductVariantEdge> getEdges() { return value("edges"); }
    }

    public static class ProductVariantEdge extends Response {
        Object[] fields() { return new Object[]{"node", ProductVariant.class}; }
        public ProductVariant getNode() { return value("node"); }
    }

    public static class ProductVariant extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "title", String.class, "price", BigDecimal.class, "available", Boolean.class,
                    "availableForSale", Boolean.class, "quantityAvailable", Integer.class, "image", Image.class,
                    "product", Product.class};
        }
        public Boolean getAvailableForSale() { return value("availableForSale"); }
        public ID getId() { return value("id"); }
        public Image getImage() { return value("image"); }
        public BigDecimal getPrice() { return value("price"); }
        public Product getProduct() { return value("product"); }
        public Integer getQuantityAvailable() { return value("quantityAvailable"); }
        public String getTitle() { return value("title"); }
        /** Keeps the product the variant was chosen from (the variant queries do not select it). */
        public ProductVariant setProduct(Product product) { optimisticData.put(getKey("product"), product); return this; }
    }

    public static class ArticleConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ArticleEdge.class)}; }
        public List<ArticleEdge> getEdges() { return value("edges"); }
    }

    public static class ArticleEdge extends Response {
        Object[] fields() { return new Object[]{"node", Article.class}; }
        public Article getNode() { return value("node"); }
    }

    public static class Article extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "title", String.class, "url", String.class, "contentHtml", String.class,
                    "content", String.class, "authorV2", ArticleAuthor.class, "blog", Blog.class, "tags", list(String.class),
                    "image", Image.class, "publishedAt", DateTime.class};
        }
        public ArticleAuthor getAuthorV2() { return value("authorV2"); }
        public String getContentHtml() { return value("contentHtml"); }
        public DateTime getPublishedAt() { return value("publishedAt"); }
        public List<String> getTags() { return value("tags"); }
        public String getTitle() { return value("title"); }
    }

    public static class ArticleAuthor extends Response {
        Object[] fields() { return new Object[]{"name", String.class}; }
        public String getName() { return value("name"); }
    }

    public static class Blog extends Response {
        Object[] fields() { return new Object[]{"id", ID.class, "title", String.class, "url", String.class}; }
    }

    public static class PageConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(PageEdge.class)}; }
    }

    public static class PageEdge extends Response {
        Object[] fields() { return new Object[]{"node", Page.class}; }
        public Page getNode() { return value("node"); }
    }

    public static class Page extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "body", String.class, "title", String.class, "updatedAt", DateTime.class,
                    "bodySummary", String.class, "url", String.class};
        }
        public String getTitle() { return value("title"); }
    }

    public static class Customer extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "firstName", String.class, "lastName", String.class, "email", String.class,
                    "displayName", String.class, "orders", OrderConnection.class, "addresses", MailingAddressConnection.class};
        }
        public MailingAddressConnection getAddresses() { return value("addresses"); }
        public String getEmail() { return value("email"); }
        public ID getId() { return value("id"); }
        public String getFirstName() { return value("firstName"); }
        public String getLastName() { return value("lastName"); }
    }

    public static class MailingAddressConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(MailingAddressEdge.class)}; }
        public List<MailingAddressEdge> getEdges() { return value("edges"); }
    }

    public static class MailingAddressEdge extends Response {
        Object[] fields() { return new Object[]{"node", MailingAddress.class}; }
    }

    /** Read from the reply, or filled by the setters. */
    public static class MailingAddress extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "address1", String.class, "address2", String.class, "city", String.class,
                    "province", String.class, "country", String.class, "phone", String.class, "zip", String.class,
                    "lastName", String.class, "firstName", String.class};
        }
        @Override public String getKey(String key) { return super.getKey(key); }
        private MailingAddress set(String key, String value) { optimisticData.put(getKey(key), value); return this; }
        public String getAddress1() { return value("address1"); }
        public String getAddress2() { return value("address2"); }
        public String getCity() { return value("city"); }
        public String getCountry() { return value("country"); }
        public String getFirstName() { return value("firstName"); }
        public String getLastName() { return value("lastName"); }
        public String getPhone() { return value("phone"); }
        public String getProvince() { return value("province"); }
        public String getZip() { return value("zip"); }
        public MailingAddress setAddress1(String value) { return set("address1", value); }
        public MailingAddress setAddress2(String value) { return set("address2", value); }
        public MailingAddress setCity(String value) { return set("city", value); }
        public MailingAddress setCountry(String value) { return set("country", value); }
        public MailingAddress setFirstName(String value) { return set("firstName", value); }
        public MailingAddress setLastName(String value) { return set("lastName", value); }
        public MailingAddress setPhone(String value) { return set("phone", value); }
        public MailingAddress setProvince(String value) { return set("province", value); }
        public MailingAddress setZip(String value) { return set("zip", value); }
    }

    public static class OrderConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(OrderEdge.class)}; }
    }

    public static class OrderEdge extends Response {
        Object[] fields() { return new Object[]{"node", Order.class}; }
    }

    public static class Order extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "shippingAddress", MailingAddress.class, "orderNumber", Integer.class,
                    "totalPrice", BigDecimal.class, "totalShippingPrice", BigDecimal.class, "subtotalPrice", BigDecimal.class,
                    "processedAt", DateTime.class, "lineItems", OrderLineItemConnection.class,
                    "fulfillmentStatus", OrderFulfillmentStatus.class, "financialStatus", OrderFinancialStatus.class};
        }
        public OrderLineItemConnection getLineItems() { return value("lineItems"); }
    }

    public enum OrderFulfillmentStatus { FULFILLED, IN_PROGRESS, OPEN, PARTIALLY_FULFILLED, PENDING_FULFILLMENT, RESTOCKED, UNFULFILLED }

    public enum OrderFinancialStatus { AUTHORIZED, PAID, PARTIALLY_PAID, PARTIALLY_REFUNDED, PENDING, REFUNDED, VOIDED }

    public static class OrderLineItemConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(OrderLineItemEdge.class)}; }
        public List<OrderLineItemEdge> getEdges() { return value("edges"); }
    }

    public static class OrderLineItemEdge extends Response {
        Object[] fields() { return new Object[]{"node", OrderLineItem.class}; }
    }

    public static class OrderLineItem extends Response {
        Object[] fields() {
            return new Object[]{"title", String.class, "quantity", Integer.class, "originalTotalPrice", MoneyV2.class,
                    "variant", ProductVariant.class};
        }
        public ProductVariant getVariant() { return value("variant"); }
    }

    public static class Checkout extends Response {
        Object[] fields() { return new Object[]{"id", ID.class, "webUrl", String.class, "availableShippingRates", AvailableShippingRates.class}; }
        public AvailableShippingRates getAvailableShippingRates() { return value("availableShippingRates"); }
    }

    /** Only a field type in CreditCardPayment, which never sets it. */
    public static class Payment {
    }

    public static class AvailableShippingRates extends Response {
        Object[] fields() { return new Object[]{"ready", Boolean.class, "shippingRates", list(ShippingRate.class)}; }
        public List<ShippingRate> getShippingRates() { return value("shippingRates"); }
    }

    public static class ShippingRate extends Response {
        Object[] fields() { return new Object[]{"handle", String.class, "price", BigDecimal.class, "title", String.class}; }
        public BigDecimal getPrice() { return value("price"); }
        public String getTitle() { return value("title"); }
    }

    public static class CustomerAccessToken extends Response {
        Object[] fields() { return new Object[]{"accessToken", String.class, "expiresAt", DateTime.class}; }
        public String getAccessToken() { return value("accessToken"); }
        public DateTime getExpiresAt() { return value("expiresAt"); }
    }

    /** One user error of a mutation (userErrors, checkoutUserErrors and customerUserErrors alike). */
    public static class UserError extends Response {
        Object[] fields() { return new Object[]{"field", list(String.class), "message", String.class, "code", String.class}; }
        public String getMessage() { return value("message"); }
    }

    public static class Mutation extends Response {
        public Mutation(JsonObject fields) throws SchemaViolationError { read(fields); }
        Object[] fields() {
            return new Object[]{"checkoutCreate", CheckoutCreatePayload.class, "checkoutEmailUpdate", Payload.class,
                    "checkoutShippingAddressUpdate", CheckoutShippingAddressUpdatePayload.class,
                    "checkoutShippingLineUpdate", Payload.class, "checkoutDiscountCodeApplyV2", Payload.class,
                    "customerAddressCreate", Payload.class, "customerAddressUpdate", Payload.class,
                    "customerAddressDelete", Payload.class, "customerCreate", CustomerCreatePayload.class,
                    "customerAccessTokenCreate", CustomerAccessTokenCreatePayload.class, "customerRecover", Payload.class};
        }
        public CustomerAccessTokenCreatePayload getCustomerAccessTokenCreate() { return value("customerAccessTokenCreate"); }
        public CustomerCreatePayload getCustomerCreate() { return value("customerCreate"); }
    }

    /** The payload of a mutation: what it returns and its user errors. */
    public static class Payload extends Response {
        /**
         * Each mutation's payload here accepts all six of these fields, whereas each payload class
         * of the buy SDK reads only the fields of its own type.
         */
        Object[] fields() {
            return new Object[]{"checkout", Checkout.class, "customer", Customer.class, "customerAccessToken", CustomerAccessToken.class,
                    "userErrors", list(UserError.class), "checkoutUserErrors", list(UserError.class),
                    "customerUserErrors", list(UserError.class)};
        }
    }

    public static class CheckoutCreatePayload extends Payload {
    }

    public static class CheckoutShippingAddressUpdatePayload extends Payload {
    }

    public static class CustomerAccessTokenCreatePayload extends Payload {
        public List<UserError> getUserErrors() { return value("userErrors"); }
    }

    public static class CustomerCreatePayload extends Payload {
        public List<UserError> getUserErrors() { return value("userErrors"); }
    }

    public enum ProductCollectionSortKeys { BEST_SELLING }

    // Query builders and inputs StorefrontManager and storefront.query write the query texts with; as in the real
    // ones, the constructor of a Node type selects "id" and NodeQuery's selects "__typename".

    public static QueryRootQuery query(QueryRootQueryDefinition definition) {
        StringBuilder sb = new StringBuilder("{");
        QueryRootQuery query = new QueryRootQuery(sb);
        definition.define(query);
        sb.append('}');
        return query;
    }

    public interface QueryRootQueryDefinition { void define(QueryRootQuery query); }

    /** customer(token, def), shop(def); PagesArguments and ArticlesArguments are used only by unused helpers. */
    public static class QueryRootQuery extends PublicQuery<QueryRootQuery> {
        public QueryRootQuery(StringBuilder query) { super(query); }
        public QueryRootQuery customer(String customerAccessToken, CustomerQueryDefinition definition) { startField("customer"); _queryBuilder.append("(customerAccessToken:"); Query.appendQuotedString(_queryBuilder, customerAccessToken.toString()); _queryBuilder.append(')'); _queryBuilder.append('{'); definition.define(new CustomerQuery(_queryBuilder)); _queryBuilder.append('}'); return this; }
        public QueryRootQuery shop(ShopQueryDefinition definition) { startField("shop"); _queryBuilder.append('{'); definition.define(new ShopQuery(_queryBuilder)); _queryBuilder.append('}'); return this; }
        public static class PagesArguments extends PublicArguments { public final QueryRootQuery query; public PagesArguments(QueryRootQuery query) { super(query._queryBuilder, true); this.query = query; } }
        public static class ArticlesArguments extends PublicArguments { public final QueryRootQuery query; public ArticlesArguments(QueryRootQuery query) { super(query._queryBuilder, true); this.query = query; } }
    }

    public interface ShopQueryDefinition { void define(ShopQuery query); }

    /** CollectionsArguments and ProductsArguments are used only by unused helpers. */
    public static class ShopQuery extends PublicQuery<ShopQuery> {
        public ShopQuery(StringBuilder query) { super(query); }
        public static class CollectionsArguments extends PublicArguments { public final ShopQuery query; public CollectionsArguments(ShopQuery query) { super(query._queryBuilder, true); this.query = query; } }
        public static class ProductsArguments extends PublicArguments { public final ShopQuery query; public ProductsArguments(ShopQuery query) { super(query._queryBuilder, true); this.query = query; } }
    }

    public static class CollectionConnectionQuery extends PublicQuery<CollectionConnectionQuery> { public CollectionConnectionQuery(StringBuilder query) { super(query); } }

    public static class CollectionEdgeQuery extends PublicQuery<CollectionEdgeQuery> { public CollectionEdgeQuery(StringBuilder query) { super(query); } }

    public static class CollectionQuery extends PublicQuery<CollectionQuery> {
        public CollectionQuery(StringBuilder query) { super(query); startField("id"); }
        public static class ProductsArguments extends PublicArguments { public final CollectionQuery query; public ProductsArguments(CollectionQuery query) { super(query._queryBuilder, true); this.query = query; } }
    }

    public static class ProductConnectionQuery extends PublicQuery<ProductConnectionQuery> { public ProductConnectionQuery(StringBuilder query) { super(query); } }

    public static class ProductEdgeQuery extends PublicQuery<ProductEdgeQuery> {
        public ProductEdgeQuery(StringBuilder query) { super(query); }
        public ProductEdgeQuery node(ProductQueryDefinition definition) { startField("node"); _queryBuilder.append('{'); definition.define(new ProductQuery(_queryBuilder)); _queryBuilder.append('}'); return this; }
    }

    public interface ProductQueryDefinition { void define(ProductQuery query); }

    public static class ProductQuery extends PublicQuery<ProductQuery> {
        public ProductQuery(StringBuilder query) { super(query); startField("id"); }
        public ProductQuery description() { startField("description"); return this; }
        public ProductQuery images(ImagesArgumentsDefinition argsDef, ImageConnectionQueryDefinition definition) { startField("images"); ImagesArguments args = new ImagesArguments(this._queryBuilder); argsDef.define(args); Arguments.end(args); this._queryBuilder.append('{'); definition.define(new ImageConnectionQuery(this._queryBuilder)); this._queryBuilder.append('}'); return this; }
        public ProductQuery variants(VariantsArgumentsDefinition argsDef, ProductVariantConnectionQueryDefinition definition) { startField("variants"); VariantsArguments args = new VariantsArguments(this._queryBuilder); argsDef.define(args); Arguments.end(args); this._queryBuilder.append('{'); definition.define(new ProductVariantConnectionQuery(this._queryBuilder)); this._queryBuilder.append('}'); return this; }
        public static class ImagesArguments extends PublicArguments { public ImagesArguments(StringBuilder query) { super(query, true); } public ImagesArguments first(Integer value) { if (value != null) { startArgument("first"); _queryBuilder.append(value); } return this; } }
        public interface ImagesArgumentsDefinition { void define(ImagesArguments args); }
        public static class VariantsArguments extends PublicArguments { public VariantsArguments(StringBuilder query) { super(query, true); } public VariantsArguments first(Integer value) { if (value != null) { startArgument("first"); _queryBuilder.append(value); } return this; } }
        public interface VariantsArgumentsDefinition { void define(VariantsArguments args); }
    }

    public static class ProductPriceRangeQuery extends PublicQuery<ProductPriceRangeQuery> { public ProductPriceRangeQuery(StringBuilder query) { super(query); } }

    public static class MoneyV2Query extends PublicQuery<MoneyV2Query> { public MoneyV2Query(StringBuilder query) { super(query); } }

    public static class ImageConnectionQuery extends PublicQuery<ImageConnectionQuery> { public ImageConnectionQuery(StringBuilder query) { super(query); } }

    public interface ImageConnectionQueryDefinition { void define(ImageConnectionQuery query); }

    public static class ImageEdgeQuery extends PublicQuery<ImageEdgeQuery> { public ImageEdgeQuery(StringBuilder query) { super(query); } }

    public static class ImageQuery extends PublicQuery<ImageQuery> { public ImageQuery(StringBuilder query) { super(query); } }

    public interface ImageQueryDefinition { void define(ImageQuery query); }

    public static class ProductVariantConnectionQuery extends PublicQuery<ProductVariantConnectionQuery> { public ProductVariantConnectionQuery(StringBuilder query) { super(query); } }

    public interface ProductVariantConnectionQueryDefinition { void define(ProductVariantConnectionQuery query); }

    public static class ProductVariantEdgeQuery extends PublicQuery<ProductVariantEdgeQuery> { public ProductVariantEdgeQuery(StringBuilder query) { super(query); } }

    public static class ProductVariantQuery extends PublicQuery<ProductVariantQuery> {
        public ProductVariantQuery(StringBuilder query) { super(query); startField("id"); }
        public ProductVariantQuery image(ImageQueryDefinition definition) { startField("image"); _queryBuilder.append('{'); definition.define(new ImageQuery(_queryBuilder)); _queryBuilder.append('}'); return this; }
    }

    public static class ArticleConnectionQuery extends PublicQuery<ArticleConnectionQuery> { public ArticleConnectionQuery(StringBuilder query) { super(query); } }

    public static class ArticleEdgeQuery extends PublicQuery<ArticleEdgeQuery> { public ArticleEdgeQuery(StringBuilder query) { super(query); } }

    public static class ArticleQuery extends PublicQuery<ArticleQuery> { public ArticleQuery(StringBuilder query) { super(query); startField("id"); } }

    public static class ArticleAuthorQuery extends PublicQuery<ArticleAuthorQuery> { public ArticleAuthorQuery(StringBuilder query) { super(query); } }

    public static class BlogQuery extends PublicQuery<BlogQuery> { public BlogQuery(StringBuilder query) { super(query); startField("id"); } }

    public static class PageConnectionQuery extends PublicQuery<PageConnectionQuery> { public PageConnectionQuery(StringBuilder query) { super(query); } }

    public static class PageEdgeQuery extends PublicQuery<PageEdgeQuery> { public PageEdgeQuery(StringBuilder query) { super(query); } }

    public static class PageQuery extends PublicQuery<PageQuery> { public PageQuery(StringBuilder query) { super(query); startField("id"); } }

    public static class MailingAddressConnectionQuery extends PublicQuery<MailingAddressConnectionQuery> { public MailingAddressConnectionQuery(StringBuilder query) { super(query); } }

    public interface MailingAddressConnectionQueryDefinition { void define(MailingAddressConnectionQuery query); }

    public static class MailingAddressEdgeQuery extends PublicQuery<MailingAddressEdgeQuery> { public MailingAddressEdgeQuery(StringBuilder query) { super(query); } }

    public static class MailingAddressQuery extends PublicQuery<MailingAddressQuery> { public MailingAddressQuery(StringBuilder query) { super(query); startField("id"); } }

    public static class OrderConnectionQuery extends PublicQuery<OrderConnectionQuery> { public OrderConnectionQuery(StringBuilder query) { super(query); } }

    public static class OrderEdgeQuery extends PublicQuery<OrderEdgeQuery> { public OrderEdgeQuery(StringBuilder query) { super(query); } }

    public static class OrderQuery extends PublicQuery<OrderQuery> {
        public OrderQuery(StringBuilder query) { super(query); startField("id"); }
        public static class LineItemsArguments extends PublicArguments { public final OrderQuery query; public LineItemsArguments(OrderQuery query) { super(query._queryBuilder, true); this.query = query; } }
    }

    public static class OrderLineItemConnectionQuery extends PublicQuery<OrderLineItemConnectionQuery> { public OrderLineItemConnectionQuery(StringBuilder query) { super(query); } }

    public static class OrderLineItemEdgeQuery extends PublicQuery<OrderLineItemEdgeQuery> { public OrderLineItemEdgeQuery(StringBuilder query) { super(query); } }

    public static class OrderLineItemQuery extends PublicQuery<OrderLineItemQuery> { public OrderLineItemQuery(StringBuilder query) { super(query); } }

    public static class NodeQuery extends PublicQuery<NodeQuery> { public NodeQuery(StringBuilder query) { super(query); startField("__typename"); } }

    public static class CheckoutQuery extends PublicQuery<CheckoutQuery> { public CheckoutQuery(StringBuilder query) { super(query); startField("id"); } }

    public static class AvailableShippingRatesQuery extends PublicQuery<AvailableShippingRatesQuery> { public AvailableShippingRatesQuery(StringBuilder query) { super(query); } }

    public static class ShippingRateQuery extends PublicQuery<ShippingRateQuery> { public ShippingRateQuery(StringBuilder query) { super(query); } }

    public static class CheckoutCreatePayloadQuery extends PublicQuery<CheckoutCreatePayloadQuery> { public CheckoutCreatePayloadQuery(StringBuilder query) { super(query); } }

    public interface CheckoutCreatePayloadQueryDefinition { void define(CheckoutCreatePayloadQuery query); }

    public static class CheckoutShippingAddressUpdatePayloadQuery extends PublicQuery<CheckoutShippingAddressUpdatePayloadQuery> { public CheckoutShippingAddressUpdatePayloadQuery(StringBuilder query) { super(query); } }

    public static class CheckoutShippingLineUpdatePayloadQuery extends PublicQuery<CheckoutShippingLineUpdatePayloadQuery> { public CheckoutShippingLineUpdatePayloadQuery(StringBuilder query) { super(query); } }

    public static class CheckoutDiscountCodeApplyV2PayloadQuery extends PublicQuery<CheckoutDiscountCodeApplyV2PayloadQuery> { public CheckoutDiscountCodeApplyV2PayloadQuery(StringBuilder query) { super(query); } }

    public static class CheckoutEmailUpdatePayloadQuery extends PublicQuery<CheckoutEmailUpdatePayloadQuery> { public CheckoutEmailUpdatePayloadQuery(StringBuilder query) { super(query); } }

    public static class CheckoutUserErrorQuery extends PublicQuery<CheckoutUserErrorQuery> { public CheckoutUserErrorQuery(StringBuilder query) { super(query); } }

    public static class CustomerUserErrorQuery extends PublicQuery<CustomerUserErrorQuery> { public CustomerUserErrorQuery(StringBuilder query) { super(query); } }

    public static class CustomerAddressCreatePayloadQuery extends PublicQuery<CustomerAddressCreatePayloadQuery> { public CustomerAddressCreatePayloadQuery(StringBuilder query) { super(query); } }

    public static class CustomerAddressDeletePayloadQuery extends PublicQuery<CustomerAddressDeletePayloadQuery> { public CustomerAddressDeletePayloadQuery(StringBuilder query) { super(query); } }

    public static class CustomerAddressUpdatePayloadQuery extends PublicQuery<CustomerAddressUpdatePayloadQuery> { public CustomerAddressUpdatePayloadQuery(StringBuilder query) { super(query); } }

    /** Fields address1 .. zip; appendTo writes the ones set. */
    public static class MailingAddressInput implements java.io.Serializable {
        /**
         * Fields are public Input values set directly here; the buy SDK's inputs keep them private
         * behind setters such as setCity and setCityInput.
         */
        public Input<String> address1 = Input.undefined(), address2 = Input.undefined(), city = Input.undefined(), company = Input.undefined(), country = Input.undefined(),
                firstName = Input.undefined(), lastName = Input.undefined(), phone = Input.undefined(), province = Input.undefined(), zip = Input.undefined();

        public void appendTo(StringBuilder sb) {
            String[] names = {"address1", "address2", "city", "company", "country", "firstName", "lastName", "phone", "province", "zip"};
            @SuppressWarnings("unchecked") Input<String>[] values = new Input[]{address1, address2, city, company, country, firstName, lastName, phone, province, zip};
            String separator = "";
            sb.append('{');
            for (int x = 0; x < names.length; x++) {
                if (!values[x].isDefined()) continue;
                sb.append(separator).append(names[x]).append(':');
                separator = ",";
                CheckoutCreateInput.appendValue(sb, values[x].getValue());
            }
            sb.append('}');
        }
    }

    public static class CheckoutCreateInput implements java.io.Serializable {
        /**
         * Set directly through public fields, unlike the buy SDK, which uses setters such as
         * setEmail and setEmailInput and also offers fields such as customAttributes.
         */
        public Input<String> email = Input.undefined();
        public Input<List<CheckoutLineItemInput>> lineItems = Input.undefined();
        public Input<MailingAddressInput> shippingAddress = Input.undefined();
        public Input<String> note = Input.undefined();

        public void appendTo(StringBuilder sb) {
            String separator = "";
            sb.append('{');
            if (email.isDefined()) { sb.append(separator).append("email:"); separator = ","; appendValue(sb, email.getValue()); }
            if (lineItems.isDefined()) {
                sb.append(separator).append("lineItems:");
                separator = ",";
                if (lineItems.getValue() == null) sb.append("null");
                else {
                    sb.append('[');
                    String itemSeparator = "";
                    for (CheckoutLineItemInput item : lineItems.getValue()) { sb.append(itemSeparator); itemSeparator = ","; item.appendTo(sb); }
                    sb.append(']');
                }
            }
            if (shippingAddress.isDefined()) { sb.append(separator).append("shippingAddress:"); separator = ","; if (shippingAddress.getValue() == null) sb.append("null"); else shippingAddress.getValue().appendTo(sb); }
            if (note.isDefined()) { sb.append(separator).append("note:"); appendValue(sb, note.getValue()); }
            sb.append('}');
        }

        static void appendValue(StringBuilder sb, String value) {
            if (value == null) sb.append("null"); else Query.appendQuotedString(sb, value);
        }
    }

    public static class CheckoutLineItemInput implements java.io.Serializable {
        public final int quantity;
        public final ID variantId;

        public CheckoutLineItemInput(int quantity, ID variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }

        public void appendTo(StringBuilder sb) {
            sb.append("{quantity:").append(quantity).append(",variantId:");
            Query.appendQuotedString(sb, variantId.toString());
            sb.append('}');
        }
    }

    // Builders of the mutations (checkout create; log in, register, password reset).

    public static MutationQuery mutation(MutationQueryDefinition definition) {
        MutationQuery query = new MutationQuery(new StringBuilder("mutation{"));
        definition.define(query);
        query._queryBuilder.append('}');
        return query;
    }

    public interface MutationQueryDefinition {
        void define(MutationQuery query);
    }

    public static class MutationQuery extends PublicQuery<MutationQuery> {
        public MutationQuery(StringBuilder query) { super(query); }

        public MutationQuery checkoutCreate(CheckoutCreateInput input, CheckoutCreatePayloadQueryDefinition definition) { startField("checkoutCreate"); _queryBuilder.append("(input:"); input.appendTo(_queryBuilder); _queryBuilder.append(')'); _queryBuilder.append('{'); definition.define(new CheckoutCreatePayloadQuery(_queryBuilder)); _queryBuilder.append('}'); return this; }

        public MutationQuery customerCreate(CustomerCreateInput input, CustomerCreatePayloadQueryDefinition definition) {
            startField("customerCreate");
            _queryBuilder.append("(input:");
            input.appendTo(_queryBuilder);
            _queryBuilder.append("){");
            definition.define(new CustomerCreatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery customerAccessTokenCreate(CustomerAccessTokenCreateInput input, CustomerAccessTokenCreatePayloadQueryDefinition definition) {
            startField("customerAccessTokenCreate");
            _queryBuilder.append("(input:");
            input.appendTo(_queryBuilder);
            _queryBuilder.append("){");
            definition.define(new CustomerAccessTokenCreatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery customerRecover(String email, CustomerRecoverPayloadQueryDefinition definition) {
            startField("customerRecover");
            _queryBuilder.append("(email:");
            Query.appendQuotedString(_queryBuilder, email);
            _queryBuilder.append("){");
            definition.define(new CustomerRecoverPayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    /**
     * Has no phone field here, unlike the buy SDK's CustomerCreateInput.
     */
    public static class CustomerCreateInput {
        private final String email, password;
        private String firstName, lastName;
        private Boolean acceptsMarketing;

        public CustomerCreateInput(String email, String password) { this.email = email; this.password = password; }
        public CustomerCreateInput setFirstName(String value) { firstName = value; return this; }
        public CustomerCreateInput setLastName(String value) { lastName = value; return this; }
        public CustomerCreateInput setAcceptsMarketing(Boolean value) { acceptsMarketing = value; return this; }

        void appendTo(StringBuilder query) {
            query.append("{email:");
            Query.appendQuotedString(query, email);
            query.append(",password:");
            Query.appendQuotedString(query, password);
            if (firstName != null) { query.append(",firstName:"); Query.appendQuotedString(query, firstName); }
            if (lastName != null) { query.append(",lastName:"); Query.appendQuotedString(query, lastName); }
            if (acceptsMarketing != null) query.append(",acceptsMarketing:").append(acceptsMarketing);
            query.append('}');
        }
    }

    public static class CustomerAccessTokenCreateInput {
        private final String email, password;

        public CustomerAccessTokenCreateInput(String email, String password) { this.email = email; this.password = password; }

        void appendTo(StringBuilder query) {
            query.append("{email:");
            Query.appendQuotedString(query, email);
            query.append(",password:");
            Query.appendQuotedString(query, password);
            query.append('}');
        }
    }

    public interface CustomerRecoverPayloadQueryDefinition {
        void define(CustomerRecoverPayloadQuery query);
    }

    public static class CustomerRecoverPayloadQuery extends PublicQuery<CustomerRecoverPayloadQuery> {
        CustomerRecoverPayloadQuery(StringBuilder query) { super(query); }

        public CustomerRecoverPayloadQuery userErrors(UserErrorQueryDefinition definition) {
            startField("userErrors");
            _queryBuilder.append('{');
            definition.define(new UserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface CustomerCreatePayloadQueryDefinition {
        void define(CustomerCreatePayloadQuery query);
    }

    public static class CustomerCreatePayloadQuery extends CustomerRecoverPayloadQuery {
        CustomerCreatePayloadQuery(StringBuilder query) { super(query); }

        public CustomerCreatePayloadQuery customer(CustomerQueryDefinition definition) {
            startField("customer");
            _queryBuilder.append('{');
            definition.define(new CustomerQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface CustomerAccessTokenCreatePayloadQueryDefinition {
        void define(CustomerAccessTokenCreatePayloadQuery query);
    }

    public static class CustomerAccessTokenCreatePayloadQuery extends CustomerRecoverPayloadQuery {
        CustomerAccessTokenCreatePayloadQuery(StringBuilder query) { super(query); }

        public CustomerAccessTokenCreatePayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition definition) {
            startField("customerAccessToken");
            _queryBuilder.append('{');
            definition.define(new CustomerAccessTokenQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface CustomerQueryDefinition {
        void define(CustomerQuery query);
    }

    public static class CustomerQuery extends PublicQuery<CustomerQuery> {
        public CustomerQuery(StringBuilder query) { super(query); }
        public CustomerQuery addresses(AddressesArgumentsDefinition argsDef, MailingAddressConnectionQueryDefinition definition) { startField("addresses"); AddressesArguments args = new AddressesArguments(this); argsDef.define(args); Arguments.end(args); _queryBuilder.append('{'); definition.define(new MailingAddressConnectionQuery(this._queryBuilder)); _queryBuilder.append('}'); return this; }
        /**
         * Has no argument methods here, so an AddressesArgumentsDefinition writes no arguments;
         * the buy SDK's version offers first, after, last, before and reverse.
         */
        public static class AddressesArguments extends PublicArguments { public final CustomerQuery query; public AddressesArguments(CustomerQuery query) { super(query._queryBuilder, true); this.query = query; } }
        public interface AddressesArgumentsDefinition { void define(AddressesArguments args); }
        public static class OrdersArguments extends PublicArguments { public final CustomerQuery query; public OrdersArguments(CustomerQuery query) { super(query._queryBuilder, true); this.query = query; } }
        public CustomerQuery id() { startField("id"); return this; }
        public CustomerQuery email() { startField("email"); return this; }
        public CustomerQuery firstName() { startField("firstName"); return this; }
        public CustomerQuery lastName() { startField("lastName"); return this; }
    }

    public interface CustomerAccessTokenQueryDefinition {
        void define(CustomerAccessTokenQuery query);
    }

    public static class CustomerAccessTokenQuery extends PublicQuery<CustomerAccessTokenQuery> {
        CustomerAccessTokenQuery(StringBuilder query) { super(query); }
        public CustomerAccessTokenQuery accessToken() { startField("accessToken"); return this; }
        public CustomerAccessTokenQuery expiresAt() { startField("expiresAt"); return this; }
    }

    public interface UserErrorQueryDefinition {
        void define(UserErrorQuery query);
    }

    public static class UserErrorQuery extends PublicQuery<UserErrorQuery> {
        public UserErrorQuery(StringBuilder query) { super(query); }
        public UserErrorQuery field() { startField("field"); return this; }
        public UserErrorQuery message() { startField("message"); return this; }
    }
}

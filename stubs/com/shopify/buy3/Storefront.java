// Stand-in for the mobile buy SDK's Storefront schema: the response classes the app reads, parsed from the shop's JSON reply, and the account mutation builders.
package com.shopify.buy3;

import app.shop.response.v5;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Node;
import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.SchemaViolationError;
import d.d.b.a.f_2;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.joda.time.DateTime;

public class Storefront {

    /**
     * Base of the response classes: fields() lists each selectable field with its type (a scalar
     * class, an enum, a response class, Node = picked by __typename, or list(type)); a field that
     * is not listed is a schema violation. a(key) is get(key) under its obfuscated name.
     */
    public abstract static class Response extends AbstractResponse<Response> {
        abstract Object[] fields();

        static Object[] list(Object type) {
            return new Object[]{type};
        }

        public Object a(String key) {
            return get(key);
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
            if (c.isEnum()) return Enum.valueOf((Class) c, jsonAsString(value, key));
            JsonObject object = jsonAsObject(value, key);
            try {
                if (c == Node.class) {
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
            return new Object[]{"shop", Shop.class, "articles", ArticleConnection.class, "pages", PageConnection.class,
                    "productRecommendations", list(Product.class), "customer", Customer.class, "node", Node.class};
        }
        public ArticleConnection getArticles() { return value("articles"); }
        public ArticleConnection j() { return getArticles(); }
        public Customer getCustomer() { return value("customer"); }
        public Customer k() { return getCustomer(); }
        public PageConnection getPages() { return value("pages"); }
        public PageConnection l() { return getPages(); }
        public Shop getShop() { return value("shop"); }
        public Shop m() { return getShop(); }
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
        public Collection j() { return getNode(); }
    }

    public static class Collection extends Response {
        Object[] fields() { return new Object[]{"id", ID.class, "title", String.class, "image", Image.class, "products", ProductConnection.class}; }
        public ProductConnection getProducts() { return value("products"); }
        public ProductConnection j() { return getProducts(); }
        public String getTitle() { return value("title"); }
        public String k() { return getTitle(); }
    }

    public static class ProductConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ProductEdge.class)}; }
        public List<ProductEdge> getEdges() { return value("edges"); }
        public List<ProductEdge> j() { return getEdges(); }
    }

    public static class ProductEdge extends Response {
        Object[] fields() { return new Object[]{"node", Product.class}; }
        public Product getNode() { return value("node"); }
        public Product j() { return getNode(); }
    }

    public static class Product extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "title", String.class, "createdAt", DateTime.class, "productType", String.class,
                    "description", String.class, "descriptionHtml", String.class, "vendor", String.class,
                    "availableForSale", Boolean.class, "images", ImageConnection.class,
                    "variants", ProductVariantConnection.class, "priceRange", ProductPriceRange.class};
        }
        public Boolean getAvailableForSale() { return value("availableForSale"); }
        public Boolean j() { return getAvailableForSale(); }
        public ID getId() { return value("id"); }
        public ImageConnection getImages() { return value("images"); }
        public ImageConnection k() { return getImages(); }
        public ProductPriceRange getPriceRange() { return value("priceRange"); }
        public ProductPriceRange l() { return getPriceRange(); }
        public String getTitle() { return value("title"); }
        public String m() { return getTitle(); }
        public ProductVariantConnection getVariants() { return value("variants"); }
        public ProductVariantConnection n() { return getVariants(); }
        public String getVendor() { return value("vendor"); }
        public String o() { return getVendor(); }
    }

    public static class ProductPriceRange extends Response {
        Object[] fields() { return new Object[]{"maxVariantPrice", MoneyV2.class, "minVariantPrice", MoneyV2.class}; }
        public MoneyV2 getMaxVariantPrice() { return value("maxVariantPrice"); }
        public MoneyV2 j() { return getMaxVariantPrice(); }
        public MoneyV2 getMinVariantPrice() { return value("minVariantPrice"); }
        public MoneyV2 k() { return getMinVariantPrice(); }
    }

    public static class MoneyV2 extends Response {
        Object[] fields() { return new Object[]{"amount", String.class}; }
        public String getAmount() { return value("amount"); }
        public String j() { return getAmount(); }
    }

    public static class ImageConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ImageEdge.class)}; }
        public List<ImageEdge> getEdges() { return value("edges"); }
        public List<ImageEdge> j() { return getEdges(); }
    }

    public static class ImageEdge extends Response {
        Object[] fields() { return new Object[]{"node", Image.class}; }
        public Image getNode() { return value("node"); }
        public Image j() { return getNode(); }
    }

    public static class Image extends Response {
        Object[] fields() { return new Object[]{"originalSrc", String.class, "src", String.class}; }
        public String getOriginalSrc() { return value("originalSrc"); }
        public String j() { return getOriginalSrc(); }
    }

    public static class ProductVariantConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ProductVariantEdge.class)}; }
        public List<ProductVariantEdge> getEdges() { return value("edges"); }
        public List<ProductVariantEdge> j() { return getEdges(); }
    }

    public static class ProductVariantEdge extends Response {
        Object[] fields() { return new Object[]{"node", ProductVariant.class}; }
        public ProductVariant getNode() { return value("node"); }
        public ProductVariant j() { return getNode(); }
    }

    public static class ProductVariant extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "title", String.class, "price", BigDecimal.class, "available", Boolean.class,
                    "availableForSale", Boolean.class, "quantityAvailable", Integer.class, "image", Image.class,
                    "product", Product.class};
        }
        public Boolean getAvailableForSale() { return value("availableForSale"); }
        public Boolean j() { return getAvailableForSale(); }
        public ID getId() { return value("id"); }
        public ID k() { return getId(); }
        public Image getImage() { return value("image"); }
        public Image l() { return getImage(); }
        public BigDecimal getPrice() { return value("price"); }
        public BigDecimal m() { return getPrice(); }
        public Product getProduct() { return value("product"); }
        public Product n() { return getProduct(); }
        public Integer getQuantityAvailable() { return value("quantityAvailable"); }
        public Integer o() { return getQuantityAvailable(); }
        public String getTitle() { return value("title"); }
        public String p() { return getTitle(); }
        /** Keeps the product the variant was chosen from (the variant queries do not select it). */
        public ProductVariant setProduct(Product product) { optimisticData.put(getKey("product"), product); return this; }
        public ProductVariant q(Product product) { return setProduct(product); }
    }

    public static class ArticleConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(ArticleEdge.class)}; }
        public List<ArticleEdge> getEdges() { return value("edges"); }
        public List<ArticleEdge> j() { return getEdges(); }
    }

    public static class ArticleEdge extends Response {
        Object[] fields() { return new Object[]{"node", Article.class}; }
        public Article getNode() { return value("node"); }
        public Article j() { return getNode(); }
    }

    public static class Article extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "title", String.class, "url", String.class, "contentHtml", String.class,
                    "content", String.class, "authorV2", ArticleAuthor.class, "blog", Blog.class, "tags", list(String.class),
                    "image", Image.class, "publishedAt", DateTime.class};
        }
        public ArticleAuthor getAuthorV2() { return value("authorV2"); }
        public ArticleAuthor j() { return getAuthorV2(); }
        public String getContentHtml() { return value("contentHtml"); }
        public String k() { return getContentHtml(); }
        public DateTime getPublishedAt() { return value("publishedAt"); }
        public DateTime l() { return getPublishedAt(); }
        public List<String> getTags() { return value("tags"); }
        public List<String> m() { return getTags(); }
        public String getTitle() { return value("title"); }
        public String n() { return getTitle(); }
    }

    public static class ArticleAuthor extends Response {
        Object[] fields() { return new Object[]{"name", String.class}; }
        public String getName() { return value("name"); }
        public String j() { return getName(); }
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
        public Page j() { return getNode(); }
    }

    public static class Page extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "body", String.class, "title", String.class, "updatedAt", DateTime.class,
                    "bodySummary", String.class, "url", String.class};
        }
        public String getTitle() { return value("title"); }
        public String j() { return getTitle(); }
    }

    public static class Customer extends Response {
        Object[] fields() {
            return new Object[]{"id", ID.class, "firstName", String.class, "lastName", String.class, "email", String.class,
                    "displayName", String.class, "orders", OrderConnection.class, "addresses", MailingAddressConnection.class};
        }
        public MailingAddressConnection getAddresses() { return value("addresses"); }
        public MailingAddressConnection j() { return getAddresses(); }
        public String getEmail() { return value("email"); }
        public String k() { return getEmail(); }
        public ID getId() { return value("id"); }
        public ID l() { return getId(); }
        public String getFirstName() { return value("firstName"); }
        public String getLastName() { return value("lastName"); }
    }

    public static class MailingAddressConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(MailingAddressEdge.class)}; }
        public List<MailingAddressEdge> getEdges() { return value("edges"); }
        public List<MailingAddressEdge> j() { return getEdges(); }
    }

    public static class MailingAddressEdge extends Response {
        Object[] fields() { return new Object[]{"node", MailingAddress.class}; }
    }

    /** Read from the reply, or filled by the setters (f = optimisticData, c(key) = getKey(key)). */
    public static class MailingAddress extends Response {
        public final java.util.HashMap<String, Object> f = optimisticData;
        Object[] fields() {
            return new Object[]{"id", ID.class, "address1", String.class, "address2", String.class, "city", String.class,
                    "province", String.class, "country", String.class, "phone", String.class, "zip", String.class,
                    "lastName", String.class, "firstName", String.class};
        }
        public String c(String key) { return getKey(key); }
        private MailingAddress set(String key, String value) { optimisticData.put(getKey(key), value); return this; }
        public String getAddress1() { return value("address1"); }
        public String j() { return getAddress1(); }
        public String getAddress2() { return value("address2"); }
        public String k() { return getAddress2(); }
        public String getCity() { return value("city"); }
        public String l() { return getCity(); }
        public String getCountry() { return value("country"); }
        public String m() { return getCountry(); }
        public String getFirstName() { return value("firstName"); }
        public String n() { return getFirstName(); }
        public String getLastName() { return value("lastName"); }
        public String o() { return getLastName(); }
        public String getPhone() { return value("phone"); }
        public String p() { return getPhone(); }
        public String getProvince() { return value("province"); }
        public String q() { return getProvince(); }
        public String getZip() { return value("zip"); }
        public String r() { return getZip(); }
        public MailingAddress setAddress1(String value) { return set("address1", value); }
        public MailingAddress setAddress2(String value) { return set("address2", value); }
        public MailingAddress setCity(String value) { return set("city", value); }
        public MailingAddress setCountry(String value) { return set("country", value); }
        public MailingAddress v(String value) { return setCountry(value); }
        public MailingAddress setFirstName(String value) { return set("firstName", value); }
        public MailingAddress setLastName(String value) { return set("lastName", value); }
        public MailingAddress setPhone(String value) { return set("phone", value); }
        public MailingAddress setProvince(String value) { return set("province", value); }
        public MailingAddress y(String value) { return setProvince(value); }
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
        public OrderLineItemConnection j() { return getLineItems(); }
    }

    public enum OrderFulfillmentStatus { FULFILLED, IN_PROGRESS, OPEN, PARTIALLY_FULFILLED, PENDING_FULFILLMENT, RESTOCKED, UNFULFILLED }

    public enum OrderFinancialStatus { AUTHORIZED, PAID, PARTIALLY_PAID, PARTIALLY_REFUNDED, PENDING, REFUNDED, VOIDED }

    public static class OrderLineItemConnection extends Response {
        Object[] fields() { return new Object[]{"edges", list(OrderLineItemEdge.class)}; }
        public List<OrderLineItemEdge> getEdges() { return value("edges"); }
        public List<OrderLineItemEdge> j() { return getEdges(); }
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
        public ProductVariant j() { return getVariant(); }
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

    // Builders of the account mutations (log in, register, password reset), on the obfuscated query base.

    public static MutationQuery mutation(MutationQueryDefinition definition) {
        MutationQuery query = new MutationQuery(new StringBuilder("mutation{"));
        definition.define(query);
        query.a.append('}');
        return query;
    }

    public interface MutationQueryDefinition {
        void define(MutationQuery query);
    }

    public static class MutationQuery extends v5 {
        MutationQuery(StringBuilder query) { super(query); }

        public MutationQuery customerCreate(CustomerCreateInput input, CustomerCreatePayloadQueryDefinition definition) {
            b("customerCreate");
            a.append("(input:");
            input.appendTo(a);
            a.append("){");
            definition.define(new CustomerCreatePayloadQuery(a));
            a.append('}');
            return this;
        }

        public MutationQuery customerAccessTokenCreate(CustomerAccessTokenCreateInput input, CustomerAccessTokenCreatePayloadQueryDefinition definition) {
            b("customerAccessTokenCreate");
            a.append("(input:");
            input.appendTo(a);
            a.append("){");
            definition.define(new CustomerAccessTokenCreatePayloadQuery(a));
            a.append('}');
            return this;
        }

        public MutationQuery customerRecover(String email, CustomerRecoverPayloadQueryDefinition definition) {
            b("customerRecover");
            a.append("(email:");
            Query.appendQuotedString(a, email);
            a.append("){");
            definition.define(new CustomerRecoverPayloadQuery(a));
            a.append('}');
            return this;
        }
    }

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

    public static class CustomerRecoverPayloadQuery extends f_2<CustomerRecoverPayloadQuery> {
        CustomerRecoverPayloadQuery(StringBuilder query) { super(query); }

        public CustomerRecoverPayloadQuery userErrors(UserErrorQueryDefinition definition) {
            b("userErrors");
            a.append('{');
            definition.define(new UserErrorQuery(a));
            a.append('}');
            return this;
        }
    }

    public interface CustomerCreatePayloadQueryDefinition {
        void define(CustomerCreatePayloadQuery query);
    }

    public static class CustomerCreatePayloadQuery extends CustomerRecoverPayloadQuery {
        CustomerCreatePayloadQuery(StringBuilder query) { super(query); }

        public CustomerCreatePayloadQuery customer(CustomerQueryDefinition definition) {
            b("customer");
            a.append('{');
            definition.define(new CustomerQuery(a));
            a.append('}');
            return this;
        }
    }

    public interface CustomerAccessTokenCreatePayloadQueryDefinition {
        void define(CustomerAccessTokenCreatePayloadQuery query);
    }

    public static class CustomerAccessTokenCreatePayloadQuery extends CustomerRecoverPayloadQuery {
        CustomerAccessTokenCreatePayloadQuery(StringBuilder query) { super(query); }

        public CustomerAccessTokenCreatePayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition definition) {
            b("customerAccessToken");
            a.append('{');
            definition.define(new CustomerAccessTokenQuery(a));
            a.append('}');
            return this;
        }
    }

    public interface CustomerQueryDefinition {
        void define(CustomerQuery query);
    }

    public static class CustomerQuery extends f_2<CustomerQuery> {
        CustomerQuery(StringBuilder query) { super(query); }
        public CustomerQuery id() { b("id"); return this; }
        public CustomerQuery email() { b("email"); return this; }
        public CustomerQuery firstName() { b("firstName"); return this; }
        public CustomerQuery lastName() { b("lastName"); return this; }
    }

    public interface CustomerAccessTokenQueryDefinition {
        void define(CustomerAccessTokenQuery query);
    }

    public static class CustomerAccessTokenQuery extends f_2<CustomerAccessTokenQuery> {
        CustomerAccessTokenQuery(StringBuilder query) { super(query); }
        public CustomerAccessTokenQuery accessToken() { b("accessToken"); return this; }
        public CustomerAccessTokenQuery expiresAt() { b("expiresAt"); return this; }
    }

    public interface UserErrorQueryDefinition {
        void define(UserErrorQuery query);
    }

    public static class UserErrorQuery extends f_2<UserErrorQuery> {
        UserErrorQuery(StringBuilder query) { super(query); }
        public UserErrorQuery field() { b("field"); return this; }
        public UserErrorQuery message() { b("message"); return this; }
    }
}

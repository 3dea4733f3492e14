// Stand-in for the shop's Storefront GraphQL API 2020-04: the subset of its schema the app sends, answered from ShopStore.
package shopserver;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
final class ShopGraph {
    /**
     * Connections here carry edges only, without the cursor and pageInfo fields of the real API,
     * so a client cannot page past the first batch.
     */
    private static final String SCHEMA = """
            schema { query: QueryRoot mutation: Mutation }
            scalar DateTime
            scalar Money
            scalar Decimal
            scalar URL
            interface Node { id: ID! }

            type QueryRoot {
              shop: Shop!
              articles(first: Int): ArticleConnection!
              pages(first: Int): PageConnection!
              productRecommendations(productId: ID!): [Product!]
              customer(customerAccessToken: String!): Customer
              node(id: ID!): Node
            }
            type Shop {
              collections(first: Int): CollectionConnection!
              products(first: Int, query: String): ProductConnection!
            }
            type CollectionConnection { edges: [CollectionEdge!]! }
            type CollectionEdge { node: Collection! }
            type Collection implements Node { id: ID! title: String! image: Image
              products(first: Int, sortKey: ProductCollectionSortKeys): ProductConnection! }
            enum ProductCollectionSortKeys { TITLE PRICE BEST_SELLING CREATED ID MANUAL COLLECTION_DEFAULT RELEVANCE }
            type ProductConnection { edges: [ProductEdge!]! }
            type ProductEdge { node: Product! }
            type Product implements Node { id: ID! title: String! createdAt: DateTime! productType: String!
              description: String! descriptionHtml: String! vendor: String! availableForSale: Boolean!
              images(first: Int): ImageConnection! variants(first: Int): ProductVariantConnection!
              priceRange: ProductPriceRange! }
            type ProductPriceRange { maxVariantPrice: MoneyV2! minVariantPrice: MoneyV2! }
            type MoneyV2 { amount: Decimal! }
            type ImageConnection { edges: [ImageEdge!]! }
            type ImageEdge { node: Image! }
            type Image { originalSrc: URL! src: URL! }
            type ProductVariantConnection { edges: [ProductVariantEdge!]! }
            type ProductVariantEdge { node: ProductVariant! }
            type ProductVariant implements Node { id: ID! title: String! price: Money! available: Boolean
              availableForSale: Boolean! quantityAvailable: Int image: Image product: Product! }
            type ArticleConnection { edges: [ArticleEdge!]! }
            type ArticleEdge { node: Article! }
            type Article implements Node { id: ID! title: String! url: URL! content: String! contentHtml: String!
              authorV2: ArticleAuthor blog: Blog! tags: [String!]! image: Image publishedAt: DateTime! }
            type ArticleAuthor { name: String! }
            type Blog implements Node { id: ID! title: String! url: URL! }
            type PageConnection { edges: [PageEdge!]! }
            type PageEdge { node: Page! }
            type Page implements Node { id: ID! body: String! bodySummary: String! title: String! updatedAt: DateTime! url: URL! }
            type Customer { id: ID! firstName: String lastName: String email: String displayName: String!
              orders(first: Int): OrderConnection! addresses(first: Int): MailingAddressConnection! }
            type MailingAddressConnection { edges: [MailingAddressEdge!]! }
            type MailingAddressEdge { node: MailingAddress! }
            type MailingAddress implements Node { id: ID! address1: String address2: String city: String province: String
              country: String phone: String zip: String firstName: String lastName: String }
            type OrderConnection { edges: [OrderEdge!]! }
            type OrderEdge { node: Order! }
            type Order implements Node { id: ID! shippingAddress: MailingAddress orderNumber: Int! totalPrice: Money!
              totalShippingPrice: Money! subtotalPrice: Money processedAt: DateTime!
              lineItems(first: Int): OrderLineItemConnection! fulfillmentStatus: OrderFulfillmentStatus!
              financialStatus: OrderFinancialStatus }
            enum OrderFulfillmentStatus { FULFILLED IN_PROGRESS OPEN PARTIALLY_FULFILLED PENDING_FULFILLMENT RESTOCKED UNFULFILLED }
            enum OrderFinancialStatus { AUTHORIZED PAID PARTIALLY_PAID PARTIALLY_REFUNDED PENDING REFUNDED VOIDED }
            type OrderLineItemConnection { edges: [OrderLineItemEdge!]! }
            type OrderLineItemEdge { node: OrderLineItem! }
            type OrderLineItem { title: String! quantity: Int! originalTotalPrice: MoneyV2! variant: ProductVariant }
            type Checkout implements Node { id: ID! webUrl: URL! availableShippingRates: AvailableShippingRates }
            type AvailableShippingRates { ready: Boolean! shippingRates: [ShippingRate!] }
            type ShippingRate { handle: String! price: Money! title: String! }
            type CustomerAccessToken { accessToken: String! expiresAt: DateTime! }
            type UserError { field: [String!] message: String! }
            enum CheckoutErrorCode { INVALID DISCOUNT_NOT_FOUND }
            type CheckoutUserError { code: CheckoutErrorCode field: [String!] message: String! }
            enum CustomerErrorCode { TAKEN UNIDENTIFIED_CUSTOMER TOKEN_INVALID }
            type CustomerUserError { code: CustomerErrorCode field: [String!] message: String! }

            input CheckoutLineItemInput { quantity: Int! variantId: ID! }
            input CheckoutCreateInput { email: String lineItems: [CheckoutLineItemInput!] note: String }
            input MailingAddressInput { address1: String address2: String city: String country: String
              firstName: String lastName: String phone: String province: String zip: String }
            input CustomerCreateInput { email: String! password: String! firstName: String lastName: String acceptsMarketing: Boolean }
            input CustomerAccessTokenCreateInput { email: String! password: String! }

            type CheckoutPayload { checkout: Checkout checkoutUserErrors: [CheckoutUserError!]! userErrors: [UserError!]! }
            type CustomerCreatePayload { customer: Customer customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
            type CustomerAccessTokenCreatePayload { customerAccessToken: CustomerAccessToken
              customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
            type CustomerPayload { customerUserErrors: [CustomerUserError!]! userErrors: [UserError!]! }
            type Mutation {
              checkoutCreate(input: CheckoutCreateInput!): CheckoutPayload
              checkoutEmailUpdate(checkoutId: ID!, email: String!): CheckoutPayload
              checkoutShippingAddressUpdate(shippingAddress: MailingAddressInput!, checkoutId: ID!): CheckoutPayload
              checkoutShippingLineUpdate(checkoutId: ID!, shippingRateHandle: String!): CheckoutPayload
              checkoutDiscountCodeApplyV2(discountCode: String!, checkoutId: ID!): CheckoutPayload
              customerAddressCreate(customerAccessToken: String!, address: MailingAddressInput!): CustomerPayload
              customerAddressUpdate(customerAccessToken: String!, id: ID!, address: MailingAddressInput!): CustomerPayload
              customerAddressDelete(id: ID!, customerAccessToken: String!): CustomerPayload
              customerCreate(input: CustomerCreateInput!): CustomerCreatePayload
              customerAccessTokenCreate(input: CustomerAccessTokenCreateInput!): CustomerAccessTokenCreatePayload
              customerRecover(email: String!): CustomerPayload
            }
            """;

    private final GraphQL graphQL;

    ShopGraph(ShopStore store) {
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("DateTime")).scalar(scalar("Money")).scalar(scalar("Decimal")).scalar(scalar("URL")).scalar(scalar("ID"))
                .type("Node", t -> t.typeResolver(env -> env.getSchema().getObjectType(ShopStore.typeOf(env.getObject()))))
                .type("QueryRoot", t -> t
                        .dataFetcher("shop", env -> store)
                        .dataFetcher("articles", env -> connection(store.articles, env))
                        .dataFetcher("pages", env -> connection(store.pages, env))
                        .dataFetcher("productRecommendations", env -> store.recommendations(env.getArgument("productId")))
                        .dataFetcher("customer", env -> store.customer(env.getArgument("customerAccessToken")))
                        .dataFetcher("node", env -> store.node(env.getArgument("id"))))
                .type("Shop", t -> t
                        .dataFetcher("collections", env -> connection(store.collections, env))
                        .dataFetcher("products", env -> connection(store.searchProducts(env.getArgument("query")), env)))
                .type("Collection", t -> t.dataFetcher("products",
                        env -> connection(store.collectionProducts(env.getSource(), env.getArgument("sortKey")), env)))
                .type("Product", t -> t
                        .dataFetcher("images", env -> connection(source(env).get("images"), env))
                        .dataFetcher("variants", env -> connection(source(env).get("variants"), env))
                        .dataFetcher("availableForSale", env -> ShopStore.availableForSale(source(env)))
                        .dataFetcher("priceRange", env -> ShopStore.priceRange(source(env))))
                .type("ProductVariant", t -> t
                        .dataFetcher("available", env -> ShopStore.inStock(source(env)))
                        .dataFetcher("availableForSale", env -> ShopStore.inStock(source(env))))
                .type("Image", t -> t
                        .dataFetcher("originalSrc", DataFetchingEnvironment::getSource)
                        .dataFetcher("src", DataFetchingEnvironment::getSource))
                .type("Customer", t -> t
                        .dataFetcher("displayName", env -> source(env).get("firstName") == null ? source(env).get("email")
                                : (source(env).get("firstName") + " " + Objects.toString(source(env).get("lastName"), "")).trim())
                        .dataFetcher("orders", env -> connection(source(env).get("orders"), env))
                        .dataFetcher("addresses", env -> connection(source(env).get("addresses"), env)))
                .type("Order", t -> t.dataFetcher("lineItems", env -> connection(source(env).get("lineItems"), env)))
                .type("Checkout", t -> t.dataFetcher("availableShippingRates", env -> store.availableShippingRates(source(env))))
                .type("Mutation", t -> t
                        .dataFetcher("checkoutCreate", env -> store.checkoutCreate(env.getArgument("input")))
                        .dataFetcher("checkoutEmailUpdate", env -> store.checkoutEmailUpdate(env.getArgument("checkoutId"), env.getArgument("email")))
                        .dataFetcher("checkoutShippingAddressUpdate", env -> store.checkoutShippingAddressUpdate(
                                env.getArgument("checkoutId"), env.getArgument("shippingAddress")))
                        .dataFetcher("checkoutShippingLineUpdate", env -> store.checkoutShippingLineUpdate(
                                env.getArgument("checkoutId"), env.getArgument("shippingRateHandle")))
                        .dataFetcher("checkoutDiscountCodeApplyV2", env -> store.checkoutDiscountCodeApply(
                                env.getArgument("checkoutId"), env.getArgument("discountCode")))
                        .dataFetcher("customerAddressCreate", env -> store.customerAddressCreate(
                                env.getArgument("customerAccessToken"), env.getArgument("address")))
                        .dataFetcher("customerAddressUpdate", env -> store.customerAddressUpdate(
                                env.getArgument("customerAccessToken"), env.getArgument("id"), env.getArgument("address")))
                        .dataFetcher("customerAddressDelete", env -> store.customerAddressDelete(
                                env.getArgument("customerAccessToken"), env.getArgument("id")))
                        .dataFetcher("customerCreate", env -> store.customerCreate(env.getArgument("input")))
                        .dataFetcher("customerAccessTokenCreate", env -> store.customerAccessTokenCreate(env.getArgument("input")))
                        .dataFetcher("customerRecover", env -> store.customerRecover(env.getArgument("email"))))
                .build();
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SCHEMA), wiring)).build();
    }

    /** Runs one query or mutation text; relative URLs in the answer are made absolute with baseUrl. */
    Map<String, Object> execute(String query, String baseUrl) {
        // Only the query text reaches the engine, with no variables or operation name, so a
        // document declaring $variables fails here, while the real endpoint accepts variables
        // beside the query.
        return graphQL.execute(ExecutionInput.newExecutionInput().query(query)
                .graphQLContext(Map.of("baseUrl", baseUrl)).build()).toSpecification();
    }

    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return env.getSource();
    }

    /** A Relay-style connection over the first n elements of a list. */
    private static Map<String, Object> connection(Object all, DataFetchingEnvironment env) {
        // When first is absent every element is returned, and a first past the list end is cut to
        // the list size, whereas the real API rejects a connection given neither first nor last
        // and rejects any first above 250.
        List<Object> list = all == null ? List.of() : (List<Object>) all;
        Integer first = env.getArgument("first");
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Object node : list.subList(0, first == null ? list.size() : Math.min(Math.max(first, 0), list.size())))
            edges.add(Map.of("node", node));
        return Map.of("edges", edges);
    }

    /** Every custom scalar travels as a string: money with two decimals, URLs absolute. */
    private static GraphQLScalarType scalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value, GraphQLContext context, Locale locale) {
                if (name.equals("Money") || name.equals("Decimal"))
                    return new BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
                if (name.equals("URL") && value.toString().startsWith("/")) return context.get("baseUrl") + value.toString();
                // Storefront ids travel base64-encoded
                if (name.equals("ID")) return Base64.getEncoder().encodeToString(value.toString().getBytes(StandardCharsets.UTF_8));
                return value.toString();
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                return name.equals("ID") ? new String(Base64.getDecoder().decode(input.toString()), StandardCharsets.UTF_8) : input.toString();
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                // Inline literals must be strings, so an integer literal given for an ID fails on
                // this cast, though GraphQL accepts integer literals for ID inputs.
                return parseValue(((StringValue) input).getValue(), context, locale);
            }
        }).build();
    }
}

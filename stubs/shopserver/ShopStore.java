// Stand-in for the shop's data: catalogue, content, customers, checkouts and orders held in memory, seeded from shop.json.
package shopserver;

import com.google.gson.Gson;

import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class ShopStore {
    final List<Map<String, Object>> collections, products, articles, pages, shippingRates, discountCodes, customers, countries;
    private final Map<String, Map<String, Object>> nodes = new HashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    private int nextOrderNumber = 1001;

    ShopStore(Reader seedJson) {
        Map<String, Object> seed = new Gson().fromJson(seedJson, Map.class);
        collections = list(seed.get("collections"));
        products = list(seed.get("products"));
        articles = list(seed.get("articles"));
        pages = list(seed.get("pages"));
        shippingRates = list(seed.get("shippingRates"));
        discountCodes = list(seed.get("discountCodes"));
        customers = list(seed.get("customers"));
        countries = list(seed.get("countries"));
        for (Map<String, Object> p : products) {
            index(p);
            p.put("description", text(p.get("descriptionHtml")));
            for (Map<String, Object> v : list(p.get("variants"))) {
                index(v);
                v.put("product", p);
            }
        }
        list(seed.get("blogs")).forEach(this::index);
        collections.forEach(this::index);
        pages.forEach(this::index);
        for (Map<String, Object> page : pages) {
            String body = text(page.get("body"));
            page.put("bodySummary", body.length() > 150 ? body.substring(0, 150) : body);
        }
        for (Map<String, Object> a : articles) {
            index(a);
            a.put("blog", nodes.get(a.get("blog")));
            a.put("content", text(a.get("contentHtml")));
        }
        articles.sort(Comparator.comparing((Map<String, Object> a) -> (String) a.get("publishedAt")).reversed());
        for (Map<String, Object> c : customers) {
            c.put("orders", new ArrayList<>());
            list(c.get("addresses")).forEach(this::index);
        }
        // Seeded orders go through the same checkout path as the app's own orders.
        for (Map<String, Object> o : list(seed.get("orders"))) {
            Map<String, Object> checkout = (Map<String, Object>) checkoutCreate(o).get("checkout");
            checkout.put("shippingAddress", o.get("shippingAddress"));
            checkoutShippingLineUpdate((String) checkout.get("id"), (String) o.get("shippingRateHandle"));
            Map<String, Object> order = completeCheckout((String) checkout.get("token"), (String) checkout.get("key"));
            order.put("processedAt", o.get("processedAt"));
            order.put("fulfillmentStatus", o.get("fulfillmentStatus"));
        }
    }

    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    private static String text(Object html) {
        return html == null ? "" : html.toString().replaceAll("<[^>]*>", "").trim();
    }

    private void index(Map<String, Object> node) {
        nodes.put((String) node.get("id"), node);
    }

    private String newId(String type, String suffix) {
        return "gid://shopify/" + type + "/" + (nextId++) + suffix;
    }

    private String hex() {
        return String.format("%032x", new java.math.BigInteger(128, random));
    }

    /** The GraphQL type of a stored node, read from its Storefront id. */
    static String typeOf(Object node) {
        String id = (String) ((Map<String, Object>) node).get("id");
        return id.substring("gid://shopify/".length(), id.indexOf('/', "gid://shopify/".length()));
    }

    synchronized Map<String, Object> node(String id) {
        return nodes.get(id);
    }

    // ---- catalogue

    static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }

    static int number(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    static boolean inStock(Map<String, Object> variant) {
        return number(variant.get("quantityAvailable")) > 0;
    }

    static boolean availableForSale(Map<String, Object> product) {
        return list(product.get("variants")).stream().anyMatch(ShopStore::inStock);
    }

    static Map<String, Object> priceRange(Map<String, Object> product) {
        List<BigDecimal> prices = list(product.get("variants")).stream().map(v -> money(v.get("price"))).sorted().toList();
        return Map.of("minVariantPrice", Map.of("amount", prices.get(0)),
                "maxVariantPrice", Map.of("amount", prices.get(prices.size() - 1)));
    }

    synchronized List<Map<String, Object>> collectionProducts(Map<String, Object> collection, String sortKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object id : (List<Object>) collection.get("products")) list.add(nodes.get(id));
        Comparator<Map<String, Object>> order = switch (sortKey == null ? "" : sortKey) {
            case "TITLE" -> Comparator.comparing(p -> ((String) p.get("title")).toLowerCase());
            case "PRICE" -> Comparator.comparing(p -> (BigDecimal) ((Map<String, Object>) priceRange(p).get("minVariantPrice")).get("amount"));
            case "BEST_SELLING" -> Comparator.comparing((Map<String, Object> p) -> number(p.get("sold"))).reversed();
            case "CREATED" -> Comparator.comparing(p -> (String) p.get("createdAt"));
            case "ID" -> Comparator.comparing(p -> Long.parseLong(((String) p.get("id")).replaceAll("\\D", "")));
            default -> null; // MANUAL, COLLECTION_DEFAULT, RELEVANCE: the collection's own order
        };
        if (order != null) list.sort(order);
        return list;
    }

    /** Free-text search: every word must occur in the title, vendor, product type or a tag. */
    synchronized List<Map<String, Object>> searchProducts(String query) {
        String[] words = (query == null ? "" : query.toLowerCase().replace("*", "")).trim().split("\\s+");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : products) {
            String text = (p.get("title") + " " + p.get("vendor") + " " + p.get("productType") + " "
                    + String.join(" ", (List<String>) p.get("tags"))).toLowerCase();
            boolean all = true;
            for (String word : words) all &= text.contains(word);
            if (all) found.add(p);
        }
        return found;
    }

    /** Products sharing the most of product type, vendor and tags with the given one. */
    synchronized List<Map<String, Object>> recommendations(String productId) {
        Map<String, Object> product = nodes.get(productId);
        if (product == null || !typeOf(product).equals("Product")) return null;
        Map<Object, Integer> scores = new HashMap<>();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> p : products) {
            if (p == product) continue;
            int score = (p.get("productType").equals(product.get("productType")) ? 2 : 0)
                    + (p.get("vendor").equals(product.get("vendor")) ? 1 : 0);
            for (Object tag : (List<Object>) p.get("tags")) score += ((List<Object>) product.get("tags")).contains(tag) ? 1 : 0;
            scores.put(p.get("id"), score);
            if (score > 0) result.add(p);
        }
        result.sort(Comparator.comparing((Map<String, Object> p) -> scores.get(p.get("id"))).reversed());
        return result.subList(0, Math.min(10, result.size()));
    }

    // ---- customers

    private static Map<String, Object> error(String code, List<String> field, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("field", field);
        error.put("message", message);
        return error;
    }

    /** A mutation payload: the one result field and the same errors under each error list name. */
    private static Map<String, Object> payload(String key, Object value, Map<String, Object>... errors) {
        Map<String, Object> payload = new HashMap<>();
        payload.put(key, value);
        payload.put("userErrors", List.of(errors));
        payload.put("customerUserErrors", List.of(errors));
        payload.put("checkoutUserErrors", List.of(errors));
        return payload;
    }

    synchronized Map<String, Object> findCustomer(String email) {
        for (Map<String, Object> c : customers) if (((String) c.get("email")).equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    synchronized Map<String, Object> customerCreate(Map<String, Object> input) {
        if (findCustomer((String) input.get("email")) != null)
            return payload("customer", null, error("TAKEN", List.of("input", "email"), "Email has already been taken"));
        if (((String) input.get("password")).length() > 40)
            return payload("customer", null, error("TOO_LONG", List.of("input", "password"), "Password is too long (maximum is 40 characters)"));
        Map<String, Object> customer = new HashMap<>(input);
        customer.put("id", newId("Customer", ""));
        customer.put("email", ((String) input.get("email")).trim());
        customer.put("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        customer.put("addresses", new ArrayList<>());
        customer.put("orders", new ArrayList<>());
        customers.add(customer);
        return payload("customer", customer);
    }

    synchronized Map<String, Object> customerAccessTokenCreate(Map<String, Object> input) {
        Map<String, Object> customer = findCustomer((String) input.get("email"));
        if (customer == null || !customer.get("password").equals(input.get("password")))
            return payload("customerAccessToken", null, error("UNIDENTIFIED_CUSTOMER", List.of("input"), "Unidentified customer"));
        Map<String, Object> token = new HashMap<>();
        token.put("accessToken", hex());
        token.put("expiresAt", Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        token.put("customer", customer);
        tokens.put((String) token.get("accessToken"), token);
        return payload("customerAccessToken", token);
    }

    synchronized Map<String, Object> customerRecover(String email) {
        if (findCustomer(email) == null)
            return payload("customer", null, error("UNIDENTIFIED_CUSTOMER", List.of("email"), "Could not find customer"));
        // In this stub the call only checks that the e-mail belongs to a customer and sends
        // nothing, unlike Shopify's customerRecover mutation, which e-mails the customer a link to
        // reset the password.
        return payload("customer", null);
    }

    synchronized Map<String, Object> customer(String accessToken) {
        Map<String, Object> token = tokens.get(accessToken);
        if (token == null || Instant.parse((String) token.get("expiresAt")).isBefore(Instant.now())) return null;
        return (Map<String, Object>) token.get("customer");
    }

    private static final Map<String, Object> TOKEN_INVALID =
            error("TOKEN_INVALID", List.of("customerAccessToken"), "Customer access token is invalid");

    synchronized Map<String, Object> customerAddressCreate(String accessToken, Map<String, Object> input) {
        Map<String, Object> customer = customer(accessToken);
        if (customer == null) return payload("customerAddress", null, TOKEN_INVALID);
        Map<String, Object> address = new HashMap<>(input);
        address.put("id", newId("MailingAddress", "?model_name=CustomerAddress"));
        index(address);
        list(customer.get("addresses")).add(address);
        return payload("customerAddress", address);
    }

    synchronized Map<String, Object> customerAddressUpdate(String accessToken, String id, Map<String, Object> input) {
        Map<String, Object> customer = customer(accessToken);
        if (customer == null) return payload("customerAddress", null, TOKEN_INVALID);
        for (Map<String, Object> address : list(customer.get("addresses"))) {
            if (address.get("id").equals(id)) {
                address.putAll(input);
                return payload("customerAddress", address);
            }
        }
        return payload("customerAddress", null, error(null, List.of("id"), "Address does not exist"));
    }

    synchronized Map<String, Object> customerAddressDelete(String accessToken, String id) {
        Map<String, Object> customer = customer(accessToken);
        if (customer == null) return payload("deletedCustomerAddressId", null, TOKEN_INVALID);
        if (!list(customer.get("addresses")).removeIf(a -> a.get("id").equals(id)))
            return payload("deletedCustomerAddressId", null, error(null, List.of("id"), "Address does not exist"));
        nodes.remove(id);
        return payload("deletedCustomerAddressId", id);
    }

    // ---- checkouts and orders

    synchronized Map<String, Object> checkoutCreate(Map<String, Object> input) {
        List<Map<String, Object>> lineItems = new ArrayList<>();
        List<Map<String, Object>> inputs = list(input.get("lineItems"));
        for (int i = 0; i < inputs.size(); i++) {
            Map<String, Object> variant = nodes.get(inputs.get(i).get("variantId"));
            if (variant == null || !typeOf(variant).equals("ProductVariant"))
                return payload("checkout", null, error("INVALID", List.of("input", "lineItems", String.valueOf(i), "variantId"), "Variant is invalid"));
            lineItems.add(Map.of("variant", variant, "quantity", number(inputs.get(i).get("quantity"))));
        }
        String token = hex(), key = hex();
        Map<String, Object> checkout = new HashMap<>();
        checkout.put("id", "gid://shopify/Checkout/" + token + "?key=" + key);
        checkout.put("token", token);
        checkout.put("key", key);
        checkout.put("webUrl", "/checkouts/" + token + "?key=" + key);
        checkout.put("lineItems", lineItems);
        checkout.put("note", input.get("note"));
        checkout.put("email", input.get("email"));
        index(checkout);
        return payload("checkout", checkout);
    }

    private Map<String, Object> checkout(String id) {
        Map<String, Object> node = nodes.get(id);
        return node != null && typeOf(node).equals("Checkout") && !node.containsKey("order") ? node : null;
    }

    private static final Map<String, Object> NO_CHECKOUT = error("INVALID", List.of("checkoutId"), "Checkout does not exist");

    synchronized Map<String, Object> checkoutEmailUpdate(String id, String email) {
        Map<String, Object> checkout = checkout(id);
        if (checkout == null) return payload("checkout", null, NO_CHECKOUT);
        checkout.put("email", email);
        return payload("checkout", checkout);
    }

    synchronized Map<String, Object> checkoutShippingAddressUpdate(String id, Map<String, Object> address) {
        Map<String, Object> checkout = checkout(id);
        if (checkout == null) return payload("checkout", null, NO_CHECKOUT);
        checkout.put("shippingAddress", address);
        checkout.remove("shippingLine");
        return payload("checkout", checkout);
    }

    /** Rates are known once the checkout has a shipping address. */
    synchronized Map<String, Object> availableShippingRates(Map<String, Object> checkout) {
        boolean ready = checkout.get("shippingAddress") != null;
        Map<String, Object> rates = new HashMap<>();
        rates.put("ready", ready);
        rates.put("shippingRates", ready ? shippingRates : null);
        return rates;
    }

    synchronized Map<String, Object> checkoutShippingLineUpdate(String id, String handle) {
        Map<String, Object> checkout = checkout(id);
        if (checkout == null) return payload("checkout", null, NO_CHECKOUT);
        if (checkout.get("shippingAddress") != null) {
            for (Map<String, Object> rate : shippingRates) {
                if (rate.get("handle").equals(handle)) {
                    checkout.put("shippingLine", rate);
                    return payload("checkout", checkout);
                }
            }
        }
        return payload("checkout", checkout, error("INVALID", List.of("shippingRateHandle"), "Shipping rate is not available"));
    }

    synchronized Map<String, Object> checkoutDiscountCodeApply(String id, String code) {
        Map<String, Object> checkout = checkout(id);
        if (checkout == null) return payload("checkout", null, NO_CHECKOUT);
        for (Map<String, Object> discount : discountCodes) {
            if (((String) discount.get("code")).equalsIgnoreCase(code.trim())) {
                checkout.put("discount", discount);
                return payload("checkout", checkout);
            }
        }
        return payload("checkout", checkout, error("DISCOUNT_NOT_FOUND", List.of("discountCode"),
                "Unable to find a valid discount matching the code entered"));
    }

    static BigDecimal lineTotal(Map<String, Object> lineItem) {
        return money(((Map<String, Object>) lineItem.get("variant")).get("price")).multiply(BigDecimal.valueOf(number(lineItem.get("quantity"))));
    }

    /** Subtotal, discount, shipping and total of a checkout. */
    static Map<String, BigDecimal> totals(Map<String, Object> checkout) {
        BigDecimal subtotal = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> lineItem : list(checkout.get("lineItems"))) subtotal = subtotal.add(lineTotal(lineItem));
        Map<String, Object> discount = (Map<String, Object>) checkout.get("discount");
        BigDecimal off = discount == null ? BigDecimal.ZERO
                : discount.containsKey("percentage") ? subtotal.multiply(money(discount.get("percentage"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                : money(discount.get("amount")).min(subtotal);
        Map<String, Object> shippingLine = (Map<String, Object>) checkout.get("shippingLine");
        BigDecimal shipping = shippingLine == null ? BigDecimal.ZERO.setScale(2) : money(shippingLine.get("price"));
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        totals.put("subtotal", subtotal);
        totals.put("discount", off.setScale(2));
        totals.put("shipping", shipping);
        totals.put("total", subtotal.subtract(off).add(shipping).setScale(2));
        return totals;
    }

    synchronized Map<String, Object> checkoutByToken(String token, String key) {
        return nodes.get("gid://shopify/Checkout/" + token + "?key=" + key);
    }

    /** Pays a checkout: it becomes an order of the customer with the checkout's e-mail, and stock is taken. */
    synchronized Map<String, Object> completeCheckout(String token, String key) {
        Map<String, Object> checkout = checkoutByToken(token, key);
        if (checkout == null || checkout.containsKey("order")) return checkout == null ? null : (Map<String, Object>) checkout.get("order");
        Map<String, BigDecimal> totals = totals(checkout);
        List<Map<String, Object>> lineItems = new ArrayList<>();
        for (Map<String, Object> item : list(checkout.get("lineItems"))) {
            Map<String, Object> variant = (Map<String, Object>) item.get("variant");
            Map<String, Object> product = (Map<String, Object>) variant.get("product");
            int quantity = number(item.get("quantity"));
            variant.put("quantityAvailable", Math.max(0, number(variant.get("quantityAvailable")) - quantity));
            product.put("sold", number(product.get("sold")) + quantity);
            lineItems.add(Map.of("title", product.get("title"), "quantity", quantity, "variant", variant,
                    "originalTotalPrice", Map.of("amount", lineTotal(item))));
        }
        Map<String, Object> order = new HashMap<>();
        order.put("id", newId("Order", ""));
        order.put("orderNumber", nextOrderNumber++);
        order.put("processedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        order.put("lineItems", lineItems);
        order.put("subtotalPrice", totals.get("subtotal").subtract(totals.get("discount")));
        order.put("totalShippingPrice", totals.get("shipping"));
        order.put("totalPrice", totals.get("total"));
        order.put("fulfillmentStatus", "UNFULFILLED");
        order.put("financialStatus", "PAID");
        if (checkout.get("shippingAddress") != null) {
            Map<String, Object> address = new HashMap<>((Map<String, Object>) checkout.get("shippingAddress"));
            address.put("id", newId("MailingAddress", ""));
            order.put("shippingAddress", address);
        }
        index(order);
        checkout.put("order", order);
        Map<String, Object> customer = checkout.get("email") == null ? null : findCustomer((String) checkout.get("email"));
        if (customer != null) list(customer.get("orders")).add(order);
        return order;
    }
}

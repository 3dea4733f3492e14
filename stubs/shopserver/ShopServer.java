// Stand-in for the shop's servers on this machine: Storefront GraphQL, admin REST, web checkout and product images over one ShopStore.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Settings (system properties): shop.host (127.0.0.1), shop.port (8765, for main), shop.storefront.token,
 * shop.api.key, shop.api.password, shop.api.key.header (name of the extra header carrying the API key).
 */
public final class ShopServer {
    private static final Gson JSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern CHECKOUT = Pattern.compile("/checkouts/(\\w+)(/thank_you)?");
    private static ShopServer running;

    private final HttpServer http;
    private final ShopStore store;
    private final ShopGraph graph;
    private final String baseUrl;
    private final String storefrontToken = System.getProperty("shop.storefront.token", "storefront-token");
    private final String apiKey = System.getProperty("shop.api.key", "api-key");
    private final String apiPassword = System.getProperty("shop.api.password", "api-password");
    private final String apiKeyHeader = System.getProperty("shop.api.key.header", "X-Api-Key");

    private ShopServer(HttpServer http, String baseUrl) throws IOException {
        this.http = http;
        this.baseUrl = baseUrl;
        try (InputStreamReader seed = new InputStreamReader(ShopServer.class.getResourceAsStream("shop.json"), StandardCharsets.UTF_8)) {
            store = new ShopStore(seed);
        }
        graph = new ShopGraph(store);
    }

    /**
     * Starts the server on the port (0 picks a free one), or returns the one already running. When another
     * class loader of this JVM already serves the port, the returned handle only names it.
     */
    public static synchronized ShopServer start(int port) throws IOException {
        if (running != null) return running;
        String host = System.getProperty("shop.host", "127.0.0.1");
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(host, port), 0);
        } catch (BindException e) {
            if (!String.valueOf(port).equals(System.getProperty("shop.server.running"))) throw e;
            return running = new ShopServer(null, "http://" + host + ":" + port);
        }
        ShopServer server = new ShopServer(http, "http://" + host + ":" + http.getAddress().getPort());
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "shop-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        System.setProperty("shop.server.running", String.valueOf(http.getAddress().getPort()));
        return running = server;
    }

    public synchronized void stop() {
        synchronized (ShopServer.class) {
            if (http != null) {
                http.stop(0);
                System.clearProperty("shop.server.running");
            }
            if (running == this) running = null;
        }
    }

    /** Scheme, host and port of the server, e.g. http://127.0.0.1:8765 . */
    public String getBaseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(Integer.getInteger("shop.port", 8765));
        System.out.println("Shop server at " + server.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher checkout = CHECKOUT.matcher(path);
            if (path.equals("/api/2020-04/graphql") && exchange.getRequestMethod().equals("POST")) {
                if (!storefrontToken.equals(exchange.getRequestHeaders().getFirst("X-Shopify-Storefront-Access-Token"))) {
                    send(exchange, 401, "application/json", "{\"errors\":[{\"message\":\"Invalid Storefront access token\"}]}");
                    return;
                }
                // The body is taken as raw GraphQL text, as in a real application/graphql request;
                // a JSON body holding query and variables, which the real endpoint also accepts,
                // is parsed as GraphQL and fails.
                String query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json", json(graph.execute(query, baseUrl)));
            } else if (path.startsWith("/admin/")) {
                admin(exchange, path);
            } else if (checkout.matches()) {
                checkoutPage(exchange, checkout.group(1), checkout.group(2) != null);
            } else if (path.matches("/images/[\\w-]+\\.png")) {
                // Every image is a 64 by 64 PNG filled with one colour taken from the path's hash,
                // not the stored picture the real image host returns.
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Graphics graphics = image.getGraphics();
                graphics.setColor(new Color(path.hashCode() & 0xffffff));
                graphics.fillRect(0, 0, 64, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
            } else {
                send(exchange, 404, "application/json", "{\"errors\":\"Not Found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", "{\"errors\":" + JSON.toJson(String.valueOf(e)) + "}");
        }
    }

    private void admin(HttpExchange exchange, String path) throws IOException {
        String basic = "Basic " + Base64.getEncoder().encodeToString((apiKey + ":" + apiPassword).getBytes(StandardCharsets.UTF_8));
        // Both Basic credentials and, unless shop.api.key.header is set empty, an extra header
        // holding the API key are required; the real Admin API asks for no such extra header.
        if (!basic.equals(exchange.getRequestHeaders().getFirst("Authorization"))
                || !apiKeyHeader.isEmpty() && !apiKey.equals(exchange.getRequestHeaders().getFirst(apiKeyHeader))) {
            send(exchange, 401, "application/json", "{\"errors\":\"[API] Invalid API key or access token (unrecognized login or wrong password)\"}");
        } else if (path.equals("/admin/api/2020-07/countries.json")) {
            send(exchange, 200, "application/json", json(Map.of("countries", store.countries)));
        } else if (path.equals("/admin/api/2020-04/customers/search.json")) {
            // The whole query value is taken as the email, so the field-and-colon search syntax
            // that the real customer search parses is looked up literally here.
            String email = "";
            String raw = exchange.getRequestURI().getRawQuery();
            for (String param : (raw == null ? "" : raw).split("&"))
                if (param.startsWith("query=")) email = URLDecoder.decode(param.substring(6), StandardCharsets.UTF_8);
            List<Map<String, Object>> found = new ArrayList<>();
            Map<String, Object> customer = email.isBlank() ? null : store.findCustomer(email);
            if (customer != null) found.add(adminCustomer(customer));
            send(exchange, 200, "application/json", json(Map.of("customers", found)));
        } else {
            send(exchange, 404, "application/json", "{\"errors\":\"Not Found\"}");
        }
    }

    /** A customer in the admin REST shape. */
    private Map<String, Object> adminCustomer(Map<String, Object> customer) {
        String gid = (String) customer.get("id");
        List<Map<String, Object>> orders = ShopStore.list(customer.get("orders"));
        BigDecimal spent = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> order : orders) spent = spent.add((BigDecimal) order.get("totalPrice"));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", Long.parseLong(gid.substring(gid.lastIndexOf('/') + 1)));
        json.put("email", customer.get("email"));
        json.put("accepts_marketing", Boolean.TRUE.equals(customer.get("acceptsMarketing")));
        json.put("created_at", customer.get("createdAt"));
        json.put("first_name", customer.get("firstName"));
        json.put("last_name", customer.get("lastName"));
        json.put("orders_count", orders.size());
        // These fields are fixed for every customer (state, verified flag, tags, currency,
        // addresses, tax exemptions), where the real endpoint reports each customer's own values.
        json.put("state", "enabled");
        json.put("total_spent", spent.toPlainString());
        json.put("verified_email", true);
        json.put("tags", "");
        json.put("currency", "PHP");
        json.put("addresses", List.of());
        json.put("tax_exemptions", List.of());
        json.put("admin_graphql_api_id", gid);
        return json;
    }

    /** The web checkout: a summary with a pay link; following it turns the checkout into an order. */
    private void checkoutPage(HttpExchange exchange, String token, boolean pay) throws IOException {
        String key = "";
        String raw = exchange.getRequestURI().getRawQuery();
        for (String param : (raw == null ? "" : raw).split("&")) if (param.startsWith("key=")) key = param.substring(4);
        Map<String, Object> checkout = store.checkoutByToken(token, key);
        if (checkout == null) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body><p>Checkout not found</p></body></html>");
            return;
        }
        StringBuilder html = new StringBuilder("<html><head><title>Checkout</title></head><body>");
        // Following the pay link creates the order at once, with none of the payment or shipping
        // steps of the real web checkout.
        if (pay) {
            Map<String, Object> order = store.completeCheckout(token, key);
            html.append("<h1>Thank you!</h1><p>Order #").append(order.get("orderNumber")).append(", total ")
                    .append(order.get("totalPrice")).append("</p>");
        } else {
            html.append("<h1>Checkout</h1><table>");
            for (Map<String, Object> item : ShopStore.list(checkout.get("lineItems"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> variant = (Map<String, Object>) item.get("variant");
                @SuppressWarnings("unchecked")
                Object title = ((Map<String, Object>) variant.get("product")).get("title") + " - " + variant.get("title");
                html.append("<tr><td>").append(escape(title)).append(" &times; ").append(item.get("quantity"))
                        .append("</td><td>").append(ShopStore.lineTotal(item)).append("</td></tr>");
            }
            for (Map.Entry<String, BigDecimal> total : ShopStore.totals(checkout).entrySet())
                html.append("<tr><td>").append(total.getKey()).append("</td><td>").append(total.getValue()).append("</td></tr>");
            html.append("</table><p>").append(escape(checkout.get("email"))).append("</p><a id=\"pay\" href=\"/checkouts/")
                    .append(token).append("/thank_you?key=").append(key).append("\">Pay now</a>");
        }
        send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /** Plain maps, lists and values as JSON text, nulls kept, whole numbers without a fraction. */
    private static String json(Object value) {
        return JSON.toJson(tree(value));
    }

    private static JsonElement tree(Object value) {
        if (value instanceof Map<?, ?> map) {
            JsonObject object = new JsonObject();
            map.forEach((k, v) -> object.add(String.valueOf(k), tree(v)));
            return object;
        }
        if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            list.forEach(v -> array.add(tree(v)));
            return array;
        }
        if (value instanceof Double number && number == Math.rint(number)) return new JsonPrimitive(number.longValue());
        return value == null ? JsonNull.INSTANCE : JSON.toJsonTree(value);
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type.contains("charset") ? type : type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the buy SDK's GraphError: why a call produced no reply (network, HTTP status, unreadable body).
package com.shopify.buy3;

public abstract class GraphError extends Exception {
    GraphError(String message, Throwable cause) { super(message, cause); }

    public static final class NetworkError extends GraphError {
        public NetworkError(Throwable cause) { super("Failed to execute GraphQL http request", cause); }
    }

    public static final class HttpError extends GraphError {
        public HttpError(int code, String message) { super("HTTP(" + code + ") " + message, null); }
    }

    public static final class ParseError extends GraphError {
        public ParseError(Throwable cause) { super("Failed to parse GraphQL http response", cause); }
    }
}

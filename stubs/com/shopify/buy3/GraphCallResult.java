// Stand-in for the buy SDK's GraphCallResult: Success with the parsed reply, or Failure with the error.
package com.shopify.buy3;

public abstract class GraphCallResult<T> {
    public static final class Success<T> extends GraphCallResult<T> {
        public final GraphResponse<T> response;

        public Success(GraphResponse<T> response) { this.response = response; }
    }

    public static final class Failure<T> extends GraphCallResult<T> {
        public final GraphError error;

        public Failure(GraphError error) { this.error = error; }
    }
}

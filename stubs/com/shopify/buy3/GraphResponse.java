// Stand-in for the buy SDK's GraphResponse: the parsed "data" of a reply and its "errors".
package com.shopify.buy3;

import com.shopify.graphql.support.Error;
import java.util.List;

public class GraphResponse<T> {
    public final T data;
    public final List<Error> errors;

    public GraphResponse(T data, List<Error> errors) {
        this.data = data;
        this.errors = errors;
    }
}

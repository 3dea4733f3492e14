// Stand-in for the buy SDK's QueryGraphCall: a query whose reply data is a Storefront.QueryRoot.
package com.shopify.buy3;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class QueryGraphCall extends GraphCall<Storefront.QueryRoot> {
    public QueryGraphCall(OkHttpClient httpClient, HttpUrl endpointUrl, String query) {
        super(httpClient, endpointUrl, query);
    }

    @Override
    protected Storefront.QueryRoot parse(JsonObject data) throws SchemaViolationError {
        return new Storefront.QueryRoot(data);
    }
}

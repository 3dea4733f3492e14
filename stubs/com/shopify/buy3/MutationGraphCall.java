// Stand-in for the buy SDK's MutationGraphCall: a mutation whose reply data is a Storefront.Mutation.
package com.shopify.buy3;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class MutationGraphCall extends GraphCall<Storefront.Mutation> {
    public MutationGraphCall(OkHttpClient httpClient, HttpUrl endpointUrl, String query) {
        super(httpClient, endpointUrl, query);
    }

    @Override
    protected Storefront.Mutation parse(JsonObject data) throws SchemaViolationError {
        return new Storefront.Mutation(data);
    }
}

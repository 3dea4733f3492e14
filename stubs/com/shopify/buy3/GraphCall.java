// Stand-in for the buy SDK's GraphCall: POSTs one query text to the shop's GraphQL endpoint and hands the parsed reply to a callback on the OkHttp thread.
package com.shopify.buy3;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.shopify.graphql.support.InvalidGraphQLException;
import com.shopify.graphql.support.SchemaViolationError;
import com.shopify.graphql.support.TopLevelResponse;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class GraphCall<T> {
    private static final MediaType GRAPHQL = MediaType.get("application/graphql; charset=utf-8");

    private final Call httpCall;

    protected GraphCall(OkHttpClient httpClient, HttpUrl endpointUrl, String query) {
        httpCall = httpClient.newCall(new Request.Builder()
                .url(endpointUrl)
                .header("Accept", "application/json")
                .post(RequestBody.create(query, GRAPHQL))
                .build());
    }

    protected abstract T parse(JsonObject data) throws SchemaViolationError;

    /**
     * Takes no Handler or retry handler, unlike the buy SDK's enqueue, so the callback always runs
     * on the OkHttp thread that finished the call.
     */
    public void enqueue(Function1<? super GraphCallResult<T>, Unit> callback) {
        httpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.invoke(new GraphCallResult.Failure<>(new GraphError.NetworkError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.invoke(result(response));
            }
        });
    }

    private GraphCallResult<T> result(Response response) {
        try (Response httpResponse = response) {
            if (!httpResponse.isSuccessful()) {
                return new GraphCallResult.Failure<>(new GraphError.HttpError(httpResponse.code(), httpResponse.message()));
            }
            JsonObject json = new Gson().fromJson(httpResponse.body().string(), JsonObject.class);
            if (json == null) throw new JsonParseException("empty response body");
            TopLevelResponse topLevel = new TopLevelResponse(json);
            T data = topLevel.getData() == null ? null : parse(topLevel.getData());
            return new GraphCallResult.Success<>(new GraphResponse<>(data, topLevel.getErrors()));
        } catch (IOException e) {
            return new GraphCallResult.Failure<>(new GraphError.NetworkError(e));
        } catch (JsonParseException | InvalidGraphQLException | SchemaViolationError e) {
            return new GraphCallResult.Failure<>(new GraphError.ParseError(e));
        }
    }
}

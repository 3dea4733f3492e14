// The graphql-support Arguments with startArgument public, as the app starts arguments from outside; _queryBuilder = the query text.
package com.shopify.buy3;

import com.shopify.graphql.support.Arguments;

public abstract class PublicArguments extends Arguments {
    public final StringBuilder _queryBuilder;

    protected PublicArguments(StringBuilder query, boolean first) { super(query, first); _queryBuilder = query; }

    @Override
    public void startArgument(String name) { super.startArgument(name); }
}

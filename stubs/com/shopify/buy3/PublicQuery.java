// A copy of the graphql-support Query whose members the app's builders use from outside are public: _queryBuilder = query text, firstSelection = no field yet, startField.
package com.shopify.buy3;

public abstract class PublicQuery<T extends PublicQuery> {
    public final StringBuilder _queryBuilder;
    public boolean firstSelection = true;

    protected PublicQuery(StringBuilder _queryBuilder) { this._queryBuilder = _queryBuilder; }

    @SuppressWarnings("unchecked")
    public T startField(String field) {
        if (firstSelection) firstSelection = false; else _queryBuilder.append(',');
        _queryBuilder.append(field);
        return (T) this;
    }

    @Override public String toString() { return _queryBuilder.toString(); }
}

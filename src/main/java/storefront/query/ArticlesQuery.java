package storefront.query;

import app.shop.response.i0;
import app.shop.response.x7;
import app.shop.response.y7;
import app.shop.response.z;

import java.util.HashSet;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ArticlesQuery implements y7 {

    public static final ArticlesQuery INSTANCE = new ArticlesQuery();

    @Override
    public final void a(x7 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("articles");
        StringBuilder _argumentsSb = _queryBuilder.a;
        boolean first$ = true;
        HashSet<String> _nonNullDuplicates = new HashSet<>();
        {
            // Fixed page size of 50; articles takes no other argument, so ')' follows right after
            // it.
            Integer __value = +50;
            if (__value != null) {
                if (!_nonNullDuplicates.add("first")) {
                    throw new RuntimeException("Already specified argument first");
                }

                first$ = false;
                _argumentsSb.append('(');
                _argumentsSb.append("first");
                _argumentsSb.append(':');
                _argumentsSb.append(__value);
            }
        }

        if (!first$) {
            _argumentsSb.append(')');
        }

        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("edges");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("node");
                _queryBuilder.a.append('{');
                {
                    z _f = new z(_queryBuilder.a);
                    _f.b("title");
                    _f.b("url");
                    _f.b("contentHtml");
                    _f.b("content");
                    {
                        HashSet $excludedFields$ = new HashSet<>();

                        _f.b("authorV2");
                        {
                            // authorV2 gets a hand-written {name} block straight after its field
                            // name.
                            _f.a.append('{');

                            _f.a.append("name");
                            _f.a.append('}');
                        }
                    }
                    _f.b("blog");
                    {
                        _f.a.append('{');
                        // i0 is built over the same buffer, so blog's title and url land inside
                        // the braces opened just above.
                        i0 _f1 = new i0(_f.a);

                        _f1.b("title");
                        _f1.b("url");
                        _f.a.append('}');
                    }
                    // tags is written with no sub-selection; image follows with only originalSrc
                    // in its braces.
                    _f.b("tags");
                    {
                        _f.b("image");
                        HashSet $excludedFields$ = new HashSet<>();

                        {
                            _f.a.append('{');

                            _f.a.append("originalSrc");

                            _f.a.append('}');
                        }
                    }
                    // publishedAt is the last field in node; the three closing braces below end
                    // node, edges and the articles selection.
                    _f.b("publishedAt");
                }
                _queryBuilder.a.append('}');
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }
}

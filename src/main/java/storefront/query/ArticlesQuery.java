/*
 * Writes a root-level articles query for the first 50 articles. For each article it asks for the
 * title, url, HTML and plain content, author name, blog title and url, tags, image source and
 * publication time. The arguments are assembled first, then the nested edges and node selection,
 * and all of it is appended to the one StringBuilder that the QueryRootQuery holds. Every opening
 * brace is matched by a closing one before define returns.
 */
package storefront.query;

import com.shopify.buy3.Storefront.BlogQuery;
import com.shopify.buy3.Storefront.QueryRootQuery;
import com.shopify.buy3.Storefront.QueryRootQueryDefinition;
import com.shopify.buy3.Storefront.ArticleQuery;

import java.util.HashSet;

public final class ArticlesQuery implements QueryRootQueryDefinition {

    public static final ArticlesQuery INSTANCE = new ArticlesQuery();

    @Override
    public final void define(QueryRootQuery _queryBuilder) {
        _queryBuilder.startField("articles");
        // Arguments go into the same buffer right after the field name, which gives
        // articles(first:50).
        StringBuilder _argumentsSb = _queryBuilder._queryBuilder;
        boolean first$ = true;
        // Records the argument names already written in this call, so that no name is emitted
        // twice.
        HashSet<String> _nonNullDuplicates = new HashSet<>();
        {
            Integer __value = 50;
            // The constant 50 is never null, so this branch always runs and always opens the
            // parenthesis.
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

        // Closes the parenthesis only if some argument opened it.
        if (!first$) {
            _argumentsSb.append(')');
        }

        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("edges");
            _queryBuilder._queryBuilder.append('{');
            {
                _queryBuilder._queryBuilder.append("node");
                _queryBuilder._queryBuilder.append('{');
                {
                    // ArticleQuery writes into the same buffer, so its fields land inside
                    // node{...}.
                    ArticleQuery _f = new ArticleQuery(_queryBuilder._queryBuilder);
                    _f.startField("title");
                    _f.startField("url");
                    _f.startField("contentHtml");
                    _f.startField("content");
                    {
                        HashSet $excludedFields$ = new HashSet<>();

                        _f.startField("authorV2");
                        {
                            // authorV2 gets a sub-selection of just name, written as raw text.
                            _f._queryBuilder.append('{');

                            _f._queryBuilder.append("name");
                            _f._queryBuilder.append('}');
                        }
                    }
                    _f.startField("blog");
                    {
                        _f._queryBuilder.append('{');
                        // BlogQuery is built over the same buffer, so blog's title and url land inside
                        // the braces opened just above.
                        BlogQuery _f1 = new BlogQuery(_f._queryBuilder);

                        _f1.startField("title");
                        _f1.startField("url");
                        _f._queryBuilder.append('}');
                    }
                    _f.startField("tags");
                    {
                        // tags takes no braces, so image is written as the next field of the
                        // article, with originalSrc as its sub-selection.
                        _f.startField("image");
                        HashSet $excludedFields$ = new HashSet<>();

                        {
                            _f._queryBuilder.append('{');

                            _f._queryBuilder.append("originalSrc");

                            _f._queryBuilder.append('}');
                        }
                    }
                    _f.startField("publishedAt");
                }
                _queryBuilder._queryBuilder.append('}');
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }
}

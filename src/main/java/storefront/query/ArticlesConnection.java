/*
 * Writes a selection of the root query's pages field, limited by a first argument of 50, into the
 * query root's shared text builder. Each page node asks for body, title, updatedAt, bodySummary
 * and url, and the single INSTANCE can be passed wherever a root query definition is expected.
 */
package storefront.query;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.shopify.buy3.PublicQuery;
import com.shopify.buy3.Storefront.PageQuery;
import com.shopify.buy3.Storefront.QueryRootQuery;
import com.shopify.buy3.Storefront.QueryRootQueryDefinition;

import java.util.HashSet;

public final class ArticlesConnection implements QueryRootQueryDefinition {
   public static final ArticlesConnection INSTANCE = new ArticlesConnection();

   @Override
   public final void define(QueryRootQuery query) {
      query.startField("pages");
      StringBuilder pagesArguments = query._queryBuilder;
      // Holds the argument names already written; adding a name a second time throws, so no
      // argument can appear twice in one list.
      HashSet<String> arguments = new HashSet<>();
      Integer first = 50;
      boolean noArguments;
      if (first != null) {
         if (!arguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         GeneratedOutlineSupport.append(pagesArguments, '(', "first", ':');
         query._queryBuilder.append(first);
         noArguments = false;
      } else {
         noArguments = true;
      }

      // The closing parenthesis is written only when an argument opened the list, so a field with
      // no arguments gets no empty parentheses.
      if (!noArguments) {
         pagesArguments.append(')');
      }

      query._queryBuilder.append('{');
      StringBuilder pageEdges = query._queryBuilder;
      pageEdges.append("edges");
      pageEdges.append('{');
      pageEdges.append("node");
      pageEdges.append('{');
      PublicQuery<PageQuery> page = new PageQuery(pageEdges);
      page.startField("body");
      page.startField("title");
      page.startField("updatedAt");
      page.startField("bodySummary");
      page.startField("url");
      // Closes node and then edges; the next line closes the pages selection opened above, leaving
      // every brace balanced.
      pageEdges.append('}').append('}');
      query._queryBuilder.append('}');
   }
}

package storefront.query;

import app.shop.response.u6;
import app.shop.response.x7;
import app.shop.response.y7;

import java.util.HashSet;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Writes a pages connection with first:50 and selects body, title, updatedAt, bodySummary and url
 * for each page node.
 */
public final class ArticlesConnection implements y7 {
   public static final ArticlesConnection INSTANCE = new ArticlesConnection();

   @Override
   public final void a(x7 query) {
      int unset = StorefrontManager.UNSET_VALUE;
      query.b("pages");
      StringBuilder pagesArguments = query.a;
      // The set records argument names so a repeated name raises an error before the text becomes
      // invalid.
      HashSet<String> arguments = new HashSet<>();
      Integer first = 50;
      boolean noArguments;
      if (first != null) {
         if (!arguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         d.a.a.a.a.q(pagesArguments, '(', "first", ':');
         query.a.append(first);
         noArguments = false;
      } else {
         noArguments = true;
      }

      // The closing parenthesis is written only when at least one argument opened the list.
      if (!noArguments) {
         pagesArguments.append(')');
      }

      query.a.append('{');
      StringBuilder pageEdges = query.a;
      pageEdges.append("edges");
      pageEdges.append('{');
      pageEdges.append("node");
      pageEdges.append('{');
      d.d.b.a.f_2<u6> page = new u6(pageEdges);
      page.b("body");
      page.b("title");
      page.b("updatedAt");
      page.b("bodySummary");
      page.b("url");
      // Closes node and then edges. The final brace below closes the pages selection.
      pageEdges.append('}').append('}');
      query.a.append('}');
   }
}

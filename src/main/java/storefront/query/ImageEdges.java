/*
 * Fills an image connection selection with edges whose nodes ask for originalSrc and src. It opens
 * and closes the edges and node braces itself, so the text it adds is balanced.
 */
package storefront.query;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.shopify.buy3.Storefront.ImageConnectionQuery;
import com.shopify.buy3.Storefront.ImageConnectionQueryDefinition;

public final class ImageEdges implements ImageConnectionQueryDefinition {
   public static final ImageEdges INSTANCE = new ImageEdges();

   @Override
   public final void define(ImageConnectionQuery images) {
      images.startField("edges");
      images._queryBuilder.append('{');
      StringBuilder node = images._queryBuilder;
      GeneratedOutlineSupport.append(node, "node", '{', "originalSrc", ',');
      node.append("src").append('}');
      images._queryBuilder.append('}');
   }
}

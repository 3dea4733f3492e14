package storefront.query;

import app.shop.response.r4;
import app.shop.response.s4;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Selects originalSrc and src for each image node, for example "edges{node{originalSrc,src}}".
 */
public final class ImageEdges implements s4 {
   public static final ImageEdges INSTANCE = new ImageEdges();

   @Override
   public final void a(r4 images) {
      int unset = StorefrontManager.UNSET_VALUE;
      images.b("edges");
      images.a.append('{');
      StringBuilder node = images.a;
      d.a.a.a.a.t(node, "node", '{', "originalSrc", ',');
      node.append("src").append('}');
      images.a.append('}');
   }
}

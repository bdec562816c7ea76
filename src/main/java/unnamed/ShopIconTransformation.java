package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

/**
 * Glide transformation of the shop icon shown during a call: the whole icon fits inside its view,
 * never enlarged (Glide's CenterInside).
 */
public class ShopIconTransformation extends CenterInside {
}

package unnamed;

import android.content.Context;

/**
 * The diamond image in text; another name of {@link CenterImageSpan}.
 */
public class DiamondImageSpan extends CenterImageSpan {

    public DiamondImageSpan(Context context, int drawableRes, int verticalAlignment) {
        super(context, drawableRes, verticalAlignment);
    }
}

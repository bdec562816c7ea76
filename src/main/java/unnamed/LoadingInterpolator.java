package unnamed;

import android.view.animation.Interpolator;

/**
 * A breathing pulse for loading placeholders: there and back within each run, smooth at both ends,
 * so a repeating animation has no jump.
 */
public class LoadingInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) ((1 - Math.cos(2 * Math.PI * input)) / 2);
    }
}

package unnamed;

import com.ogaclejapan.smarttablayout.SmartTabIndicationInterpolator;

/**
 * Tab indicator movement that stretches and shrinks: in the first half of a page swipe the
 * indicator's leading edge reaches the next tab while the trailing edge stays, in the second half
 * the trailing edge follows.
 */
public class IndicatorInterpolator extends SmartTabIndicationInterpolator {

    @Override
    public float getLeftEdge(float offset) {
        return offset < 0.5f ? 0f : (offset - 0.5f) * 2f;
    }

    @Override
    public float getRightEdge(float offset) {
        return offset < 0.5f ? offset * 2f : 1f;
    }
}

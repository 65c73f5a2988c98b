/*
 * Stand-in for the discrete-scrollview library (see DiscreteScrollView): scales each card between
 * the maximum, in the centre, and the minimum, a card's width or more away, around the pivot.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {
    private Pivot.X pivotX;
    private Pivot.Y pivotY;
    private float maxScale;
    private float minScale;

    /**
     * position: the card's distance from the centre, in card widths.
     */
    public void transformItem(View item, float position) {
        pivotX.set(item);
        pivotY.set(item);
        float scale = maxScale - (maxScale - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}

/*
 * Stand-in for the discrete-scrollview library (see DiscreteScrollView): the pivot a card scales
 * around.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        CENTER;

        void set(View view) {
            view.setPivotX(view.getWidth() / 2f);
        }
    }

    public enum Y {
        BOTTOM;

        void set(View view) {
            view.setPivotY(view.getHeight());
        }
    }
}

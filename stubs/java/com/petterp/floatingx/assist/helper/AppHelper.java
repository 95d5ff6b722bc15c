// Stand-in for FloatingX (not served by Maven Central): only the members this app calls.
package com.petterp.floatingx.assist.helper;

import android.widget.FrameLayout;

import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.listener.IFxViewLifecycle;

/** Settings of the app-wide floating window; the public fields are read by FloatingX. */
public class AppHelper {
    public int layoutId;
    public IFxViewLifecycle viewLifecycle;
    public FrameLayout.LayoutParams managerParams;
    public FxGravity gravity = FxGravity.LEFT_OR_TOP;
    /** Margins kept from the window's edges, in px. */
    public float assistTop, assistBottom, assistLeft, assistRight;
    /**
     * Nothing in this stub reads this value, unlike FloatingX, which keeps the floating view this
     * far from the edges it moves along.
     */
    public float edgeOffset;
    public boolean enable;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final AppHelper helper = new AppHelper();

        public Builder setLayout(int layoutId) {
            helper.layoutId = layoutId;
            return this;
        }

        public Builder setViewLifecycle(IFxViewLifecycle lifecycle) {
            helper.viewLifecycle = lifecycle;
            return this;
        }

        public Builder setManagerParams(FrameLayout.LayoutParams params) {
            helper.managerParams = params;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder setEnableAssistDirection(float top, float bottom, float left, float right) {
            helper.assistTop = top;
            helper.assistBottom = bottom;
            helper.assistLeft = left;
            helper.assistRight = right;
            return this;
        }

        public Builder setEdgeOffset(float offset) {
            helper.edgeOffset = offset;
            return this;
        }

        public Builder enableFx() {
            helper.enable = true;
            return this;
        }

        public AppHelper build() {
            return helper;
        }
    }
}

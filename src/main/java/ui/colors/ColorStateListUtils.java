package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class ColorStateListUtils {
    public static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATES = {
        android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] SELECTED_STATES = {android.R.attr.state_selected};

    /**
     * Returns a {@link ColorStateList} derived from {@code background} with a 'selected' state and a
     * default state.
     *
     * <p>In the event of a state conflict, the current state's ripple color will be set to the
     * ripple color of the state higher on the list.
     *
     * @param background - {@link ColorStateList} the ripple colors are derived from.
     * @return {@link ColorStateList} for the ripple effect.
     */
    @NonNull
    public static ColorStateList createRippleColorStateList(ColorStateList background) {
        // The first matching state set wins, and StateSet.NOTHING matches every state, so it must
        // stay last. The selected entry uses the selected-and-pressed color, and the default entry
        // uses the pressed color.
        return new ColorStateList(
            new int[][] {SELECTED_STATES, StateSet.NOTHING},
            new int[] {
                getColorWithDoubledAlpha(background, SELECTED_PRESSED_STATES),
                getColorWithDoubledAlpha(background, PRESSED_STATES),
            });
    }

    /**
     * Returns a new color with double the alpha (at most 255) of a given color state. If the color
     * state list is null, 0 ({@link Color#TRANSPARENT}) is used instead.
     *
     * @param color the color state list for a specific state
     * @param state one of the int states in a {@link ColorStateList}
     */
    public static int getColorWithDoubledAlpha(ColorStateList color, int[] state) {
        int alpha = 0;
        if (color != null) {
            alpha = color.getColorForState(state, color.getDefaultColor());
        }
        // The local named alpha holds the whole color, and only its alpha byte is doubled. For
        // example, alpha 64 becomes 128, and alpha 200 is capped at 255. A null list gives color
        // 0, which stays 0.
        return ColorUtils.setAlphaComponent(alpha, Math.min(Color.alpha(alpha) * 2, 255));
    }
}

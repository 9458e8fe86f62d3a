/*
 * Holds the check icon and the text of one onboarding row, whose root is a LinearLayout. The
 * static bind looks both up by id under the given root, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elriren.realestate.adondevivir.R;

public final class OnboardingItemBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView onboardingCheck;
    @NonNull
    public final TextView onboardingText;

    private OnboardingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView onboardingCheck, @NonNull TextView onboardingText) {
        this.rootView = rootView;
        this.onboardingCheck = onboardingCheck;
        this.onboardingText = onboardingText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. An id not found
     * under the root yields null from findViewById, which is stored unchecked.
     */
    @NonNull
    public static OnboardingItemBinding bind(@NonNull View rootView) {
        ImageView onboardingCheck = rootView.findViewById(R.id.onboarding_check);
        TextView onboardingText = rootView.findViewById(R.id.onboarding_text);
        return new OnboardingItemBinding((LinearLayout) rootView, onboardingCheck, onboardingText);
    }
}

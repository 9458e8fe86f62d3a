/*
 * Kotlin Function0 tied to a single AskUserInfoDialog. Invoking it closes that dialog and returns
 * Unit.INSTANCE, and super(0) marks it as taking no arguments.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps an AskUserInfoDialog owner; each invoke calls dismiss().
 */
public final class ResetDialogAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoDialog owner;

    public ResetDialogAction(AskUserInfoDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}

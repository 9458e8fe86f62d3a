/*
 * Kotlin Function0 that closes the AskUserInfoFragment given at construction and returns
 * Unit.INSTANCE. It takes no arguments, as super(0) records.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds only the owner; each invoke repeats dismiss().
 */
public final class HideDialogAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoFragment owner;

    public HideDialogAction(AskUserInfoFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}

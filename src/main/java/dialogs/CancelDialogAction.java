/*
 * Zero-argument Kotlin callback bound to one AskUserInfoFragment. super(0) records its arity, and
 * invoke returns Unit.INSTANCE once the fragment has been closed.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stores the fragment owner; each invoke calls dismiss().
 */
public final class CancelDialogAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoFragment owner;

    public CancelDialogAction(AskUserInfoFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}

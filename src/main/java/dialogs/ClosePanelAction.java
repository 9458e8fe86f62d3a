/*
 * Zero-argument Kotlin callback tied to one AskUserInfoDialog. Invoking it closes that dialog and
 * returns Unit.INSTANCE, and super(0) records the zero arity.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only the owner is captured; invoking always calls dismiss().
 */
public final class ClosePanelAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoDialog owner;

    public ClosePanelAction(AskUserInfoDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}

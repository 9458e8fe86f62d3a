package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the dialog owner only; each invoke makes the identical dismiss() call.
 */
public final class DismissPanelAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final AskUserInfoDialog owner;

    public DismissPanelAction(AskUserInfoDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}

/*
 * Stateless zero-argument Kotlin callback that returns Unit without doing anything. One shared
 * INSTANCE is enough.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public static final IdleAction INSTANCE = new IdleAction();

    public IdleAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

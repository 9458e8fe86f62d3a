/*
 * Labels each contact channel (WhatsApp, call, view details, email) once for logged-in and once
 * for anonymous users, with the label getType returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum ContactAction {
    /**
     * The login state lives only in the constant's suffix and in its label.
     */
    WHATSAPP_LOGGED("Enviar Whatsapp logueado"),
    WHATSAPP_NOT_LOGGED("Enviar Whatsapp anónimo"),
    CALL_LOGGED("Realizar llamada logueado"),
    CALL_NOT_LOGGED("Realizar llamada anónimo"),
    INFO_LOGGED("Contactar Ver datos logueado"),
    INFO_NOT_LOGGED("Contactar Ver datos anónimo"),
    SEND_EMAIL_LOGGED("Contactar Enviar mail logueado"),
    SEND_EMAIL_NOT_LOGGED("Contactar Enviar mail anonimo");
    private final @NotNull String type;

    ContactAction(String type2) {
        this.type = type2;
    }

    public final @NotNull String getType() {
        return this.type;
    }
}

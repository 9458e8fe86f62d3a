/*
 * Lists the settings sections, from account data and password to legal documents and the
 * complaints book, each with the Spanish title getValue returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum SettingsSection {
    DATA("Datos"),
    CHANGE_PASSWORD("Cambiar Contarseña"),
    NOTIFICATIONS("Notificaciones"),
    TERMS_OF_USE("Términos y Condiciones de Uso"),
    TERMS_CONTRACTION("Términos y Condiciones de Contractación"),
    PRIVACY_POLICY("Política de Privacidad"),
    PERSONAL_DATA_PROTECTION("Protección de Datos Personales"),
    INQUIRY_BOOK("Libro de Reclamaciones");
    private final @NotNull String value;

    SettingsSection(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

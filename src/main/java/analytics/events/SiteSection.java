/*
 * Names app sections: the activity lists, the listing, the detail galleries and contact, the
 * detail screen and home, with getSiteSection returning each label. Activity entries share the
 * "Actividad - " prefix and detail ones start with "Ficha".
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum SiteSection {
    VISITED("Actividad - Vistos recientemente"),
    FAVORITE("Actividad - Favoritos"),
    CONTACTED("Actividad - Contactados"),
    ALERT("Actividad - Alertas"),
    DISCARDED("Actividad - Ocultos"),
    LISTING("Listado"),
    HORIZONTAL_GALLERY("Ficha - Galeria Horizontal"),
    VERTICAL_GALLERY("Ficha - Galeria Vertical"),
    CONTACT("Ficha - Contacto"),
    POSTING_DETAIL("Ficha"),
    HOME("Home");
    private final @NotNull String siteSection;

    SiteSection(String siteSection2) {
        this.siteSection = siteSection2;
    }

    public final @NotNull String getSiteSection() {
        return this.siteSection;
    }
}

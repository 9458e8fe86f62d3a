/*
 * The site_section labels of the vertical and horizontal galleries.
 */
package analytics.events

enum class GallerySection(val siteSection: String) {
    VERTICAL_GALLERY("Galeria vertical"),
    HORIZONTAL_GALLERY("Galeria horizontal")
}

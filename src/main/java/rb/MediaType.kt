package rb

/** The media tabs of a posting; the second names are the ones the detail observer uses. */
enum class MediaType {
    PHOTOS, VIDEOS, FLOOR_PLAN, MAP, STREET_VIEW, SPHERE_PHOTO;

    companion object {
        @JvmField val ADDITIONAL_INFO = PHOTOS
        @JvmField val VIDEO = VIDEOS
        @JvmField val GALLERY = SPHERE_PHOTO
    }
}

package app.posting2

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class DepthPageTransformer : ViewPager2.PageTransformer {

    /**
     * pos is the page's offset from the centre in page widths: 0 is centred, and -1 or 1 is one
     * page away.
     */
    override fun transformPage(
        view: View,
        pos: Float
    ) {
        val width = view.width

        val height = view.height
        // A NaN pos fails pos <= MAX_POS, so that page is hidden too.
        if (pos < MIN_POS || !(pos <= MAX_POS)) {
            // no mostrar lo que no está adyacente
            view.alpha = 0f
        }
        else {
            // Reduce la página según su distancia al centro, nunca por debajo de MIN_SCALE
            val scaleFactor = Math.max(MIN_SCALE, BaseLetter - Math.abs(pos))
            // Margen vertical
            val vertMargin = height * (BaseLetter - scaleFactor) / 2
            // For pos 0.1 on a 1000x2000 page, the scale is 0.9, horzMargin is 50 and vertMargin
            // is 100. That gives translationX -50 + 100 / 2 = 0 and alpha of about 0.67.
            val horzMargin = width * (BaseLetter - scaleFactor) / 2
            // Centra los slides
            view.translationX = if (pos < 0f) {
                (horzMargin - vertMargin / 2)
            }
            else {
                (-horzMargin + vertMargin / 2)
            }
            // Escala la página
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            // Alpha entre 0.5 y 1 según la escala
            view.alpha =
                (TOP_MID_SCALE + ((scaleFactor - MIN_SCALE) / SCALE_DIFFERENCE) * TOP_MID_SCALE)
        }
    }

    private companion object {

        private const val TOP_MID_SCALE = 0.5f // base y rango del alpha

        private const val MIN_SCALE = 0.85f // escala mínima (x/y)

        private const val SCALE_DIFFERENCE = 0.14999998f // 1 - MIN_SCALE, normaliza la escala para el alpha

        private const val BaseLetter = 1f // escala completa (x/y)

        private const val MIN_POS = -1f

        private const val MAX_POS = 1f
    }
}

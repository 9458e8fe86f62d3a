package dialogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Opens host.urlHelper.url with ACTION_VIEW. startActivity throws ActivityNotFoundException
 * when no app can handle it.
 */
class ExternalLinkSpan(private val host: QuestionsStateFragment) : ClickableSpan() {
    override fun onClick(view: View) {
        // Crear un Intent para abrir la URL en el navegador o una app compatible
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(host.urlHelper.url))

        host.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Personalizar el texto
        ds.isUnderlineText = false // Sin subrayar el link
        ds.setColor(Color.rgb(255, 102, 0)) // Cambiar el color del link
    }
}

package app.nav

import android.widget.ImageView
import android.widget.TextView
import com.elriren.realestate.common.vo.PriceOperationTypes
import com.elriren.realestate.common.vo.PublicationArea

// The other call forms of the view helpers, as the posting screens and cards call them.

fun loadLogo(view: ImageView, url: String?) = view.loadLogo(url)

fun setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)

fun getPostingLevel2(premier: Boolean?): String = premier.getPostingLevel2()

fun List<PriceOperationTypes>?.getOperationType(): String = getOperationType(this?.toMutableList())

fun String?.getPostingType(publicationAreas: MutableList<PublicationArea>?): String = getPostingType(this, publicationAreas)

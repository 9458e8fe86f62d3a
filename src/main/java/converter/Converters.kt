/*
 * Turns JSON text from entity columns into lists or a PostingLocation and back, using one shared
 * Moshi instance. Reading goes through toList, which returns null for a null column and otherwise
 * parses with an adapter for a List of the element class. Writing calls toJson on the same kind of
 * adapter. The to and from methods pair up by element type, so a column written by one method is
 * read back by its partner.
 */
package converter

import com.elriren.realestate.common.vo.BSREFeature
import com.elriren.realestate.common.vo.Phone
import com.elriren.realestate.common.vo.PictureSize
import com.elriren.realestate.common.vo.PostingLocation
import com.elriren.realestate.common.vo.PostingTag
import com.elriren.realestate.common.vo.PriceOperationTypes
import com.elriren.realestate.common.vo.PublicationArea
import com.elriren.realestate.common.vo.PublisherTag
import com.elriren.realestate.db.Picture
import com.elriren.realestate.db.RealEstateSubType
import com.elriren.realestate.db.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Column values of the entity fields that are lists or objects: JSON text through Moshi. A null
 * value is written as the text "null" (or as SQL NULL where the DAO asks so) and reads back as null.
 */
class Converters {

    /**
     * Builds the List<T> type at runtime because the element class is erased; for example,
     * Picture::class.java gives an adapter for List<Picture>.
     */
    fun <T> listAdapter(type: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, type))

    /**
     * A null column returns null without parsing; text that does not parse makes fromJson throw.
     */
    private fun <T> toList(type: Class<T>, json: String?): List<T>? = json?.let { listAdapter(type).fromJson(it) }

    fun toPictures(json: String?): List<Picture>? = toList(Picture::class.java, json)

    fun toVideos(json: String?): List<Video>? = toList(Video::class.java, json)

    fun toPhones(json: String?): List<Phone>? = toList(Phone::class.java, json)

    fun toStringList(json: String?): List<String>? = toList(String::class.java, json)

    /**
     * A null list stays null, so this column can hold SQL NULL.
     */
    fun fromStringList(list: List<String>?): String? = list?.let { listAdapter(String::class.java).toJson(it) }

    fun toPriceOperationTypes(json: String?): List<PriceOperationTypes>? = toList(PriceOperationTypes::class.java, json)

    /**
     * Unlike fromStringList, this method does not stop on a null list, so the result is never null
     * and the column always gets text; the other from methods that return a plain String work the
     * same way.
     */
    fun fromPriceOperationTypes(list: List<PriceOperationTypes>?): String =
        listAdapter(PriceOperationTypes::class.java).toJson(list)

    fun toFeatures(json: String?): List<BSREFeature>? = toList(BSREFeature::class.java, json)

    fun fromFeatures(list: List<BSREFeature>?): String = listAdapter(BSREFeature::class.java).toJson(list)

    fun toPostingTags(json: String?): List<PostingTag>? = toList(PostingTag::class.java, json)

    fun fromPostingTags(list: List<PostingTag>?): String = listAdapter(PostingTag::class.java).toJson(list)

    fun toPublisherTags(json: String?): List<PublisherTag>? = toList(PublisherTag::class.java, json)

    fun fromPublisherTags(list: List<PublisherTag>?): String = listAdapter(PublisherTag::class.java).toJson(list)

    fun toPictureSizes(json: String?): List<PictureSize>? = toList(PictureSize::class.java, json)

    /**
     * Like fromStringList, a null list maps to null rather than to JSON text.
     */
    fun fromPictureSizes(list: List<PictureSize>?): String? = list?.let { listAdapter(PictureSize::class.java).toJson(it) }

    fun toRealEstateSubTypes(json: String?): List<RealEstateSubType>? = toList(RealEstateSubType::class.java, json)

    fun fromRealEstateSubTypes(list: List<RealEstateSubType>?): String =
        listAdapter(RealEstateSubType::class.java).toJson(list)

    fun toPublicationAreas(json: String?): List<PublicationArea>? = toList(PublicationArea::class.java, json)

    fun fromPublicationAreas(list: List<PublicationArea>?): String = listAdapter(PublicationArea::class.java).toJson(list)

    /**
     * The single-object counterpart of toList, using the shared locationAdapter.
     */
    fun toPostingLocation(json: String?): PostingLocation? = json?.let { locationAdapter.fromJson(it) }

    fun fromPostingLocation(location: PostingLocation?): String = locationAdapter.toJson(location)

    private companion object {
        // Built once and shared by every Converters instance; KotlinJsonAdapterFactory lets Moshi
        // build adapters for Kotlin classes by reflection.
        val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        // Kept because PostingLocation is one fixed class, unlike the list adapters, which
        // listAdapter asks Moshi for on each call.
        val locationAdapter: JsonAdapter<PostingLocation> = moshi.adapter(PostingLocation::class.java)
    }
}

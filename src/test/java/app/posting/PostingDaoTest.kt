/*
 * Exercises the posting DAO of an in-memory REDb in three ways. Full postings are read back by id
 * with all their nested objects. Favourite and discarded flags are set across the posting, mini
 * and map tables, and each setter reports how many rows it changed. Mini and map listings are
 * paged per search tag, ordered by page, and cleared either by tag or altogether. Writes run on a
 * single-thread executor and are awaited. Reads arrive as LiveData or paged lists, which the
 * helpers drain by idling the main looper.
 */
package app.posting

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.Room
import com.elriren.realestate.common.vo.*
import com.elriren.realestate.db.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PostingDaoTest {
    // built as the app builds it: main-thread reads allowed, writes on the disk executor
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), REDb::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.postingDao()
    private val diskIO = Executors.newSingleThreadExecutor()

    @After
    fun close() {
        diskIO.shutdown()
        db.close()
    }

    /**
     * Blocks until the write finishes on diskIO and returns its result, such as an update count.
     * An exception thrown by the write comes out of get() wrapped in an ExecutionException.
     */
    private fun <T> onDisk(write: () -> T): T = diskIO.submit(write).get()

    private fun <T> LiveData<T>.await(): T? {
        // NONE means nothing has arrived yet. A delivered null, as for an id that is not stored,
        // therefore also ends the wait.
        var value: Any? = NONE
        val observer = Observer<T> { value = it }
        observeForever(observer)
        // Each of the 500 rounds idles the main looper and then sleeps 5 ms. That gives the query
        // about 2.5 s to deliver before the wait fails with no value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value !== NONE) {
                // Removing the observer once a value arrives stops it from keeping the LiveData
                // active into later calls.
                removeObserver(observer)
                @Suppress("UNCHECKED_CAST") return value as T?
            }
            Thread.sleep(5)
        }
        error("no value")
    }

    // paged as the view models page them: LiveData of a PagedList, scrolled to its end
    private fun <T : Any> DataSource.Factory<Int, T>.items(): List<T> {
        // With pages of 2 and no placeholders, size counts only loaded rows. The inline fetch
        // executor runs page loads on the calling thread.
        val config = PagedList.Config.Builder().setPageSize(2).setEnablePlaceholders(false).build()
        val list = LivePagedListBuilder(this, config).setFetchExecutor { it.run() }.build().await()!!
        do {
            val size = list.size
            // Asking for the last item requests the next page. The loop stops after a pass that
            // adds no rows, so the whole result is loaded, and an empty list stops after one pass.
            if (size > 0) list.loadAround(size - 1)
            shadowOf(Looper.getMainLooper()).idle()
        } while (list.size > size)
        return list.toList()
    }

    /**
     * These nested values are shared by every stored row, so equality checks compare full object
     * graphs.
     */
    private val metadata = LocaleMetadata(Translation("Casas", "Casa"))
    private val publisher = Publisher(true, PublisherType("2", LocaleMetadata(Translation(null, "Inmobiliaria"))),
        listOf(PublisherTag("t1", "Top")), listOf(PictureSize("https://img.example/logo.png")), null)
    private val publication = Publication("2024-01-02", null, false,
        PublicationPlan("Destacado", listOf(PublicationArea("HIGHLIGHTED")), "9"))
    private val type = RealEstateType("1", metadata, RealEstateTypeCategory("c1", "Residencial", null),
        listOf(RealEstateSubType("11", null)))
    private val prices = listOf(PriceOperationTypes(PriceOperationTypes.OperationType("1", "Venta"),
        listOf(Price("250000", "USD"))))
    private val picture = Picture("p1", 1, listOf(PictureSize("https://img.example/p1.jpg", "720x532")),
        MultimediaType("2", LocaleMetadata(Translation("Fotos", "Foto"))))
    private val location = PostingLocation(
        PostingLocation.Location("V1-C-4", "Palermo", PostingLocation.Location("V1-B-1", "Capital Federal")),
        PostingGeolocation("EXACT", Geolocation(-58.42, -34.58)), PostingLocation.Address("Gorriti 4800"))

    /**
     * Every nested group is filled, so the round trip checks each of them; only the id and the
     * path built from it change.
     */
    private fun posting(id: String) = BSREPosting(id,
        BSREContactInfo("Inmobiliaria Sur", listOf("ventas@sur.example"), listOf(Phone("+54 11 5555 0101", "WHATSAPP"))),
        listOf(picture), listOf(Video("v1", "https://video.example/v1", MultimediaType("1", null))), publisher,
        "Luminosa", "Casa con jardín", type, PostingTypeEntity("PROPERTY", null), prices, "/propiedades/$id",
        publication, listOf("ONLINE"), listOf(BSREFeature(BSREFeature.FeatureType("CFT2"), "4")),
        listOf(DevelopmentUnit("u1", "https://img.example/u1.jpg", "Depto", "USD 90.000", "45 m²", "2", "1", "0")),
        location, ParentProject("900"), listOf(PostingTag(5, "Visto")), "AB-12", false, false, "3", "45 - 80 m²")

    /**
     * The search tag and page come last. The paging queries below filter by the tag and order by
     * the page.
     */
    private fun mini(id: String, search: String, page: Int) = PostingMini(id, "Luminosa", null, RealEstateSubType("11", metadata),
        type, null, null, "2 - 3", null, null, "Casa $id", listOf(PostingTag(1)), prices, location,
        null, emptyList(), "/propiedades/$id", null, publisher, publication, PostingTypeEntity("PROPERTY", metadata),
        null, false, false, true, listOf(picture), null, null, search, page)

    private fun miniMap(id: String, search: String, page: Int) = PostingMiniForMap(id, "Casa $id", null, null, null, null,
        null, null, false, prices, "Gorriti 4800", null, null, picture, PostingGeolocation("EXACT", Geolocation(-58.42, -34.58)),
        null, publication, search, page)

    @Test
    fun postingIsReadBackByIdWithItsNestedFields() {
        val stored = posting("4711")
        onDisk { dao.insertPosting(stored) }

        // Equality holds between the stored object and a different instance read back, so every
        // nested field compares by value. An unknown id delivers null rather than an error.
        assertEquals(stored, dao.findPosting("4711").await())
        assertNull(dao.findPosting("4712").await())

        // the three groups left out come back null, not as empty objects
        val bare = BSREPosting("4713", null, null, null, Publisher(null, null, null, null, true), null, null, null,
            null, null, null, null, null, null, null, null, null, null, null)
        onDisk { dao.insertPosting(bare) }
        assertEquals(bare, dao.findPosting("4713").await())
    }

    @Test
    fun favouriteAndDiscardedFlagsAreSetAndCounted() {
        onDisk {
            dao.insertPosting(posting("1"))
            dao.insertMinis(listOf(mini("1", "A", 0), mini("2", "A", 0), mini("1", "B", 0)))
            dao.insertMiniMaps(listOf(miniMap("1", "A", 0)))
        }

        // Each setter returns the number of rows it changed.
        assertEquals(1, onDisk { dao.setPostingFavorite("1", true) })
        assertEquals(1, onDisk { dao.setPostingDiscarded("1", true) })
        // Mini 1 is stored under both search A and search B, so two rows change. An unknown id
        // changes no rows and raises nothing.
        assertEquals(2, onDisk { dao.setMiniFavorite("1", true) })
        assertEquals(1, onDisk { dao.setMiniDiscarded("2", true) })
        assertEquals(1, onDisk { dao.setMiniMapFavorite("1", true) })
        assertEquals(0, onDisk { dao.setMiniFavorite("9", true) })

        val posting = dao.findPosting("1").await()!!
        assertEquals(true to true, posting.favorite to posting.discarded)
        // The boolean selects which flag value to match: true lists mini 1 and false lists mini 2
        // for search A.
        assertEquals(listOf("1"), dao.pageFavoriteMinis("A", true).items().map { it.id })
        assertEquals(listOf("2"), dao.pageFavoriteMinis("A", false).items().map { it.id })
        assertEquals(listOf("2"), dao.pageDiscardedMinis("A", true).items().map { it.id })
        // The B row of mini 1 was flagged by the same call, so it appears as well.
        assertEquals(1, dao.pageFavoriteMinis("B", true).items().size)
        assertEquals(true, dao.pageMiniMapsBySearch("A").items().single().favorite)
    }

    @Test
    fun minisOfOneSearchArePagedInOrderAndClearedBySearchTag() {
        // The rows are inserted out of page order and mixed with search B, so the query must both
        // filter and sort. Search A comes back as a, b, c, e for pages 0 to 3.
        val pages = listOf(mini("c", "A", 2), mini("a", "A", 0), mini("d", "B", 0), mini("b", "A", 1), mini("e", "A", 3))
        onDisk {
            dao.insertMinis(pages)
            dao.insertMiniMaps(listOf(miniMap("b", "A", 1), miniMap("a", "A", 0), miniMap("d", "B", 0)))
        }

        assertEquals(pages.filter { it.search == "A" }.sortedBy { it.page }, dao.pageMinisBySearch("A").items())
        assertEquals(listOf(miniMap("a", "A", 0), miniMap("b", "A", 1)), dao.pageMiniMapsBySearch("A").items())

        onDisk {
            // Deleting by tag leaves the B rows in both tables.
            dao.deleteMiniBySearch("A")
            dao.deleteMiniMapsBySearch("A")
        }
        assertEquals(emptyList<PostingMini>(), dao.pageMinisBySearch("A").items())
        assertEquals(listOf("d"), dao.pageMinisBySearch("B").items().map { it.id })
        assertEquals(listOf("d"), dao.pageMiniMapsBySearch("B").items().map { it.id })

        onDisk {
            // The clear calls remove every row, whatever its tag.
            dao.clearMinis()
            dao.clearMiniMaps()
        }
        assertEquals(0, dao.pageMinisBySearch("B").items().size + dao.pageMiniMapsBySearch("B").items().size)
    }

    private companion object {
        /**
         * A private object that no delivered LiveData value can be identical to.
         */
        val NONE = Any()
    }
}

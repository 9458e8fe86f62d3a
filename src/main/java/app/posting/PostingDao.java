package app.posting;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.elriren.realestate.db.BSREPosting;
import com.elriren.realestate.db.PostingMini;
import com.elriren.realestate.db.PostingMiniForMap;

import java.util.List;

/**
 * The posting cache: full postings by id, and the lighter rows of search results (list and map)
 * tagged with their search and page. Writes must run off the main thread.
 */
public interface PostingDao {
    LiveData<BSREPosting> findPosting(String id);

    void insertPosting(BSREPosting posting);

    void insertMinis(List<PostingMini> minis);

    void insertMiniMaps(List<PostingMiniForMap> minis);

    int setMiniFavorite(String id, boolean favorite);

    int setMiniMapFavorite(String id, boolean favorite);

    int setPostingFavorite(String id, boolean favorite);

    int setMiniDiscarded(String id, boolean discarded);

    int setPostingDiscarded(String id, boolean discarded);

    void clearMinis();

    void clearMiniMaps();

    void deleteMiniBySearch(String search);

    void deleteMiniMapsBySearch(String search);

    DataSource.Factory<Integer, PostingMini> pageMinisBySearch(String search);

    DataSource.Factory<Integer, PostingMini> pageFavoriteMinis(String search, boolean favorite);

    DataSource.Factory<Integer, PostingMini> pageDiscardedMinis(String search, boolean discarded);

    DataSource.Factory<Integer, PostingMiniForMap> pageMiniMapsBySearch(String search);
}

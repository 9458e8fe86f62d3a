package paging

import androidx.paging.PagedList
import com.elriren.realestate.db.PostingMini

/** A paged list of cached postings (favourites, contacted, viewed, an alert's results) for the adapters. */
typealias PostingPage = PagedList<PostingMini>

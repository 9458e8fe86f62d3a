/*
 * Applies LiveData updates to PostingGalleryFragment's views, and `type` decides what the value
 * is. Type 0 receives a Resource of BSREPosting. It refreshes the picture adapter, the chevron
 * arrows, the like and discard icons, a contacted or viewed badge and the reserved label, and last
 * it hides controls for offline postings. Any other type receives a ResultStatus. When that status
 * is FORBIDDEN, it shows a dialog that can lead to the discarded listing and then clears the
 * source LiveData.
 */
package app.posting2

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.MultimediaType

import app.nav.FragmentUtils
import app.nav.getPostingLevel2
import app.nav.getPostingType
import app.nav.showErrorDialog
import app.network.result.Resource
import app.network.result.ResultStatus

class PostingObserver(private val fragment: PostingGalleryFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val fragment = fragment
                // A null value makes this cast throw, unlike the nullable cast used in the other
                // branch.
                val r = it as Resource<BSREPosting>
                val item = r.data
                with(fragment.listPicturesAdapter) {
                    submitPictures(
                        item?.pictures,
                        item?.id,
                        getPostingType(item?.postingType?.name, item?.publication?.plan?.areas) ?: "",
                        fragment.postingId ?: "",
                        getPostingLevel2(item?.publisher?.premier) ?: "",
                        fragment.source ?: "",
                        fragment.listingType ?: ""
                    )
                }
                // pageCount drives the chevron alphas. With 3 pictures the right arrow gets 1.0
                // and the left 0.2, since the gallery starts at the first page. With 0 or 1
                // picture both arrows get 0.2.
                fragment.pageCount = r.data?.pictures?.size ?: 0
                fragment.imgChevronRight.alpha = if (fragment.pageCount > 1) 1.0f else 0.2f
                fragment.imgChevronLeft.alpha = 0.2f
                if (fragment.pageCount != 0) {
                    // Type of the first picture; read but not used
                    val firstMultimediaType: MultimediaType? = r.data?.pictures!![0].multimediaType
                }
                // The icons change only when FragmentUtils.isReady returns true for the fragment;
                // otherwise the previous backgrounds stay.
                if (FragmentUtils.isReady(fragment)) {
                    fragment.btnLike.setBackgroundResource(
                        if (item?.favorite == true) R.drawable.icn_heart_on else R.drawable.icn_heart_off
                    )
                    fragment.btnDiscarded.setBackgroundResource(
                        if (item?.discarded == true) R.drawable.icn_discarded_on else R.drawable.icn_discarded_off
                    )
                }

                // Tag typeId 3 takes priority over typeId 5. A posting with both shows the
                // contacted badge, and a posting with neither has the badge hidden.
                val contacted = item?.tags?.firstOrNull { r -> r.typeId == 3 }
                when (contacted != null) {
                    true -> {
                        fragment.textViewStatusContact.text =
                            fragment.getString(R.string.listing_contacted)
                        fragment.textViewStatusContact.setBackgroundResource(R.drawable.bkg_status_contactado)
                        fragment.textViewStatusContact.isVisible = true
                    }
                    false -> {
                        val seen = item?.tags?.firstOrNull { r -> r.typeId == 5 }
                        when (seen != null) {
                            true -> {
                                fragment.textViewStatusContact.text = fragment.getString(R.string.listing_viewed)
                                fragment.textViewStatusContact.setBackgroundResource(R.drawable.bkg_status_visto)
                                fragment.textViewStatusContact.isVisible = true
                            }
                            false -> fragment.textViewStatusContact.isVisible = false
                        }
                    }
                }

                // The reserved label depends only on a tag with typeId 1, independent of the
                // contact badge.
                val isReserved = item?.tags?.firstOrNull { r -> r.typeId == 1 } != null
                fragment.txtViewReservado.isVisible = isReserved
                fragment.textViewPostingDevelopment.isGone = true

                // This block runs last, so it overrides the visibility set above. An OFFLINE
                // status hides the like and discard buttons, both labels and both chevrons.
                val isOffline = item?.statuses?.find { type -> type == "OFFLINE" } != null
                when (isOffline) {
                    true -> {
                        fragment.btnDiscarded.isGone = true
                        fragment.btnLike.isGone = true
                        fragment.textViewStatusContact.isGone = true
                        fragment.txtViewReservado.isGone = true
                        fragment.imgChevronRight.isGone = true
                        fragment.imgChevronLeft.isGone = true
                        fragment.textViewPostingDevelopment.isGone = true
                    }
                    false -> {}
                }
            }
            else -> {
                val fragment = fragment
                val r = it as ResultStatus?
                when (r?.name == ResultStatus.FORBIDDEN.name) {
                    true -> {
                        fragment.showErrorDialog(
                            title = fragment.getString(R.string.discarded_error_title),
                            message = fragment.getString(R.string.discarded_error_message),
                            messageButtton = R.string.close,
                            secondaryOption = {},
                            textButton = R.string.discarded_error_to_discarded,
                            primaryOptionList = {
                                fragment.navigateToSecondListingOption(PostingSecondListOption.DESCARTADOS)
                            }
                        )
                        // Resetting the LiveData to null means a later delivery of the held value
                        // reaches the false branch instead of showing the dialog again.
                        fragment.discardedPostingsViewModel.discardedPosting.postValue(null)
                    }
                    false -> {}
                }
            }
        }
    }
}

/*
 * Shows one picture as a full-screen page in a zoomable PhotoView, or an empty-state image when
 * there is no picture URL. The constructor stores the picture and the size flag in the arguments
 * bundle, and the getters read them back each time they are used. onCreateView builds the binding
 * by hand from the inflated layout and must run before onViewCreated, which loads the image
 * through Glide into binding.photoView.
 */
package app.posting2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.databinding.FragmentFullScreenSlideBinding
import base.BaseFragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView

import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.Picture

class PhotoSlideFragment : BaseFragment {

    /**
     * Set only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentFullScreenSlideBinding

    // Kept in the arguments, so the page shows its picture again when it is recreated.
    private val picture: Picture? get() = arguments?.getSerializable("picture") as Picture?

    private val preferSizedImage: Boolean get() = requireArguments().getBoolean("preferSizedImage")

    constructor(

        picture: Picture?,

        preferSizedImage: Boolean,
    ) : super() {
        // Both values go into the arguments, so an instance made with the no-argument form after
        // recreation still finds them through the getters.
        arguments = bundleOf("picture" to picture, "preferSizedImage" to preferSizedImage)
    }

    /** The form the fragment manager recreates the page with after a rotation. */
    constructor() : super()

    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?,

        ): View {
        // Inflated without a parent, so layout params declared on the layout's root are not
        // applied here.
        val v = inflater.inflate(
            R.layout.fragment_full_screen_slide_page,

            null,

            false
        )

        // Busca cada vista requerida del layout; si falta alguna, informa su id
        var missingId = R.id.imgEmpty
        // missingId is set before each lookup, so the exception below names the first required
        // view that is missing; if imgEmpty is found but photoView is not, it names photoView.
        val imgEmpty = v.findViewById<View>(R.id.imgEmpty) as ImageView?
        if (imgEmpty != null) {
            missingId = R.id.photoView
            val photoView = v.findViewById<View>(R.id.photoView) as PhotoView?
            if (photoView != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                val root = v as ConstraintLayout
                binding = FragmentFullScreenSlideBinding(root, imgEmpty, photoView)

                return root
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(

        view: View,

        savedInstanceState: Bundle?,

        ) {
        val picture = picture
        // A null picture or a null imageUrl shows the empty-state image and starts no load.
        if (picture?.imageUrl() != null) {
            val requestManager = com.bumptech.glide.Glide.with(
                requireContext()
            )
            // With preferSizedImage, only the first size's URL is used, with "wxh" removed. If
            // sizes is null or empty, url falls back to imageUrl().
            val url = if (preferSizedImage) {
                picture.sizes?.getOrNull(0)?.url?.replace("wxh", "") ?: picture.imageUrl()
            } else {
                picture.imageUrl()
            }
            val request = requestManager.`as`(
                Drawable::class.java
            )
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
            // The placeholder shows until Glide delivers the drawable, which then cross-fades in.
            request.apply(

                RequestOptions().placeholder(
                    R.drawable.placeholder
                )
            ).into(


                binding.photoView
            )
        } else {
            // Only made visible here; no branch in this class hides it again.
            binding.imgEmpty.visibility = View.VISIBLE
        }
    }
}

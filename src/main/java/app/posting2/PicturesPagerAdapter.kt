package app.posting2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elriren.realestate.db.Picture

/** The full-screen photo pager: one PhotoSlideFragment per picture. */
class PicturesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, var pictures: List<Picture>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = pictures.size

    override fun createFragment(position: Int): Fragment = PhotoSlideFragment(pictures[position], true)

    // Pictures replaced by notifyDataSetChanged get new pages instead of the cached ones.
    override fun getItemId(position: Int) = pictures[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = pictures.any { it.hashCode().toLong() == itemId }
}

/*
 * Supplies ViewPager pages from a list of tutorial models, each showing an image, title and
 * description, plus a login button that calls the shared onButtonClick callback. Pages are
 * inflated when the pager asks for them and added to the container. The page view itself is
 * returned as the key object, so isViewFromObject compares by equality and destroyItem removes
 * that same view.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.databinding.TutorialLayoutBinding
import com.zentatra.medace.model.TutorialModel

class TutorialPagerAdapter(val context: Context, val tutorialsList: List<TutorialModel>?, val onButtonClick: () -> Any?) : PagerAdapter() {

    override fun getCount(): Int {
        // A null list throws here, so the list must be set before the pager first asks for its
        // count.
        return tutorialsList!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.tutorial_layout, container, false)

        val rootView = TutorialLayoutBinding.bind(view)

        rootView.ivImage.load(tutorialsList!![position].image)
        rootView.tvTitle.text = tutorialsList?.get(position)?.title
        rootView.tvDescription.text = tutorialsList?.get(position)?.description
        rootView.tvLogin.setOnClickListener {
            onButtonClick()
        }

        container.addView(rootView.root)
        return rootView.root
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

}

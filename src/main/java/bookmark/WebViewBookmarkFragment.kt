/*
 * Abstract base for BaseFragment screens that show a bookmark toggle in the options menu. Its
 * state is the bookmark id held in the WebViewFragmentArgs navigation arguments. onCreateMenu
 * keeps the menu and sets the icon from whether an id is stored. Tapping the item does one of two
 * things. With no stored id it builds a CreateBookmarkRequest and launches createBookmark in the
 * WebViewModel's scope. With an id it asks for confirmation and then calls deleteBookmarkID.
 * Subclasses supply onBookmarkCreating, while BookmarkResponseCallback uses optionsMenu,
 * bookmarkState and updateBookmarkIcon to refresh the screen when a call returns.
 */
package bookmark

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.ui.webview.WebViewModel
import app.dialog.DialogHelper
import kotlinx.coroutines.launch
import utils.ProductUtils
import app.webview2.WebViewFragmentArgs

/*
 * Add bookmark support in [BaseFragment] subclasses
 */
internal abstract class WebViewBookmarkFragment<VB : ViewBinding> : BaseFragment<VB>(),
    MenuProvider {

    /**
     * The field is null until onCreateMenu runs, and callers must handle that.
     */
    var optionsMenu: Menu? = null

    /**
     * The cross icon is always returned, whatever defaultIcon is passed.
     */
    final override fun getIconRes(defaultIcon: Int): Int {
        return R.drawable.ic_cross_navigation
    }

    /**
     * The base class gets the same WebViewModel instance that the bookmark calls use.
     */
    override fun getViewModel(): BaseViewModel = webViewModel

    /**
     * Both the icon choice and the create/delete choice read webArgs.bookmarkId from here, and the
     * response callback writes to it.
     */
    val bookmarkState by navArgs<WebViewFragmentArgs>()

    val webViewModel: WebViewModel by viewModels()

    abstract fun onBookmarkCreating()

    final override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        optionsMenu = menu
        menuInflater.inflate(R.menu.bookmark_menu, menu)
        val item = menu.findItem(R.id.menu_bookmark)
        // The icon is set as soon as the menu exists, so it matches the stored id from the start.
        updateBookmarkIcon(item)
    }

    fun updateBookmarkIcon(item: MenuItem) {
        // A null or empty id shows the outlined icon, and any other value shows the filled one.
        item.icon = if (bookmarkState.webArgs.bookmarkId.isNullOrEmpty())
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_bookmark_border)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_bookmark_filled)
    }

    final override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // It returns true only for the bookmark item, which marks that click as consumed. Every
        // other item gets false.
        return when (menuItem.itemId) {
            R.id.menu_bookmark -> {
                if (bookmarkState.webArgs.bookmarkId.isNullOrEmpty()) {
                    val model = webViewModel
                    // The product code comes from the product chosen in the view model's
                    // prefsUtils. The other fields are copied from the navigation args.
                    val bookmarkRequest = CreateBookmarkRequest(
                        blockId = bookmarkState.webArgs.blockId,
                        type = bookmarkState.webArgs.bookmarkType,
                        courseId = bookmarkState.webArgs.courseId,
                        section = bookmarkState.webArgs.section,
                        productCode = ProductUtils
                            .getChosenProduct(webViewModel.prefsUtils)
                            .productId,
                        sblockId = bookmarkState.webArgs.sBlockId,
                    )
                    // The request runs in the view model's coroutine scope, not a view-bound
                    // scope.
                    model.viewModelScope.launch {
                        model.createBookmark(bookmarkRequest)
                    }
                } else DialogHelper.showConfirmDialog(
                    requireContext(),
                    getString(R.string.yes),
                    getString(R.string.no),
                    getString(R.string.are_you_sure_you_want_unmark_the_chapter),
                    {
                        webViewModel.apply {
                            // In this branch the id is known to be non-null and non-empty, so
                            // toString passes the stored id itself.
                            deleteBookmarkID(bookmarkState.webArgs.bookmarkId.toString())
                        }

                    }, {})
                true
            }

            else -> false
        }
    }

}

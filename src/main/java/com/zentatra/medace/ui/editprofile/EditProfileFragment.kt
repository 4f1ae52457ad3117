/*
 * The user's profile screen, which opens read-only and switches to editing from a toolbar menu
 * item. onViewCreated sets the toolbar, disables the name field and registers this fragment as a
 * menu provider bound to the view lifecycle. onCreateMenu reuses the filter menu, relabelling its
 * item as "Edit" with no icon. Choosing that item shows the save, cancel and camera controls,
 * enables the name field in an outlined box, retitles the toolbar and hides the item.
 */
package com.zentatra.medace.ui.editprofile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.ui.base.BaseViewModel
import base.ViewBindingInflater
import com.google.android.material.textfield.TextInputLayout
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.EditProfileBinding
import app.editprofile.EditProfileBindingInflater
import app.editprofile.HiltBindingEditProfileFragment
import app.listeners2.ClickDispatcher
import utils.show

@AndroidEntryPoint
class EditProfileFragment : HiltBindingEditProfileFragment<EditProfileBinding>(),
    MenuProvider {

    override val bindingInflater: ViewBindingInflater<EditProfileBinding>
        get() = EditProfileBindingInflater

    override fun initViews() {}

    /**
     * The screen has no view model.
     */
    override fun getViewModel(): BaseViewModel? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.profile),"")
        setToolbarBackButton(true)
        // The menu is added only while the view is resumed and removed when it drops below that
        // state or the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The name stays read-only until the edit item is chosen.
        binding.etName.isEnabled = false
        binding.ivCamera.setOnClickListener(
            ClickDispatcher(this))

        updateStatusBar(R.id.editProfileFragment)
    }

    /**
     * Set each time onCreateMenu runs; reading it before that throws.
     */
    private lateinit var editProfileMenu : Menu

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

        editProfileMenu = menu
        menuInflater.inflate(R.menu.filter_menu ,menu)
        // The filter menu's item serves as the edit action, shown as text only.
        editProfileMenu.findItem(R.id.menu_filter).apply {
            title = getString(R.string.edit)
            icon = null
        }

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId)
        {
            R.id.menu_filter->{
                binding.btnCancel.show()
                binding.btnSave.show()
                binding.view.show()
                binding.ivCamera.show()
                binding.etName.isEnabled = true
                binding.tilName.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                setToolbarTitle(getString(R.string.edit_profile),"")
                // Hidden so edit mode cannot be entered twice; nothing here shows it again.
                menuItem.isVisible = false
                return true
            }


        }

        // Other menu items are left to other handlers.
        return false

    }
}

/*
 * Lists the dissections of one region or module, named by the title in the navigation arguments,
 * in a vertical list backed by DissectionVideoDetailsViewModel. onListsReady attaches the receiver
 * to displayTitle and then writes the title into titleData, which starts the load through
 * displayTitle's switchMap. Each result comes back through onValueChanged, which unwraps it and
 * hands the list on or shows the error. Tapping a card logs an analytics event, then offers the
 * upgrade plans for a locked dissection or opens its details screen.
 */
package com.zentatra.medace.ui.dissection

import app.ui.adapters.BindingViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import app.callbacks.FragmentCallback
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemDissectionBinding
import app.dialog.DialogHelper
import app.dissection.ActionOpenDissectionVideoDetails
import app.dissection.DissectionVideoModulesFragmentArgs
import app.dissection.HiltDissectionVideoModulesFragment as HiltBindingListFragment
import events.EventObserver
import app.dissection2.DissectionHolder
import filters.ViewUtils

@AndroidEntryPoint
class DissectionVideoModulesFragment :
    HiltBindingListFragment<String, ItemDissectionBinding, Dissection, ItemDissectionBinding>(), FragmentCallback.Receiver {

    /** The region's dissections (a Resource of their list, maybe in a OnceValue): the list shows them. */
    override fun onValueChanged(value: Any?) {
        // A OnceValue is unwrapped with take() first; anything that is not then a Resource is
        // ignored.
        val resource = (if (value is api.OnceValue<*>) value.take() else value) as? data.resource.Resource<*> ?: return
        when (resource.status) {
            // Null data becomes an empty list and null entries are dropped, so the list never
            // receives nulls.
            data.resource.ResultStatus.SUCCESS ->
                app.ui.base.CallbackDispatcher(this, 9).invoke((resource.data as? List<*>).orEmpty().filterNotNull())
            // Error statuses show the Resource's message; any other status, such as loading,
            // changes nothing.
            data.resource.ResultStatus.ERROR -> showError(null, resource.message)
            else -> Unit
        }
    }


    override fun getViewModel(): BaseViewModel = viewModelLazy
    /**
     * The view model is scoped to this fragment, so its LiveData lives as long as this screen.
     */
    private val viewModelLazy by viewModels<DissectionVideoDetailsViewModel>()
    private val navArgs by navArgs<DissectionVideoModulesFragmentArgs>()

    /**
     * There is no horizontal list, so horizontal clicks never arrive in practice.
     */
    override fun getHorizontalSource(): BindingViewHolder? {
        return null
    }

    override fun getVerticalSource(): BindingViewHolder {
        return DissectionHolder(ItemDissectionBinding.inflate(LayoutInflater.from(requireContext())))
    }

    override fun onHorizontalItemClick(position: Int, item: String) {
        item as String
    }

    override fun onListsReady() {

        // Observed with the view lifecycle, so results stop reaching onValueChanged once the view
        // is destroyed.
        viewModelLazy.displayTitle.observe(viewLifecycleOwner, FragmentCallback(this).observer)

        viewModelLazy.eventData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {


        })

        // A missing title becomes an empty string rather than null before it reaches the
        // switchMap.
        viewModelLazy.titleData.value = navArgs.dissectionItem.title ?: ""


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarBackButton(true)
        setToolbarTitle(navArgs.dissectionItem.title ?: "", "")
    }

    override fun onVerticalItemClick(position: Int, item: Dissection) {
        val dissectionVideo = item as Dissection
       val vid= Pair("dissection_video_title",dissectionVideo.title)
       trackEvent("dissection_video_card_tapped",hashMapOf(Pair("dissection_video_card_source","dissection_video_all_repo"),vid))
        // Only an explicit true locks the card; a null isLock opens the details like an unlocked
        // one.
        if (dissectionVideo.isLock==true){
            // The cancel button's action is empty, so declining only closes the dialog.
            DialogHelper.showConfirmDialog(
                requireContext(),
                getString(R.string.upgrade_now),
                getString(R.string.cancel),
                getString(R.string.this_content_is_available_only_for_pro_users),
                {
                    ViewUtils.openUpgradePlans(this)
                },
                {

                },
            )

        }else{
        ViewUtils.navigate(
            this,
            ActionOpenDissectionVideoDetails(dissectionVideo)
        )
        }
    }
}

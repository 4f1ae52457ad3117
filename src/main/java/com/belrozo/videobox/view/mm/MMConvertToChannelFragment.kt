/*
 * Converts a group chat into a channel under a name the user types. show() opens it through
 * SimpleActivity with the group id in its arguments. onViewCreated binds the views and listeners;
 * onActivityCreated then creates the view model, hands it the id and observes the group name,
 * display name and result event. The convert button sends the trimmed name to the view model,
 * whose result event shows a waiting dialog, finishes with RESULT_OK, or reports an error.
 */
package com.belrozo.videobox.view.mm

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.repository.other.Status
import com.belrozo.videobox.viewmodel.MMConvertToChannelViewModel
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.BundleUtil
import us.zoom.proguard.KeyboardUtil
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.WaitingDialog
import us.zoom.uicommon.utils.ZmSnackbarUtils
import us.zoom.videomeetings.R

class MMConvertToChannelFragment : BaseDialogFragment() {

    /**
     * lateinit views are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var warningMessageTextView: TextView

    private lateinit var btnBack: ImageButton
    private lateinit var btnConvert: Button
    private lateinit var editChatTopic: EditText
    private lateinit var clearAllButton: ImageButton

    /**
     * Null while no waiting dialog is open; showWaitingDialog replaces it and SUCCESS or ERROR
     * dismiss it.
     */
    private var progressDialog: WaitingDialog? = null

    private lateinit var viewModel: MMConvertToChannelViewModel

    companion object {
        private const val ARG_GROUP_JID = "com.belrozo.videobox.view.mm.groupJid"

        fun show(fragment: Fragment, groupId : String?, requestCode: Int) {
            // A null or blank id opens nothing, and onActivityCreated repeats the same check.
            if (groupId.isNullOrBlank()) {
                return
            }
            val bundle = BundleUtil.createBundle(ARG_GROUP_JID,groupId)
            SimpleActivity.a(fragment, MMConvertToChannelFragment::class.java.name, bundle, requestCode, false,1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zm_mm_convert_to_channel_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(MMConvertToChannelViewModel::class.java)

        val groupId = arguments?.getString(ARG_GROUP_JID)
        // Without a usable id the screen closes at once, before any observer is registered.
        if (groupId.isNullOrBlank()) {
            finishFragment(true)
            return
        }
        viewModel.setGroupId(groupId)

        // The fragment calls onActivityCreated after onViewCreated, so the lateinit views these
        // observers write to are already bound.
        viewModel.groupNameLiveData.observe(viewLifecycleOwner) {
            groupName ->
            if (groupName != null)
                //将群名填充到警告信息里并展示
                warningMessageTextView.text = getString(R.string.zm_convert_to_channel_warn_msg_312009, groupName)
        }

        viewModel.displayNameLiveData.observe(viewLifecycleOwner) {
            displayName ->
            if (displayName != null)
                // setText fires afterTextChanged, so a non-blank display name also enables the
                // convert button.
                editChatTopic.setText(displayName)
        }

        viewModel.resultEvent.observe(viewLifecycleOwner) {
            //result flag is consumed once
            val result = it.contentIfNotHandled ?: return@observe

            when (result.status) {
                Status.LOADING -> showWaitingDialog()
                Status.SUCCESS -> {
                    progressDialog?.dismiss()
                    finishFragment(Activity.RESULT_OK)
                }
                Status.ERROR -> {
                    progressDialog?.dismiss()
                    try {
                        // A null errorCode maps to null and falls to showUnknownError.
                        when (result.errorCode?.toInt()) {
                            10 ->
                                ToastUtils.showToast(R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG)
                            57,
                            55 ->
                                ToastUtils.showToast(R.string.zm_mm_msg_change_group_topic_failed_383011, Toast.LENGTH_LONG)
                            R.string.zm_mm_create_same_group_name_error_59554 ->
                                ToastUtils.showToast(R.string.zm_mm_create_same_group_name_error_59554, Toast.LENGTH_LONG)
                            else ->
                                showUnknownError()
                        }

                    } catch (ex: Exception) {
                        // Any exception thrown while mapping the error code falls back to the
                        // generic error snackbar.
                        showUnknownError()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //using for warming and caution
        warningMessageTextView = view.findViewById<TextView>(R.id.descText)!!

        btnBack = view.findViewById<ImageButton>(R.id.btnBack)!!
        btnConvert = view.findViewById<Button>(R.id.btnConvert)!!
        editChatTopic = view.findViewById<EditText>(R.id.editChatTopic)!!
        clearAllButton = view.findViewById<ImageButton>(R.id.clearAllButton)!!

        // Stays disabled until afterTextChanged sees non-blank text.
        btnConvert.isEnabled = false

        setupListeners()
    }

    private fun setupListeners() {
        btnBack.setOnClickListener { finishFragment(true) }

        editChatTopic.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Enabled only for text that is non-blank after trimming, while the clear button
                // shows for any non-empty text; "  " leaves convert disabled but the clear button
                // visible.
                btnConvert.isEnabled = (s != null && s.toString().trim().isNotEmpty())

                if (s != null && s.toString().isNotEmpty()) {
                    clearAllButton.visibility = View.VISIBLE
                } else {
                    clearAllButton.visibility = View.GONE
                }
            }
        })

        btnConvert.setOnClickListener {
            // view is the fragment's root view, used to find the window whose keyboard is hidden.
            KeyboardUtil.hideKeyboard(context, view)
            viewModel.convertToChannelWithName(editChatTopic.text.toString().trim())
        }

        // Clearing the text runs afterTextChanged, which disables convert and hides this button.
        clearAllButton.setOnClickListener {
            editChatTopic.setText("")
            editChatTopic.requestFocus()
        }
    }

    private fun showWaitingDialog() {
        // Closes any earlier dialog first, so repeated LOADING events never stack two dialogs.
        progressDialog?.dismiss()
        progressDialog = null

        // With no context attached, no dialog is shown and progressDialog stays null.
        context?.let {
            progressDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)
            // Not cancelable, so the user cannot close it while the conversion is running; only a
            // SUCCESS or ERROR result closes it.
            progressDialog?.isCancelable = false
            progressDialog?.show(parentFragmentManager, WaitingDialog::class.java.name)
        }
    }

    private fun showUnknownError() {
        // Shows the generic error on the content view as a snackbar rather than a toast.
        ZmSnackbarUtils
            .b(
                getContentView(),
                getString(R.string.zm_alert_unknown_error)
            ).d()

    }

}

/*
 * Runs a dialog where the user writes a note and attaches files picked from documents, media or
 * the camera, shown in a list below the text. The fragment owns the views, the four result
 * launchers and the camera target URI, and NotesDialogViewModel holds the picked files and the
 * flag that enables discard. initViews must run before the accessors read uploadUri, and
 * refreshFilesList must follow every change to the file list. Dismissing the dialog empties the
 * upload folder that addFile copies PDFs into.
 */
package com.zentatra.medace.ui.notes

import app.listener.IndexedObjectListener
import app.ui.adapters.ItemListAdapter
import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import contracts.CaptureContract
import contracts.PickContentContract
import com.zentatra.medace.databinding.DialogCreateNotesBinding
import app.binding.ItemDocumentsBinding
import extensions.hide
import extensions.onTextChanged
import extensions.show
import handlers.ResponseHandler
import java.io.File
import api2.ImageFileUtils
import app.ui.base3.BaseHiltFragment
import app.ui.base3.NotesClickListener
import app.ui.base3.NotesDialogFragmentArgs
import app.ui.base3.NotesResultCallback
import app.notes.CreateNotesAdapterItem

class NotesDialogFragment :
    BaseHiltFragment<DialogCreateNotesBinding>() {

    val navArgs: NotesDialogFragmentArgs by navArgs()

    val viewModel: NotesDialogViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogCreateNotesBinding =
        DialogCreateNotesBinding::inflate

    override val mViewModel: BaseViewModel get() = viewModel

    lateinit var filesListAdapter: ItemListAdapter
    lateinit var uploadUri: Uri

    /**
     * Each launcher hands its result to the same NotesResultCallback class, told apart by its
     * index 0 to 3 and given this fragment to act on.
     */
    val documentPickerLauncher = registerForActivityResult(
        PickContentContract(0),
        NotesResultCallback(0, this)
    )

    val mimePickerLauncher = registerForActivityResult(
        PickContentContract(1),
        NotesResultCallback(1, this)
    )

    val cameraLauncher = registerForActivityResult(
        CaptureContract(),
        NotesResultCallback(2, this)
    )

    val photoPickerLauncher = registerForActivityResult(
        CaptureContract(),
        NotesResultCallback(3, this)
    )


    /** The launchers and values under the names the notes click and result handlers use. */
    val notesViewModel: NotesDialogViewModel
        get() = viewModel
    /**
     * Reads the lateinit uploadUri, so it throws UninitializedPropertyAccessException if used
     * before initViews assigns it.
     */
    val currentPhotoUri: Uri
        get() = uploadUri
    val documentLauncher get() = documentPickerLauncher
    val pickerIntentLauncher get() = mimePickerLauncher
    val photoLauncher get() = photoPickerLauncher

    override fun initViews() {
        viewModel.uiStateLive.observe(viewLifecycleOwner, ResponseHandler(this).observer)
        // The merged flag stays true while the text isn't blank or a file is picked, so blank text
        // with one file still leaves discard enabled.
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) {
            binding.btnDiscard.isEnabled = it
        }

        // The view model outlives a rebuilt view, so picks left from an earlier view are dropped
        // before the list is bound.
        viewModel.selectedFiles.clear()
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException; one content URI is made per view.
        uploadUri = FileProvider.getUriForFile(requireContext(),  "com.zentatra.medace.provider.GenericFileProvider",
            ImageFileUtils.createImageFile(requireContext())
        )
        binding.run {
            // The counter starts at 0 and then tracks the length of the entered text; text that
            // isn't blank enables Save.
            frameLayout.tvTotal.text = getString(R.string._250, 0)
            frameLayout.etEnterTextHere.onTextChanged {
                frameLayout.tvTotal.text = getString(R.string._250, it?.length ?: 0)
                viewModel.enabledLive.value = !it.isNullOrBlank()
            }
            val arg: NotesDialogFragmentArgs = navArgs
            tvTitle.text = arg.notesTitle
            tvQuestionNo.text = getString(R.string.question_no_colon_value, arg.questionNo)


            filesListAdapter = ItemListAdapter(
                // The row's delete icon drops that file from the picks.
                IndexedObjectListener { _, file ->
                    viewModel.selectedFiles.remove(file)
                    refreshFilesList()
                },
                CreateNotesAdapterItem(ItemDocumentsBinding.inflate(LayoutInflater.from(getContext()),null))
            )
            // The adapter gets the selectedFiles list itself, so later in-place changes show only
            // after refreshFilesList.
            filesListAdapter.submitList(viewModel.selectedFiles)
            rvDocs.adapter = filesListAdapter



            btnDiscard.setOnClickListener(NotesClickListener(0, this@NotesDialogFragment))
            btnCamera.setOnClickListener(NotesClickListener(1, this@NotesDialogFragment))
            btnDocument.setOnClickListener(NotesClickListener(2, this@NotesDialogFragment))
            btnMedia.setOnClickListener(NotesClickListener(3, this@NotesDialogFragment))
        }

    }

    
    /**
     * Call after each change to selectedFiles: hasFiles feeds the discard flag, the list hides
     * when empty, and the whole adapter redraws because the list changed in place.
     */
    fun refreshFilesList() {
        viewModel.hasFiles.value = viewModel.selectedFiles.isNotEmpty()
        binding.run {
            if (viewModel.selectedFiles.isEmpty()) rvDocs.hide() else rvDocs.show()
            filesListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Deletes the files directly inside filesDir/upload before the normal dismiss; a missing
     * folder is skipped, and a null listFiles result deletes nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val photosDir: File =
            File(requireContext().filesDir, "upload")
        if (photosDir.exists()) {
            photosDir.listFiles()?.forEach {
                it.delete()
            }
        }
        super.onDismiss(dialog)
    }

}

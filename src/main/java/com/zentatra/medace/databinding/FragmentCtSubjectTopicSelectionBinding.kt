package com.zentatra.medace.databinding

/**
 * The binding of fragment_ct_subject_topic_selection under the name its inflater uses; it is the same class as
 * SubjectTopicSelectionBinding.
 */
typealias FragmentCtSubjectTopicSelectionBinding = app.binding.SubjectTopicSelectionBinding

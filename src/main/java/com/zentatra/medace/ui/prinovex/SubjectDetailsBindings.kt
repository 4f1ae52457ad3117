package com.zentatra.medace.ui.prinovex

import databinding.FragmentTpSubjectDetailsCollapsingContentBinding
import databinding.FragmentTpSubjectDetailsScollContentBinding

// The subject details screen's two parts under the names its code uses. Kotlin 2 does not see
// the sticky base's getHeaderBinding()/getListBinding() as properties through the Java Hilt
// base, so these read them.

/** The collapsing header: intro video, description and summary rows. */
val TPSubjectDetailsFragment.headerBinding: FragmentTpSubjectDetailsCollapsingContentBinding
    get() = getHeaderBinding()

/** The scrolling part: filters and the chapter / topic list. */
val TPSubjectDetailsFragment.listBinding: FragmentTpSubjectDetailsScollContentBinding
    get() = getListBinding()

package com.zentatra.medace.databinding

/**
 * The "no data" block binding (SharedViewBinding2.bindNoDataLayout) under the name the help
 * screen's inflater uses.
 */
typealias SharedViewBinding = app.binding.SharedViewBinding2

package com.zentatra.medace.databinding

/**
 * The binding of the custom-test footer under the name its inflater uses; it is the same class as
 * FooterBinding.
 */
typealias FooterBinding = app.binding.FooterBinding

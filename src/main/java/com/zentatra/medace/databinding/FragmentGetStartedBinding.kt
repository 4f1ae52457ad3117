package com.zentatra.medace.databinding

/**
 * The onboarding screen's binding under the name GetStartedBindingFactory uses; the class is
 * GetStartedFragment's own binding.
 */
typealias FragmentGetStartedBinding = databinding.GetStartedBinding

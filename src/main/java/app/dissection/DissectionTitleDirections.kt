package app.dissection

/** From a dissection video to the plans of its product (locked content). */
typealias DissectionTitleDirections = ToSubscriptionDetailsAction

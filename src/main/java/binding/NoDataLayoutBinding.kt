package binding

/**
 * The no-data block (layout_no_data_found) under the name the video player uses.
 */
typealias NoDataLayoutBinding = app.binding.SharedViewBinding2

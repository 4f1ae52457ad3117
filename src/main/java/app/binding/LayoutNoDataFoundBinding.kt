package app.binding

/**
 * The no-data block (layout_no_data_found) under the name the PDF viewer uses.
 */
typealias LayoutNoDataFoundBinding = SharedViewBinding2

package binding

/**
 * The binding of the date field that the date picker of StyleClickListener (type 3) fills: the
 * picked date goes into its tvDate.
 */
typealias DownloadEvent = databinding.DateBinding

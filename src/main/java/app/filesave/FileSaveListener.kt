package app.filesave

/** Receives the result of a file download saved to local storage. */
typealias FileSaveListener = app.pdf.SaveCallback

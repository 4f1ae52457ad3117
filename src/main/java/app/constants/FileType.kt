package app.constants

/** Where a note attachment came from, under the name the note callbacks import. */
typealias FileType = constants.FileType
